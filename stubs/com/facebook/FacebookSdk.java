// Stand-in for the Facebook SDK's FacebookSdk set-up class (Facebook sign-in service). The stand-in
// talks to no server, so there is nothing to set up: both calls are accepted and do nothing.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static void setClientToken(String clientToken) {
    }

    public static void sdkInitialize(Context applicationContext) {
    }
}
