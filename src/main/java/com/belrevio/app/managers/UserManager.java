/*
 * Sends the signed-in user's device, app and push details to the backend and stores the User that
 * comes back. The request runs asynchronously through Retrofit; on a reply without errors the
 * returned User replaces the one held by DataManager and the optional callback receives it.
 * Nothing is sent when no user is stored, and failures are only logged.
 */
package com.belrevio.app.managers;

import android.content.Context;
import android.os.Build;

import com.belrevio.app.BuildConfig;
import com.belrevio.app.models.ApiError;
import com.belrevio.app.models.User;
import com.belrevio.app.services.UserService;
import com.jaredrummler.android.device.DeviceName;
import com.onesignal.OneSignal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class UserManager {

    public interface UserCallback {
        void success(User result);
    }

    /**
     * Both the stored user and its inner user must be present, because the request is keyed by the
     * inner user's id; otherwise the method returns with no request and no callback.
     */
    static public void updateUserInfo(Context context, UserCallback callback){
        if ((DataManager.getInstance().getUser() != null)&&(DataManager.getInstance().getUser().getUser() != null)) {
            final UserService service = NetworkManager
                    .getRetrofit()
                    .create(UserService.class);

            // The version code sent here is the same number Configuration.hasToUpdate compares
            // against.
            Call<User> call = service.updateDeviceInfo(
                    DataManager.getInstance().getUser().getUser().getId(),
                    Build.VERSION.RELEASE,
                    "Android",
                    DeviceName.getDeviceName(),
                    BuildConfig.VERSION_NAME,
                    String.valueOf(BuildConfig.VERSION_CODE),
                    DataManager.getInstance().getOneSignalId(),
                    OneSignal.getConsentGiven(),
                    true);

            // Retrofit runs enqueue off the calling thread and delivers the callbacks on Android's
            // main thread, so the callback can run after the caller has moved on.
            call.enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    ApiError apiError = NetworkManager.responseSuccessful(response);
                    if (apiError.noErrors()) {
                        User user = response.body();
                        // A successful reply with an empty body leaves the stored user unchanged
                        // and skips the callback.
                        if (user != null) {
                            DataManager.getInstance().setUser(context,user);
                            if (callback != null)
                                callback.success(user);
                        }
                    }
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    Timber.e(t);
                }
            });
        }
    }
}
