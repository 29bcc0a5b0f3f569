// Stand-in for AMap's MarkerOptions.
package com.amap.api.maps.model;

public class MarkerOptions {

    LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /**
     * The icon is dropped here, while AMap's MarkerOptions keeps it for drawing.
     */
    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
