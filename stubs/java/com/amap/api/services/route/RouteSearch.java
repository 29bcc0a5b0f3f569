// Stand-in for AMap's route search (a remote service): a driving route is the straight line between the two
// points, its length by the haversine formula and its duration at a set city speed.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Routes are computed locally here, while AMap's RouteSearch asks its remote service: the result
 * is a one-step straight line between the two points, and the context and all query options but
 * the endpoints are ignored.
 */
public class RouteSearch {

    public static final int DrivingDefault = 0;

    private static final double EARTH_RADIUS_M = 6371000;
    private static final double SPEED_M_PER_S = 40 / 3.6;
    private static final int CODE_INVALID_PARAMS = 1901;

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The route is built at once, and only the callback is deferred to the main thread; a null
     * endpoint gives a null result with error code 1901.
     */
    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        final LatLonPoint from = query.getFromAndTo().getFrom();
        final LatLonPoint to = query.getFromAndTo().getTo();
        final DriveRouteResult result;
        if (from == null || to == null) {
            result = null;
        } else {
            float distance = (float) distance(from, to);
            // The duration assumes 40 km/h, about 11.1 m/s, so a 1000 m line gives round(90.0) =
            // 90 s.
            long duration = Math.round(distance / SPEED_M_PER_S);
            DriveStep step = new DriveStep(Arrays.asList(from, to), distance, duration);
            result = new DriveRouteResult(from, to,
                    Collections.singletonList(new DrivePath(Collections.singletonList(step), distance, duration)));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDriveRouteSearched(result, result != null ? AMapException.CODE_AMAP_SUCCESS : CODE_INVALID_PARAMS);
                }
            }
        });
    }

    private static double distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(h));
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }
}
