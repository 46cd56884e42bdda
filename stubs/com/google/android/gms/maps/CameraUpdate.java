// Stand-in for the Google Maps SDK's CameraUpdate: a camera move. The map draws nothing, so the
// move carries nothing.
package com.google.android.gms.maps;

public final class CameraUpdate {

    CameraUpdate() {
    }
}
