// Stand-in for the Google Maps SDK's BitmapDescriptorFactory: makes marker icons from the app's
// drawables. Like the real one it works only once the maps part is set up, which here means once a
// MapView has been made: the MapView hands it the app context whose resources it decodes.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.BitmapFactory;

public final class BitmapDescriptorFactory {

    private static Context context;

    private BitmapDescriptorFactory() {
    }

    public static void initialize(Context applicationContext) {
        context = applicationContext;
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        if (context == null) {
            throw new IllegalStateException("The maps part is not set up: no MapView has been made");
        }
        return new BitmapDescriptor(BitmapFactory.decodeResource(context.getResources(), resourceId));
    }
}
