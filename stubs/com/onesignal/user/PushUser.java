// Stand-in for the OneSignal push SDK's user part (OneSignal.getUser()): holds the device's push
// subscription.
package com.onesignal.user;

public class PushUser {

    private final PushSubscription pushSubscription;

    public PushUser(String subscriptionId) {
        pushSubscription = new PushSubscription(subscriptionId);
    }

    public PushSubscription getPushSubscription() {
        return pushSubscription;
    }
}
