// Stand-in for the Facebook Login SDK's LoginManager (Facebook sign-in service). There is no login
// screen: signing in signs in the account that the system properties facebook.stub.id,
// facebook.stub.first_name, facebook.stub.last_name and facebook.stub.email name, granting the
// permissions asked. As the real login screen would, it then returns its result to the activity
// that asked, through that activity's own onActivityResult, on the main thread; the activity
// passes it to its CallbackManager, which reports success to the registered callback. With no
// facebook.stub.id set the sign-in is cancelled.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.UUID;

public class LoginManager {

    private static final int LOGIN_REQUEST_CODE = 0xFB01;

    private static final LoginManager INSTANCE = new LoginManager();

    /** The token of the sign-in whose result is on its way to the activity. */
    private AccessToken pendingAccessToken;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerHandler(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            AccessToken accessToken = pendingAccessToken;
            pendingAccessToken = null;
            if (resultCode == Activity.RESULT_OK && accessToken != null) {
                AccessToken.setCurrentAccessToken(accessToken);
                callback.onSuccess(new LoginResult(accessToken));
            } else {
                callback.onCancel();
            }
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        String id = System.getProperty("facebook.stub.id");
        int resultCode;
        if (id != null && !id.isEmpty()) {
            pendingAccessToken = new AccessToken(UUID.randomUUID().toString(), id, permissions);
            resultCode = Activity.RESULT_OK;
        } else {
            pendingAccessToken = null;
            resultCode = Activity.RESULT_CANCELED;
        }
        Intent data = resultCode == Activity.RESULT_OK ? new Intent() : null;
        new Handler(Looper.getMainLooper()).post(() -> returnResult(activity, resultCode, data));
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    /** Activity.onActivityResult is protected: the system calls it, and so does this stand-in. */
    private static void returnResult(Activity activity, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                    int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, LOGIN_REQUEST_CODE, resultCode, data);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
