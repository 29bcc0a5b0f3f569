/*
 * Builds a map overlay for one driving route found by route search. addToMap joins the start
 * point, every step's polyline points in step order and the end point into one line in the theme
 * colour, then adds the start and end markers and, when node icons are on, a plain marker at the
 * first point of each step that has points. Every marker it adds goes into one list, so
 * removeFromMap can take markers and line off together; zoomToSpan frames the same points without
 * drawing anything. setNodeIconVisibility must come before addToMap, since the flag is read only
 * while markers are added.
 */
package com.ixvafen.duodadasj.gaode;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.ixvafen.duodadasj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route on the map: its line from start to end, start and end markers and, when
 * wanted, a marker where each step begins.
 */
public class DrivingRouteOverlay {

    private final Context context;
    private final AMap aMap;
    private final DrivePath drivePath;
    private final LatLng start;
    private final LatLng end;
    /**
     * Defaults to true, so step markers appear unless switched off before addToMap.
     */
    private boolean nodeIconVisible = true;
    /**
     * Holds step, start and end markers alike; removeFromMap empties it, so a later addToMap
     * starts from an empty list.
     */
    private final List<Marker> markers = new ArrayList<>();
    /**
     * Null until addToMap, and null again after removeFromMap.
     */
    private Polyline polyline;

    /** throughPoints: the route's waypoints, which the line already passes. */
    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPoints) {
        this.context = context;
        this.aMap = aMap;
        this.drivePath = drivePath;
        // Start and end are converted once here, and both the line and the camera bounds use these
        // values.
        this.start = AMapUtil.convertToLatLng(start);
        this.end = AMapUtil.convertToLatLng(end);
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    /** The route carries no traffic figures here, so the line keeps one colour either way. */
    public void setIsColorfulline(boolean colorful) {
    }

    public void addToMap() {
        List<LatLng> points = new ArrayList<>();
        points.add(start);
        for (DriveStep step : drivePath.getSteps()) {
            List<LatLonPoint> stepPoints = step.getPolyline();
            // A step with no points gets no marker, since get(0) would fail on an empty list.
            if (nodeIconVisible && !stepPoints.isEmpty()) {
                markers.add(aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(stepPoints.get(0)))));
            }
            for (LatLonPoint point : stepPoints) {
                points.add(AMapUtil.convertToLatLng(point));
            }
        }
        // Appended after all steps, so the point order is start, each step's points, end.
        points.add(end);
        polyline = aMap.addPolyline(new PolylineOptions().addAll(points).width(18)
                .color(context.getResources().getColor(R.color.theme_color)));
        // Start and end markers are added after the line and always, whatever the node icon flag
        // says.
        markers.add(aMap.addMarker(new MarkerOptions().position(start).icon(BitmapDescriptorFactory.fromResource(R.drawable.start))));
        markers.add(aMap.addMarker(new MarkerOptions().position(end).icon(BitmapDescriptorFactory.fromResource(R.drawable.end))));
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        // The null check lets removeFromMap run twice, or before addToMap, without touching a
        // missing line.
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
    }

    /** Moves the camera so the whole route shows. */
    public void zoomToSpan() {
        // The bounds take start, end and every step point, the same set the line is drawn from; 50
        // is the padding passed to the camera update.
        LatLngBounds.Builder builder = LatLngBounds.builder().include(start).include(end);
        for (DriveStep step : drivePath.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                builder.include(AMapUtil.convertToLatLng(point));
            }
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }
}
