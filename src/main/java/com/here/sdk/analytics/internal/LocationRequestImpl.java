/*
 * Listens once for a location fix from the network provider and passes its latitude and longitude
 * to a LocationRequestListener. start registers the anonymous listener and marks the request
 * pending. The first onLocationChanged clears the pending flag, reports the position and
 * unregisters. stop unregisters earlier, before any fix arrives.
 */
package com.here.sdk.analytics.internal;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

class LocationRequestImpl extends LocationRequest {

    private static final String TAG = LocationRequestImpl.class.getSimpleName();

    /**
     * Volatile because onLocationChanged writes it without taking the lock that isPending, start
     * and stop hold.
     */
    private volatile boolean mIsPending;

    LocationListener mLocationListener = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {

            Log.i(TAG, "Location is changed: " + location);
            // Cleared before the listener is called, so isPending already reads false inside that
            // callback.
            mIsPending = false;
            mListener.onLocationUpdate(location.getLatitude(), location.getLongitude());

            try {
                // Unregistering after the first fix makes each start deliver at most one update.
                mLocationManager.removeUpdates(LocationRequestImpl.this.mLocationListener);
            } catch (Throwable e) {
                Log.e(TAG, "Error on location changed", e);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Context mContext;
    private final LocationRequestListener mListener;
    private final LocationManager mLocationManager;

    public LocationRequestImpl(Context context, LocationRequestListener listener) {
        mContext = context.getApplicationContext();
        mListener = listener;

        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public synchronized boolean isPending() {
        return mIsPending;
    }

    @Override
    public synchronized void start() {

        if (mIsPending) {
            LogHelpers.w(TAG, "Cannot start listening for location updates, because request is already pending");
            return;
        }

        Log.d(TAG, "Start listening for location updates");

        try {
            mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            // Zero minimum time and distance let the first available fix trigger the callback.
            mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, mLocationListener);
            // Set only after registration succeeds, so an exception here leaves the request not
            // pending and start can be called again.
            mIsPending = true;
        } catch (Throwable e) {
            LogHelpers.e(TAG, "Error requesting location update", e);
        }
    }

    @Override
    public synchronized void stop() {

        if (!mIsPending) {
            LogHelpers.w(TAG, "Cannot stop listening for location updates, because it is already stopped");
            return;
        }

        try {
            mLocationManager.removeUpdates(mLocationListener);
        } catch (Throwable e) {
            LogHelpers.e(TAG, "Error removing location updates", e);
        }

        // Cleared even if removeUpdates threw, so a later start is not blocked.
        mIsPending = false;
    }
}
