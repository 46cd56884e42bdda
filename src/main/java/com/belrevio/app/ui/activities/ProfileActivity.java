/*
 * Lets a signed-in user edit the profile stored in DataManager, open the web password change, and
 * delete the account after typing the password. The form is refilled from DataManager on every
 * onStart. Saving passes the trimmed fields to ProfileViewModel, which holds this activity as its
 * ProfileView, so the outcome is shown through the show, success and failure methods at the end.
 * The prefix spinner is built by the view model and rebuilt whenever the prefixes broadcast
 * arrives while the screen is started. Deletion calls UserService directly; on success it clears
 * the Facebook session, DataManager and cookies, then opens the access screen.
 */
package com.belrevio.app.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belrevio.app.R;
import com.belrevio.app.databinding.ProfileBinding;
import com.belrevio.app.managers.DataManager;
import com.belrevio.app.managers.NetworkManager;
import com.belrevio.app.models.ApiError;
import com.belrevio.app.models.User;
import com.belrevio.app.services.UserService;
import com.belrevio.app.ui.adapters.CustomSpinnerAdapter;
import com.belrevio.app.ui.interfaces.ProfileView;
import com.belrevio.app.ui.viewmodels.ProfileViewModel;
import com.belrevio.app.utils.PCTUtils;
import com.facebook.login.LoginManager;

import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Profile of a user who is not a prime subscriber: shows and saves the stored profile, opens the
 * web password change and deletes the account.
 */
public class ProfileActivity extends AppCompatActivity implements ProfileView {

    /**
     * Set in onCreate. Every listener, callback and view method below reads it, so none of them
     * may run earlier.
     */
    private ProfileBinding binding = null;

    /**
     * Created in onCreate with this activity. It holds the prefix selection and makes the profile
     * update request.
     */
    private ProfileViewModel viewModel = null;

    /**
     * The "com.belrevio.app.Prefixes" broadcast signals a prefix list update. The spinner is
     * rebuilt and its preselection applied again.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The adapter is rebuilt first and the preselection applied second, so the selection
            // is made against the new list.
            viewModel.setupPrefixAdapter(ProfileActivity.this);
            viewModel.preselectPrefix();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.profile);

        binding.toolbar.setTitleTextColor(ContextCompat.getColor(this, android.R.color.white));
        binding.toolbar.setTitle(R.string.title_profile);

        viewModel = new ProfileViewModel(this);
        // setupAdapter is this activity's ProfileView hook for receiving the prefix adapter the
        // view model builds.
        viewModel.preselectPrefix();
        viewModel.setupPrefixAdapter(this);

        binding.btnSave.setOnClickListener(view -> {
            // All six error labels are hidden first, so after a save only the errors found in this
            // attempt stay visible.
            binding.txtErrorName.setVisibility(View.GONE);
            binding.txtErrorLastname.setVisibility(View.GONE);
            binding.txtErrorPassport.setVisibility(View.GONE);
            binding.txtErrorBirthday.setVisibility(View.GONE);
            binding.txtErrorPhone.setVisibility(View.GONE);
            binding.txtErrorGender.setVisibility(View.GONE);
            PCTUtils.dismissKeyboard(this, Arrays.asList(binding.editTextPhone, binding.editTextBirthday, binding.editTextLastName, binding.editTextName, binding.editTextPassport));

            // Fields are trimmed, so a value of only spaces reaches the view model as an empty
            // string.
            String name = binding.editTextName.getText().toString().trim();
            String lastname = binding.editTextLastName.getText().toString().trim();
            String passport = binding.editTextPassport.getText().toString().trim();
            String birthday = binding.editTextBirthday.getText().toString().trim();
            String phone = binding.editTextPhone.getText().toString().trim();
            // Stays null when neither box is checked. 1 is male, 0 is female.
            Integer gender = null;
            if (binding.checkBoxMale.isChecked())
                gender = 1;
            else if (binding.checkBoxFemale.isChecked())
                gender = 0;

            // Validation and the request happen in the view model. The ProfileView methods below
            // are how this screen shows their outcome.
            viewModel.updateUser(name, lastname, passport, birthday, gender, phone);
        });

        // The email is shown only; the update request does not carry it.
        binding.editTextEmail.setEnabled(false);

        // The two boxes act as a pair, as on the profile completion screen.
        binding.checkBoxFemale.setOnCheckedChangeListener((buttonView, isChecked) -> binding.checkBoxMale.setChecked(!isChecked));

        // Each box sets the other to the opposite state, so after the first tap exactly one stays
        // checked. Checking male unchecks female, and unchecking male checks female. A
        // CompoundButton fires no change when it already has the target state, so the pair does
        // not loop.
        binding.checkBoxMale.setOnCheckedChangeListener((buttonView, isChecked) -> binding.checkBoxFemale.setChecked(!isChecked));

        // The shared layout hides these two: profile completion has no use for them.
        binding.btnChangePassword.setVisibility(View.VISIBLE);
        binding.btnDelete.setVisibility(View.VISIBLE);
        // The password change is handled by WebActivity; this screen keeps no state for it.
        binding.btnChangePassword.setOnClickListener(view -> WebActivity.startPassword(this));

        binding.btnDelete.setOnClickListener(view -> showDeleteAlert());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so prefix updates are applied only while
        // the screen is visible.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(PCTUtils.BROADCAST_PREFIXES));

        // Runs on each start, so returning to the screen replaces unsaved edits with the stored
        // profile.
        fillUserProfile();
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ProfileActivity.class);
        context.startActivity(intent);
    }

    /**
     * Fills the fields from the stored profile the same way RegisterProfileActivity does, plus
     * the email and the gender pair.
     */
    private void fillUserProfile() {
        // Nothing is filled unless the stored user, its account and its profile all exist.
        // Otherwise the fields stay as they are.
        if (DataManager.getInstance().getUser() != null && DataManager.getInstance().getUser().getUser() != null && DataManager.getInstance().getUser().getUser().getProfile() != null) {
            binding.editTextEmail.setText(DataManager.getInstance().getUser().getUser().getEmail());
            binding.editTextName.setText(DataManager.getInstance().getUser().getUser().getProfile().getName());
            binding.editTextLastName.setText(DataManager.getInstance().getUser().getUser().getProfile().getLastName());
            binding.editTextPassport.setText(DataManager.getInstance().getUser().getUser().getProfile().getPassport());
            binding.editTextBirthday.setText(DataManager.getInstance().getUser().getUser().getProfile().getBirthday());

            String gender = DataManager.getInstance().getUser().getUser().getProfile().getGender();
            // Gender is stored as text: "1" checks male and "0" checks female. Any other value,
            // null included, leaves both boxes as they are.
            if ("1".equals(gender))
                binding.checkBoxMale.setChecked(true);
            else if ("0".equals(gender))
                binding.checkBoxFemale.setChecked(true);

            String textPhone = DataManager.getInstance().getUser().getUser().getProfile().getMobilephone();

            if (textPhone != null) {
                // "prefix number" separated by one space, as on the profile completion screen.
                String[] phoneData = textPhone.split(" ");
                // Only a value with exactly two parts is used, and the prefix list must be loaded.
                // "34 600111222" fills the number with "600111222" and looks for prefix "34". A
                // value of "600111222" alone, or "34 600 111 222", leaves the number field and
                // spinner untouched.
                if (phoneData.length == 2 && DataManager.getInstance().getPrefixes() != null && DataManager.getInstance().getPrefixes().getPrefixesList() != null) {
                    binding.editTextPhone.setText(phoneData[1]);
                    String prefixText = phoneData[0];
                    int selected = 0;
                    for (int i = 0; i < DataManager.getInstance().getPrefixes().getPrefixesList().size(); i++) {
                        // A prefix matches when its full name starts with the bracketed code, for
                        // example "(34)" for "34". The first match wins.
                        if (DataManager.getInstance().getPrefixes().getPrefixesList().get(i).getFullPrefixName().startsWith("(" + prefixText + ")")) {
                            selected = i;
                            break;
                        }
                    }
                    // With no match, the first entry (index 0) is selected. A changed selection
                    // also reaches the spinner listener set in setupAdapter, so the view model
                    // receives the same position.
                    binding.spinner.setSelection(selected);
                }
            }
        }
    }

    /**
     * The account is deleted only after the password is typed and confirmed. On success the user
     * is logged out as from the main screen and the landing screen opens.
     */
    private void showDeleteAlert() {
        // A plain EditText inside the dialog collects the password. The password input type masks
        // what is typed.
        final EditText editPassword = new EditText(this);
        editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // The delete action is on the negative button and "no" is on the positive one. Whatever
        // was typed, including an empty string, is sent unchanged.
        new AlertDialog.Builder(this)
                .setTitle(R.string.attention)
                .setMessage(R.string.message_delete_account)
                .setView(editPassword)
                .setNegativeButton(R.string.delete_account, (dialogInterface, i) -> deleteUser(editPassword.getText().toString()))
                .setPositiveButton(R.string.no, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void deleteUser(String password) {
        binding.progressBar.setVisibility(View.VISIBLE);
        PCTUtils.dismissKeyboard(this, Arrays.asList(binding.editTextPhone, binding.editTextBirthday, binding.editTextLastName, binding.editTextName, binding.editTextPassport));

        UserService service = NetworkManager.getRetrofit().create(UserService.class);
        // The numeric user id is sent as a string, together with the typed password.
        service.delete(String.valueOf(DataManager.getInstance().getUser().getUser().getId()), password).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                binding.progressBar.setVisibility(View.INVISIBLE);
                // responseSuccessful turns the HTTP response into an ApiError. Because the body is
                // Void, noErrors() is the only test for success.
                ApiError apiError = NetworkManager.responseSuccessful(response);
                if (apiError.noErrors()) {
                    // Logout from Facebook
                    LoginManager.getInstance().logOut();

                    // Logout from DataManager
                    DataManager.getInstance().logout(ProfileActivity.this);

                    // Clear cookies
                    CookieManager.getInstance().removeAllCookies(null);

                    // Go to start
                    AccessActivity.start(ProfileActivity.this);
                } else {
                    // getMessage() returns a string resource id, which is resolved here to text
                    // for the banner.
                    PCTUtils.showFailureBanner(ProfileActivity.this, binding.getRoot(), getString(apiError.getMessage()), null, null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                // Reached when the request did not complete, so the generic network message is
                // shown instead of a server one.
                Timber.e(t);
                binding.progressBar.setVisibility(View.INVISIBLE);
                PCTUtils.showFailureBanner(ProfileActivity.this, binding.getRoot(), getString(R.string.error_network), null, null);
            }
        });
    }

    @Override
    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void successAction(User user) {
        binding.progressBar.setVisibility(View.INVISIBLE);
        // Storing the returned user makes it the profile that fillUserProfile reads on the next
        // start.
        DataManager.getInstance().setUser(this, user);
        PCTUtils.showSuccessBanner(this, binding.getRoot(), getString(R.string.profile_saved), null, null);
    }

    @Override
    public void failureAction(int message) {
        binding.progressBar.setVisibility(View.INVISIBLE);
        PCTUtils.showFailureBanner(this, binding.getRoot(), getString(message), null, null);
    }

    @Override
    public void showNameError() {
        binding.txtErrorName.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLastNameError() {
        binding.txtErrorLastname.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPassportError() {
        binding.txtErrorPassport.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBirthdayError(@StringRes int message) {
        // Unlike the other errors, the birthday label takes its text from the caller, so one label
        // can show different birthday problems.
        binding.txtErrorBirthday.setVisibility(View.VISIBLE);
        binding.txtErrorBirthday.setText(message);
    }

    @Override
    public void showPhoneError() {
        binding.txtErrorPhone.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGenderError() {
        binding.txtErrorGender.setVisibility(View.VISIBLE);
    }

    /**
     * Each spinner pick is passed to the view model by position, in prefix list order.
     */
    @Override
    public void setupAdapter(CustomSpinnerAdapter adapter) {
        binding.spinner.setAdapter(adapter);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position i indexes the prefix list in the adapter's order. Programmatic
                // setSelection calls that change the position, such as the one in fillUserProfile,
                // also arrive here.
                viewModel.setSelectedPrefix(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
    }
}
