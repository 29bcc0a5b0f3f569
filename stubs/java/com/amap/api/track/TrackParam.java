// Stand-in for AMap's track service TrackParam: the app only keeps a reference of this type.
package com.amap.api.track;

public class TrackParam {
}
