// Stand-in for AMap's Marker: keeps what the screens set on it; remove() takes it off its map.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {

    private final List<Marker> map;
    private final LatLng position;

    public Marker(MarkerOptions options, List<Marker> map) {
        this.map = map;
        position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void remove() {
        map.remove(this);
    }
}
