// Stand-in for AMap's track service AMapTrackClient: the app only keeps a reference of this type.
package com.amap.api.track;

public class AMapTrackClient {
}
