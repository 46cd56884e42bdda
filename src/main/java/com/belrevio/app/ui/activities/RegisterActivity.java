/*
 * Signs a user up either with email and password or through the Facebook login wrapped by
 * FBManager. The register button validates both fields and the terms checkbox, then register posts
 * the credentials with device and app details through a Retrofit UserService call, stores the
 * returned user in DataManager and opens RegisterProfileActivity. A Facebook login skips the
 * profile step when the stored profile already has passport and gender. onActivityResult must keep
 * forwarding results to fbManager for the Facebook flow to finish.
 */
package com.belrevio.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.belrevio.app.BuildConfig;
import com.belrevio.app.R;
import com.belrevio.app.databinding.ActivityRegisterBinding;
import com.belrevio.app.managers.DataManager;
import com.belrevio.app.managers.FBManager;
import com.belrevio.app.managers.LanguageManager;
import com.belrevio.app.managers.NetworkManager;
import com.belrevio.app.managers.ValidationManager;
import com.belrevio.app.models.ApiError;
import com.belrevio.app.models.User;
import com.belrevio.app.services.UserService;
import com.belrevio.app.ui.interfaces.SocialView;
import com.belrevio.app.utils.PCTUtils;
import com.belrevio.app.utils.ValidationErrorType;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jaredrummler.android.device.DeviceName;
import com.onesignal.OneSignal;

import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class RegisterActivity extends AppCompatActivity {

    /**
     * Created once in onCreate with fbCallback; both the Facebook button and onActivityResult use
     * it, so it must be set before either can run.
     */
    private FBManager fbManager;

    private ActivityRegisterBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);

        // Used by the Facebook flow. Every outcome hides the Facebook progress bar before doing
        // anything else.
        SocialView fbCallback = new SocialView() {
            @Override
            public void successCallback() {
                binding.progressBarFB.setVisibility(View.INVISIBLE);
                // A profile with both passport and gender set counts as complete and goes to
                // MainActivity; a null in either, for example a missing gender, sends the user to
                // RegisterProfileActivity instead.
                if(DataManager.getInstance().getUser().getUser().getProfile().getPassport() != null &&
                        DataManager.getInstance().getUser().getUser().getProfile().getGender() != null){
                    MainActivity.start(RegisterActivity.this);
                } else {
                    RegisterProfileActivity.start(RegisterActivity.this);
                }
            }

            @Override
            public void cancelCallback() {
                binding.progressBarFB.setVisibility(View.INVISIBLE);
            }

            @Override
            public void failureCallback(String message) {
                binding.progressBarFB.setVisibility(View.INVISIBLE);
                PCTUtils.showFailureBanner(RegisterActivity.this, binding.containerRegister, message, null, null);
            }

            @Override
            public void errorCallback(@StringRes int message) {
                binding.progressBarFB.setVisibility(View.INVISIBLE);
                PCTUtils.showSimpleAlert(RegisterActivity.this, R.string.error_title, message);
            }
        };
        fbManager = new FBManager(this, fbCallback);
        binding.btnLogin.setOnClickListener(view -> LoginActivity.start(RegisterActivity.this));

        binding.imgBtnToggle.setOnClickListener(view -> togglePassword());

        binding.btnRegister.setOnClickListener(v -> {

            // Clears labels left from a previous press so only the current input's errors remain
            // visible.
            binding.txtErrorPassword.setVisibility(View.GONE);
            binding.txtErrorEmail.setVisibility(View.GONE);

            String email = binding.editTextEmail.getText().toString().trim();
            String password = binding.editTextPassword.getText().toString().trim();

            // Email and password are checked independently, so both error labels can appear after
            // one press; each label's text comes from the result's message resource.
            ValidationErrorType emailContentValidation = ValidationManager.validateEmail(email);
            if(emailContentValidation != ValidationErrorType.OK){
                int resErrorText = emailContentValidation.getMessageValue();
                binding.txtErrorEmail.setText(resErrorText);
                binding.txtErrorEmail.setVisibility(View.VISIBLE);
            }

            ValidationErrorType passwordContentValidation = ValidationManager.validatePassword(password);
            if(passwordContentValidation != ValidationErrorType.OK){
                int resErrorText = passwordContentValidation.getMessageValue();
                binding.txtErrorPassword.setText(resErrorText);
                binding.txtErrorPassword.setVisibility(View.VISIBLE);
            }

            // An unchecked terms box gives no text error, only a shake animation on the box and
            // its label.
            if(!binding.checkBox.isChecked()){
                YoYo.with(Techniques.Shake).playOn(binding.checkBox);
                YoYo.with(Techniques.Shake).playOn(binding.txtTerms);
            }

            // Registration starts only when all three checks pass; for example a valid email and
            // password with the box unchecked just shakes the box and sends nothing.
            if (passwordContentValidation == ValidationErrorType.OK && emailContentValidation == ValidationErrorType.OK && binding.checkBox.isChecked()) {
                register(email, password);
            }
        });

        // The terms sheet starts hidden; tapping the terms text expands it from hidden and hides
        // it from any other state, such as expanded or collapsed.
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.sheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        binding.txtTerms.setOnClickListener(view -> {
            if(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            else
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        });

        // Each of the three links opens a URL taken from a string resource in whatever app handles
        // a view intent, usually a browser.
        binding.bottomSheet.btnConditions.setOnClickListener(view -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.conditions_url)));
            startActivity(browserIntent);
        });
        binding.bottomSheet.btnLegal.setOnClickListener(view -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.legal_url)));
            startActivity(browserIntent);
        });
        binding.bottomSheet.btnPrivacy.setOnClickListener(view -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_url)));
            startActivity(browserIntent);
        });
        binding.btnFB.setOnClickListener(view -> {
            // The progress bar is shown before the login starts; every branch of fbCallback hides
            // it again.
            binding.progressBarFB.setVisibility(View.VISIBLE);
            fbManager.loginUser();
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    /**
     * Switches the password field between masked and plain text by checking whether a
     * PasswordTransformationMethod is current: removing the transformation shows the text, setting
     * a new one masks it, and the toggle icon is swapped to match.
     */
    private void togglePassword(){
        if(binding.editTextPassword.getTransformationMethod() instanceof PasswordTransformationMethod){
            binding.editTextPassword.setTransformationMethod(null);
            binding.imgBtnToggle.setImageResource(R.drawable.ic_icon_hide_password);
        } else {
            binding.editTextPassword.setTransformationMethod(new PasswordTransformationMethod());
            binding.imgBtnToggle.setImageResource(R.drawable.ic_icon_show_password);
        }
    }

    /**
     * Shows the progress bar, closes the keyboard and sends the registration request
     * asynchronously; the outcome is handled in the Retrofit callback below, not returned.
     */
    private void register(String email, String password) {
        binding.progressBar.setVisibility(View.VISIBLE);
        PCTUtils.dismissKeyboard(this,Arrays.asList(binding.editTextEmail, binding.editTextPassword));
        final String MOBILE_OS = "Android";
        // Sent with the account: OS release, device name, app version name and code, the stored
        // OneSignal id, the OneSignal consent flag, a fixed client label and the current locale.
        String systemVersion = Build.VERSION.RELEASE;
        String deviceName = DeviceName.getDeviceName();
        String versionName = BuildConfig.VERSION_NAME;
        String versionCode = String.valueOf(BuildConfig.VERSION_CODE);
        String oneSignalId = DataManager.getInstance().getOneSignalId();
        Boolean gdpr = OneSignal.getConsentGiven();
        String cliente = "APP USER";
        String language = LanguageManager.currentLocale();

        UserService service = NetworkManager.getRetrofit().create(UserService.class);
        Call<User> call = service.register(email, password, systemVersion, MOBILE_OS, deviceName, versionName, versionCode, oneSignalId, gdpr, cliente, language);

        // Retrofit delivers these callbacks on the main thread on Android, which lets them touch
        // views directly.
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(@NonNull Call<User> call, @NonNull Response<User> response) {
                binding.progressBar.setVisibility(View.INVISIBLE);
                // NetworkManager turns the response into an ApiError; only when it reports no
                // errors is the body read.
                ApiError apiError = NetworkManager.responseSuccessful(response);
                if (apiError.noErrors()) {
                    User respuesta = response.body();
                    // A non-null body is the new account: it is stored and the profile step opens.
                    // A null body with status 406 is shown as an existing email; any other
                    // null-body response only hides the progress bar.
                    if(respuesta != null){
                        DataManager.getInstance().setUser(RegisterActivity.this, respuesta);
                        RegisterProfileActivity.start(RegisterActivity.this);
                    } else if (HttpsURLConnection.HTTP_NOT_ACCEPTABLE == response.code()) {
                        PCTUtils.showFailureBanner(RegisterActivity.this, binding.containerRegister, getString(R.string.error_email_exists), null, null);
                    }
                } else {
                    // apiError.getMessage() is a string resource id, resolved here into the banner
                    // text.
                    PCTUtils.showFailureBanner(RegisterActivity.this, binding.containerRegister, getString(apiError.getMessage()), null, null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<User> call, @NonNull Throwable t) {
                // Reached when no usable response arrives, such as a connection failure; the
                // throwable is logged and a generic network error shown.
                Timber.e(t);
                binding.progressBar.setVisibility(View.INVISIBLE);
                PCTUtils.showFailureBanner(RegisterActivity.this, binding.containerRegister, getString(R.string.error_network), null, null);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook's login result comes back through this activity. fbManager must receive it so
        // that fbCallback gets called.
        fbManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
