// Stand-in for AMap's location fix: an android Location with an error code.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }

    /** 1: a satellite fix. */
    public int getLocationType() {
        return 1;
    }
}
