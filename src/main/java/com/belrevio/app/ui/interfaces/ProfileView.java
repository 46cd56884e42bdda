package com.belrevio.app.ui.interfaces;

import androidx.annotation.StringRes;

import com.belrevio.app.models.User;
import com.belrevio.app.ui.adapters.CustomSpinnerAdapter;

/**
 * Screen side of ProfileViewModel: field errors, progress and the result of the update.
 */
public interface ProfileView {

    void showProgress();

    void successAction(User user);

    void failureAction(@StringRes int message);

    void showNameError();

    void showLastNameError();

    void showPassportError();

    void showBirthdayError(@StringRes int message);

    void showPhoneError();

    void showGenderError();

    void setupAdapter(CustomSpinnerAdapter adapter);

}
