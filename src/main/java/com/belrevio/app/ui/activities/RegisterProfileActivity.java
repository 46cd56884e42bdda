/*
 * Collects the personal profile (name, last name, passport, birthday, gender, phone) that
 * RegisterActivity sends users to after signing up. On each start the form is filled from the user
 * stored in DataManager, a prefix-update broadcast receiver is registered until stop, and a
 * missing gender triggers a blocking notice. Save gathers the fields and the gender choice and
 * hands them to ProfileViewModel; the ProfileView methods here handle the outcomes, where field
 * errors reveal their labels, success stores the returned user and opens MainActivity, and failure
 * shows a banner. The phone prefix spinner receives its adapter through setupAdapter and reports
 * each selection to the view model.
 */
package com.belrevio.app.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belrevio.app.R;
import com.belrevio.app.databinding.ActivityRegisterProfileBinding;
import com.belrevio.app.managers.DataManager;
import com.belrevio.app.models.User;
import com.belrevio.app.ui.adapters.CustomSpinnerAdapter;
import com.belrevio.app.ui.interfaces.ProfileView;
import com.belrevio.app.ui.viewmodels.ProfileViewModel;
import com.belrevio.app.utils.PCTUtils;

import java.util.Arrays;

public class RegisterProfileActivity extends AppCompatActivity implements ProfileView {

    private ActivityRegisterProfileBinding binding = null;

    /**
     * Created in onCreate with this activity as its ProfileView; every save and prefix action goes
     * through it.
     */
    private ProfileViewModel viewModel = null;

    /**
     * The "com.belrevio.app.Prefixes" broadcast signals a prefix list update. The spinner is
     * rebuilt and its preselection applied again.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setupPrefixAdapter();
            preselectPrefix();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_profile);
        // The view model takes this activity as its ProfileView; preselectPrefix and
        // setupPrefixAdapter run once here and again whenever the prefix broadcast arrives.
        viewModel = new ProfileViewModel(this);
        viewModel.preselectPrefix();
        viewModel.setupPrefixAdapter(this);

        binding.profile.btnSave.setOnClickListener(view -> {
            // Every error label is hidden before a save, so only errors found for this attempt are
            // shown again.
            binding.profile.txtErrorName.setVisibility(View.GONE);
            binding.profile.txtErrorLastname.setVisibility(View.GONE);
            binding.profile.txtErrorPassport.setVisibility(View.GONE);
            binding.profile.txtErrorBirthday.setVisibility(View.GONE);
            binding.profile.txtErrorPhone.setVisibility(View.GONE);
            binding.profile.txtErrorGender.setVisibility(View.GONE);
            PCTUtils.dismissKeyboard(this,Arrays.asList(binding.profile.editTextPhone, binding.profile.editTextBirthday, binding.profile.editTextLastName, binding.profile.editTextName, binding.profile.editTextPassport));

            String name = binding.profile.editTextName.getText().toString().trim();
            String lastname = binding.profile.editTextLastName.getText().toString().trim();
            String passport = binding.profile.editTextPassport.getText().toString().trim();
            String birthday = binding.profile.editTextBirthday.getText().toString().trim();
            String phone = binding.profile.editTextPhone.getText().toString().trim();
            // Gender is 1 for male, 0 for female and null when neither box is checked, which is
            // what updateUser receives.
            Integer gender = null;
            if (binding.profile.checkBoxMale.isChecked())
                gender = 1;
            else if (binding.profile.checkBoxFemale.isChecked())
                gender = 0;

            viewModel.updateUser(name, lastname, passport, birthday, gender, phone);
        });

        // The email field of the profile layout is hidden on this screen.
        binding.profile.editTextEmail.setVisibility(View.GONE);
        binding.profile.txtEmail.setVisibility(View.GONE);

        // The two boxes act like radio buttons: checking one unchecks the other and unchecking one
        // checks the other, so after the first tap exactly one stays checked. The nested listener
        // call changes nothing further because the other box already holds the value it sets.
        binding.profile.checkBoxFemale.setOnCheckedChangeListener((buttonView, isChecked) -> binding.profile.checkBoxMale.setChecked(!isChecked));

        binding.profile.checkBoxMale.setOnCheckedChangeListener((buttonView, isChecked) -> binding.profile.checkBoxFemale.setChecked(!isChecked));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listens for prefix updates while the screen is started; onStop removes the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(PCTUtils.BROADCAST_PREFIXES));

        // Runs on every start, so returning to this screen refills the fields from the stored user
        // and replaces unsaved edits.
        fillUserProfile();

        // The notice appears only when a stored profile exists with a null gender; it cannot be
        // cancelled, has a single dismiss button and is shown again on each start while the stored
        // gender stays null.
        if (DataManager.getInstance().getUser() != null && DataManager.getInstance().getUser().getUser() != null && DataManager.getInstance().getUser().getUser().getProfile()!= null && DataManager.getInstance().getUser().getUser().getProfile().getGender() == null) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.attention)
                    .setMessage(R.string.no_gender)
                    .setNeutralButton(R.string.accept_draw_accept, (dialog, which) -> {
                        dialog.dismiss();
                    }).setCancelable(false).create().show();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onStart so no broadcasts reach the receiver while the
        // screen is stopped.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterProfileActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the current task, so this screen becomes its
        // root and back does not return to the registration or login screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    private void preselectPrefix() {
        viewModel.preselectPrefix();
    }

    private void setupPrefixAdapter() {
        viewModel.setupPrefixAdapter(this);
    }

    private void fillUserProfile() {
        // Does nothing unless the stored user, its inner user and its profile all exist; a null
        // name, last name, passport or birthday leaves that text box empty.
        if (DataManager.getInstance().getUser() != null && DataManager.getInstance().getUser().getUser() != null && DataManager.getInstance().getUser().getUser().getProfile() != null) {
            binding.profile.editTextName.setText(DataManager.getInstance().getUser().getUser().getProfile().getName());
            binding.profile.editTextLastName.setText(DataManager.getInstance().getUser().getUser().getProfile().getLastName());
            binding.profile.editTextPassport.setText(DataManager.getInstance().getUser().getUser().getProfile().getPassport());
            binding.profile.editTextBirthday.setText(DataManager.getInstance().getUser().getUser().getProfile().getBirthday());
            String textPhone = DataManager.getInstance().getUser().getUser().getProfile().getMobilephone();

            if (textPhone != null) {
                // The phone is stored as "prefix number" separated by one space. For example,
                // "+376 123456" selects the prefix labelled "(+376) ..." and fills "123456". Any other
                // number of parts, such as "+34 600 111 222", leaves the field and spinner
                // untouched, and so does an unloaded prefix list.
                String[] phoneData = textPhone.split(" ");
                if (phoneData.length == 2 && DataManager.getInstance().getPrefixes() != null &&  DataManager.getInstance().getPrefixes().getPrefixesList() != null) {
                    binding.profile.editTextPhone.setText(phoneData[1]);
                    String prefixText = phoneData[0];
                    // Falls back to the first prefix when none matches
                    int selected = 0;
                    for (int i = 0; i < DataManager.getInstance().getPrefixes().getPrefixesList().size(); i++) {
                        if (DataManager.getInstance().getPrefixes().getPrefixesList().get(i).getFullPrefixName().startsWith("(" + prefixText + ")")) {
                            selected = i;
                            break;
                        }
                    }
                    binding.profile.spinner.setSelection(selected);
                }
            }
        }
    }

    @Override
    public void showProgress() {
        binding.profile.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void successAction(User user) {
        // The returned user replaces the stored one before MainActivity opens, so later screens
        // read the updated profile.
        binding.profile.progressBar.setVisibility(View.INVISIBLE);
        DataManager.getInstance().setUser(this, user);
        MainActivity.start(this);
    }

    @Override
    public void failureAction(int message) {
        binding.profile.progressBar.setVisibility(View.INVISIBLE);
        // message is a string resource id supplied by the caller.
        PCTUtils.showFailureBanner(this, binding.containerProfile, getString(message), null, null);
    }

    @Override
    public void showNameError() {
        binding.profile.txtErrorName.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLastNameError() {
        binding.profile.txtErrorLastname.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPassportError() {
        binding.profile.txtErrorPassport.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBirthdayError(@StringRes int message) {
        // Unlike the other error labels, the birthday label also takes its text from the given
        // resource, so different birthday problems can show different messages.
        binding.profile.txtErrorBirthday.setVisibility(View.VISIBLE);
        binding.profile.txtErrorBirthday.setText(message);
    }

    @Override
    public void showPhoneError() {
        binding.profile.txtErrorPhone.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGenderError() {
        binding.profile.txtErrorGender.setVisibility(View.VISIBLE);
    }

    @Override
    public void setupAdapter(CustomSpinnerAdapter adapter) {
        // Installs the adapter it is given and reports every selected position to the view model,
        // so the view model holds the current prefix index.
        binding.profile.spinner.setAdapter(adapter);
        binding.profile.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                viewModel.setSelectedPrefix(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
    }
}
