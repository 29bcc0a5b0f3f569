// Stand-in for AMap's location client (a device service): reports, at the option's interval, the position
// set in the system properties amap.location.lat / amap.location.lng (default: Kaili, Guizhou).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, option.getInterval());
            AMapLocation location = new AMapLocation("gps");
            // Unlike AMap's client, which reports fixes from the device's location sources, this
            // stub always reports this fixed coordinate with error code 0.
            location.setLatitude(Double.parseDouble(System.getProperty("amap.location.lat", "26.5663")));
            location.setLongitude(Double.parseDouble(System.getProperty("amap.location.lng", "107.9826")));
            location.setTime(System.currentTimeMillis());
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        handler.removeCallbacks(report);
        listener = null;
    }
}
