// Stand-in for Firebase Crashlytics (a crash-report service): the app's log lines and non-fatal
// reports are written to the Android log under the tag "Crashlytics" instead of being sent anywhere.
// Nothing here throws.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final String TAG = "Crashlytics";

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "Non-fatal: " + throwable, throwable);
    }
}
