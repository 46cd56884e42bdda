/*
 * Runs Facebook sign-in and turns it into an app account. The constructor registers a login
 * callback, loginUser starts the login, and the hosting activity must pass its onActivityResult
 * through to this object so the result reaches that callback. On success, the code checks the
 * token and the email permission, asks the Graph API for the profile, then registers the user with
 * the app's server and stores the returned user in DataManager. Outcomes reach the SocialView as
 * success, failure, error or cancel calls. Some paths, such as an expired token or a profile
 * without an id, end without any of these calls.
 */
package com.belrevio.app.managers;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.belrevio.app.BuildConfig;
import com.belrevio.app.R;
import com.belrevio.app.models.ApiError;
import com.belrevio.app.models.User;
import com.belrevio.app.services.UserService;
import com.belrevio.app.ui.interfaces.SocialView;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.jaredrummler.android.device.DeviceName;
import com.onesignal.OneSignal;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class FBManager {

    /**
     * Collects the results of login activities and is fed only through onActivityResult.
     */
    private final CallbackManager callbackManager;
    private final Activity activity;

    public FBManager(Activity activity, final SocialView managerInterface) {

        this.activity = activity;
        callbackManager = CallbackManager.Factory.create();
        // The callback is bound to this object's CallbackManager, so results arrive only when
        // onActivityResult below forwards them.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                AccessToken accessToken = loginResult.getAccessToken();
                // A null or expired token ends the flow here without calling managerInterface.
                if (accessToken != null && !accessToken.isExpired()) {
                    Set<String> permissions = accessToken.getPermissions();
                    // The user may decline email while granting public_profile; without email, the
                    // flow reports a failure and an error instead of registering.
                    boolean hasEmailPermission = permissions.contains("email");
                    if (hasEmailPermission) {
                        GraphRequest graphRequest = GraphRequest.newMeRequest(accessToken, (object, response) -> {

                            // Graph errors are logged and shown in a dialog, and dismissing the
                            // dialog logs out of Facebook so the next attempt starts without the
                            // old session. The dialog is skipped when the activity is finishing,
                            // and managerInterface is not called on this path.
                            if (response.getError() != null) {
                                Timber.e(response.getError().getException());
                                activity.runOnUiThread(() -> {
                                    if (!activity.isFinishing()) {
                                        new AlertDialog.Builder(activity)
                                                .setTitle(R.string.error_title)
                                                .setMessage(response.getError().getErrorMessage())
                                                .setNegativeButton(android.R.string.ok, (dialogInterface, i) -> {
                                                    LoginManager.getInstance().logOut();
                                                    dialogInterface.dismiss();
                                                })
                                                .show();
                                    }
                                });
                            } else {
                                try {

                                    // A null object or a missing id skips registration without any
                                    // callback.
                                    if (object != null && !object.isNull("id")) {

                                        String id = object.getString("id");
                                        // getString throws JSONException when a requested field is
                                        // absent, for example a profile with no last_name; the
                                        // catch below then reports it with the network error
                                        // message.
                                        String firstName = object.getString("first_name");
                                        String email = object.getString("email");
                                        String lastName = object.getString("last_name");
                                        String name = object.getString("name");
                                        // Device, app and push details are sent along with the
                                        // profile; oneSignalId is null if it was never set.
                                        String operativeSystemVersion = Build.VERSION.RELEASE;
                                        String operativeSystem = "Android";
                                        String device = DeviceName.getDeviceName();
                                        String appVersion = BuildConfig.VERSION_NAME;
                                        String appCode = String.valueOf(BuildConfig.VERSION_CODE);
                                        String oneSignalId = DataManager.getInstance().getOneSignalId();
                                        Boolean tracking = OneSignal.getConsentGiven();
                                        String role = "APP USER";
                                        String locale = LanguageManager.currentLocale();

                                        NetworkManager.getRetrofit().create(UserService.class)
                                                .registerSocial("facebook", id, name, email, firstName, lastName,
                                                        operativeSystemVersion, operativeSystem, device, appVersion, appCode,
                                                        oneSignalId, tracking, role, locale).enqueue(new Callback<User>() {

                                            @Override
                                            public void onResponse(@NonNull Call<User> call, @NonNull Response<User> response) {

                                                // responseSuccessful returns an ApiError for the
                                                // reply, and noErrors decides the branch.
                                                ApiError apiError = NetworkManager.responseSuccessful(response);
                                                if (apiError.noErrors()) {
                                                    User user = response.body();
                                                    // setUser also persists the user; successCallback is
                                                    // called even when the body is empty.
                                                    if (user != null) {
                                                        DataManager.getInstance().setUser(activity, user);
                                                    }
                                                    managerInterface.successCallback();
                                                } else {
                                                    // getMessage is used as a string resource id.
                                                    managerInterface.failureCallback(activity.getString(apiError.getMessage()));
                                                }
                                            }

                                            @Override
                                            public void onFailure(@NonNull Call<User> call, @NonNull Throwable t) {
                                                Timber.e(t);
                                                managerInterface.failureCallback(activity.getString(R.string.error_network));
                                            }
                                        });
                                    }
                                } catch (JSONException e) {
                                    Timber.e(e);
                                    managerInterface.failureCallback(activity.getString(R.string.error_network));

                                }
                            }

                        });
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "id,first_name,email,birthday,last_name,name");
                        graphRequest.setParameters(parameters);
                        graphRequest.executeAsync();
                    } else {
                        // Both calls are made: a failure carrying the error title text, then an
                        // error carrying the email message.
                        managerInterface.failureCallback(activity.getString(R.string.error_title));
                        managerInterface.errorCallback(R.string.facebook_error_email_message);
                    }
                }
            }

            @Override
            public void onCancel() {
                managerInterface.cancelCallback();
            }

            @Override
            public void onError(FacebookException error) {
                // For an authorization error while a session is present, the session is cleared
                // before the error is reported.
                if (error instanceof FacebookAuthorizationException) {
                    if (AccessToken.getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut();
                    }
                }
                Timber.e(error);
                managerInterface.errorCallback(R.string.facebook_error_message);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Must be called from the activity's onActivityResult; without it, no login result reaches
        // the callback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void loginUser() {
        // Requests public_profile and email; the email check in onSuccess depends on the second.
        List<String> permissionNeeds = Arrays.asList("public_profile", "email");
        LoginManager.getInstance().logInWithReadPermissions(activity, permissionNeeds);
    }

}
