// Stand-in for AMap's BitmapDescriptor: the image a marker is drawn with (the renderer is not here).
package com.amap.api.maps.model;

public class BitmapDescriptor {
}
