// Stand-in for the OneSignal push SDK's notifications part (OneSignal.getNotifications()): answers
// the permission request (the app reads nothing of the answer) and keeps the click listeners.
package com.onesignal.notifications;

import android.os.Handler;
import android.os.Looper;

import com.onesignal.ContinueResult;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class NotificationsManager {

    private final List<INotificationClickListener> clickListeners = new ArrayList<>();

    public NotificationsManager() {
    }

    /** The answer comes later on the main thread, as it does after the system's permission prompt. */
    public void requestPermission(boolean fallbackToSettings, Consumer<ContinueResult<Boolean>> continuation) {
        new Handler(Looper.getMainLooper()).post(() -> continuation.accept(new ContinueResult<>()));
    }

    public void addClickListener(INotificationClickListener listener) {
        clickListeners.add(listener);
    }

    /** Reached through OneSignal.openNotification. */
    public void open(JSONObject additionalData) {
        INotification notification = () -> additionalData;
        INotificationClickEvent event = () -> notification;
        for (INotificationClickListener listener : new ArrayList<>(clickListeners)) {
            listener.onClick(event);
        }
    }
}
