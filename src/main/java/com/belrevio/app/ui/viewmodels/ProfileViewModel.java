package com.belrevio.app.ui.viewmodels;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.belrevio.app.BuildConfig;
import com.belrevio.app.R;
import com.belrevio.app.managers.DataManager;
import com.belrevio.app.managers.LanguageManager;
import com.belrevio.app.managers.NetworkManager;
import com.belrevio.app.managers.ValidationManager;
import com.belrevio.app.models.ApiError;
import com.belrevio.app.models.Prefix;
import com.belrevio.app.models.User;
import com.belrevio.app.services.UserService;
import com.belrevio.app.ui.adapters.CustomSpinnerAdapter;
import com.belrevio.app.ui.interfaces.ProfileView;
import com.belrevio.app.utils.PCTUtils;
import com.belrevio.app.utils.ValidationErrorType;
import com.jaredrummler.android.device.DeviceName;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Profile logic shared by the profile screens: the phone prefix choice, field validation and the
 * update request. Results go back through the ProfileView.
 */
public class ProfileViewModel {

    private final ProfileView view;

    /**
     * Sent as the prefix id. Stays null while neither a stored prefix nor a prefix list exists.
     */
    private Prefix selectedPrefix = null;

    public ProfileViewModel(ProfileView view) {
        this.view = view;
    }

    /**
     * The stored profile's prefix when there is one, otherwise the first loaded prefix.
     */
    public void preselectPrefix() {
        if (DataManager.getInstance().getUser() != null && DataManager.getInstance().getUser().getUser() != null && DataManager.getInstance().getUser().getUser().getProfile() != null && DataManager.getInstance().getUser().getUser().getProfile().getPrefix() != null) {
            selectedPrefix = DataManager.getInstance().getUser().getUser().getProfile().getPrefix();
        } else if (DataManager.getInstance().getPrefixes() != null) {
            selectedPrefix = DataManager.getInstance().getPrefixes().getFirstPrefix();
        }
    }

    /**
     * Does nothing until the prefixes are loaded; the screens call it again on the prefixes
     * broadcast. Adapter positions follow the prefix list, as setSelectedPrefix expects.
     */
    public void setupPrefixAdapter(Context context) {
        if (DataManager.getInstance().getPrefixes() != null && DataManager.getInstance().getPrefixes().getPrefixesNameList() != null) {
            CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(context, R.layout.spinner_item, DataManager.getInstance().getPrefixes().getPrefixesNameList());
            view.setupAdapter(adapter);
        }
    }

    public void setSelectedPrefix(int position) {
        selectedPrefix = DataManager.getInstance().getPrefix(position);
    }

    /**
     * Every field is checked before deciding, so one tap reports every problem at once. The
     * request goes out only when all of them pass. birthday is "dd/MM/yyyy" and is sent as
     * "yyyy-MM-dd"; gender is 1 for male, 0 for female.
     */
    public void updateUser(String name, String lastname, String passport, String birthday, Integer gender, String phone) {
        boolean valid = true;

        if (ValidationManager.validateEmptyString(name)) {
            view.showNameError();
            valid = false;
        }

        if (ValidationManager.validateEmptyString(lastname)) {
            view.showLastNameError();
            valid = false;
        }

        if (ValidationManager.validateEmptyString(passport)) {
            view.showPassportError();
            valid = false;
        }

        ValidationErrorType birthdayValidation = ValidationManager.validateDate(birthday);
        if (birthdayValidation != ValidationErrorType.OK) {
            view.showBirthdayError(birthdayValidation.getMessageValue());
            valid = false;
        }

        ValidationErrorType phoneValidation = ValidationManager.validatePhoneFormat(phone);
        if (phoneValidation != ValidationErrorType.OK) {
            view.showPhoneError();
            valid = false;
        }

        if (gender == null) {
            view.showGenderError();
            valid = false;
        }

        if (valid) {
            update(name, lastname, passport, birthday, String.valueOf(gender), phone);
        }
    }

    /**
     * Sends the profile with the same device and app details the registration sends.
     */
    private void update(String name, String lastname, String passport, String birthday, String gender, String phone) {
        view.showProgress();

        final String MOBILE_OS = "Android";
        String systemVersion = Build.VERSION.RELEASE;
        String deviceName = DeviceName.getDeviceName();
        String versionName = BuildConfig.VERSION_NAME;
        String versionCode = String.valueOf(BuildConfig.VERSION_CODE);
        String oneSignalId = DataManager.getInstance().getOneSignalId();
        String language = LanguageManager.currentLocale();
        Integer prefixId = selectedPrefix != null ? selectedPrefix.getId() : null;

        UserService service = NetworkManager.getRetrofit().create(UserService.class);
        Call<User> call = service.update(DataManager.getInstance().getUser().getUser().getId(), name, lastname, passport,
                PCTUtils.formatDate(birthday), phone, prefixId, gender, systemVersion, MOBILE_OS, deviceName,
                versionName, versionCode, oneSignalId, language);

        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(@NonNull Call<User> call, @NonNull Response<User> response) {
                ApiError apiError = NetworkManager.responseSuccessful(response);
                if (apiError.noErrors()) {
                    User user = response.body();
                    if (user != null) {
                        view.successAction(user);
                    }
                } else {
                    view.failureAction(apiError.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<User> call, @NonNull Throwable t) {
                Timber.e(t);
                view.failureAction(R.string.error_network);
            }
        });
    }
}
