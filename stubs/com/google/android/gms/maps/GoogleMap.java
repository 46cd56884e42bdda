// Stand-in for the Google Maps SDK's GoogleMap: draws nothing, but keeps the markers on it.
// getMarkers() lets a host see what the map would show.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {

    private final List<Marker> markers = new ArrayList<>();

    GoogleMap() {
    }

    /** No location is shown: the map draws nothing. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), options.getIcon(), markers::remove);
        markers.add(marker);
        return marker;
    }

    /** No camera moves: the map draws nothing. */
    public void animateCamera(CameraUpdate update) {
    }

    /** The markers now on the map, oldest first. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }
}
