// Stand-in for the OneSignal push SDK's entry point (a push-notification service). No device is
// registered anywhere: initWithContext makes a push subscription id once, the notifications part
// keeps the click listeners, and openNotification(...) plays the part of the user opening a
// notification on the device.
package com.onesignal;

import android.content.Context;

import com.onesignal.notifications.NotificationsManager;
import com.onesignal.user.PushUser;

import org.json.JSONObject;

import java.util.UUID;

public class OneSignal {

    private static Context appContext;
    private static NotificationsManager notifications;
    private static PushUser user;

    private OneSignal() {
    }

    /**
     * A new application context counts as a new app process: it starts with a fresh subscription
     * id and no click listeners. Calling it again with the same context changes nothing.
     */
    public static void initWithContext(Context context, String appId) {
        Context application = context.getApplicationContext();
        if (application == null) {
            application = context;
        }
        if (application == appContext) {
            return;
        }
        appContext = application;
        notifications = new NotificationsManager();
        user = new PushUser(UUID.randomUUID().toString());
    }

    public static NotificationsManager getNotifications() {
        return notifications;
    }

    public static PushUser getUser() {
        return user;
    }

    /** The app never gives privacy consent through the SDK, so none is recorded. */
    public static boolean getConsentGiven() {
        return false;
    }

    /**
     * Opens a notification carrying the given additional data: every click listener is told, on
     * the calling thread, as the device would do when the user taps it.
     */
    public static void openNotification(JSONObject additionalData) {
        notifications.open(additionalData);
    }
}
