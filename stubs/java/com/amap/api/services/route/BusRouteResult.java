// Stand-in for AMap's BusRouteResult: the app never asks for this kind of route.
package com.amap.api.services.route;

public class BusRouteResult {
}
