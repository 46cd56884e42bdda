// Stand-in for the Google Maps SDK's Marker: a marker on a map, which it leaves when removed.
package com.google.android.gms.maps.model;

import java.util.function.Consumer;

public final class Marker {

    private final LatLng position;
    private final BitmapDescriptor icon;
    private final Consumer<Marker> onRemove;

    /** onRemove takes the marker off its map. */
    public Marker(LatLng position, BitmapDescriptor icon, Consumer<Marker> onRemove) {
        this.position = position;
        this.icon = icon;
        this.onRemove = onRemove;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void remove() {
        onRemove.accept(this);
    }
}
