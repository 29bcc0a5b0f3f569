// Stand-in for AMap's MovingPointOverlay: the app only declares a field of this type.
package com.amap.api.maps.utils.overlay;

public class MovingPointOverlay {
}
