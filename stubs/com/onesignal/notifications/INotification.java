// Stand-in for the OneSignal push SDK's INotification: a received notification, of which the app
// reads only the additional data sent with it.
package com.onesignal.notifications;

import org.json.JSONObject;

public interface INotification {

    JSONObject getAdditionalData();
}
