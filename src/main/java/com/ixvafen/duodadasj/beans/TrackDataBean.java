/*
 * Groups a track parameter object, a track client and a track id so that they can be passed around
 * together as one Serializable value.
 */
package com.ixvafen.duodadasj.beans;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.TrackParam;

import java.io.Serializable;

public class TrackDataBean implements Serializable {


    public TrackParam trackParam;
    public AMapTrackClient aMapTrackClient;
    public String trackId;

    /**
     * Stores the three references as given, without null checks.
     */
    public TrackDataBean(TrackParam trackParam, AMapTrackClient aMapTrackClient, String trackId) {
        this.trackParam = trackParam;
        this.aMapTrackClient = aMapTrackClient;
        this.trackId = trackId;
    }
}
