/*
 * Event carrying lat, lng and head, each as a string.
 */
package com.ixvafen.duodadasj.beans;

public class LocationEvent {

    public String lng;
    public String lat;
    public String head;

    /**
     * Takes lat before lng, the reverse of the field order.
     */
    public LocationEvent(String lat, String lng, String head) {
        this.lat = lat;
        this.lng = lng;
        this.head = head;
    }
}
