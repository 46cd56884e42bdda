package com.belrevio.app.ui.interfaces;

import androidx.annotation.StringRes;

/**
 * Outcome of a social sign-in, reported by FBManager to the screen that started it.
 */
public interface SocialView {

    void successCallback();

    void cancelCallback();

    void failureCallback(String message);

    void errorCallback(@StringRes int message);

}
