// Stand-in for AMap's Polyline: a line on its map; remove() takes it off.
package com.amap.api.maps.model;

import java.util.List;

public class Polyline {

    private final List<Polyline> map;

    public Polyline(List<Polyline> map) {
        this.map = map;
    }

    public void remove() {
        map.remove(this);
    }
}
