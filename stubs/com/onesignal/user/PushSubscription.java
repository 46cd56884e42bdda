// Stand-in for the OneSignal push SDK's push subscription: the id under which the device would
// receive pushes, made once when the SDK starts.
package com.onesignal.user;

public class PushSubscription {

    private final String id;

    PushSubscription(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
