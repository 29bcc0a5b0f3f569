package com.ixvafen.duodadasj.gaode;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * Conversions between map and search coordinates, and route figures as text.
 */
public class AMapUtil {

    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /** A duration in seconds as "1小时5分钟" or "5分钟". */
    public static String getFriendlyTime(int seconds) {
        int minutes = seconds / 60 % 60;
        int hours = seconds / 3600;
        return hours > 0 ? hours + "小时" + minutes + "分钟" : Math.max(minutes, 1) + "分钟";
    }

    /** A length in metres as "12.3公里" or "800米". */
    public static String getFriendlyLength(int metres) {
        return metres >= 1000 ? String.format(java.util.Locale.CHINA, "%.1f公里", metres / 1000f) : metres + "米";
    }
}
