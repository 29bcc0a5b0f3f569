/*
 * Event pairing a type string with an id string.
 */
package com.ixvafen.duodadasj.beans;

public class OrderEvent {

    public String type;
    public String id;

    public OrderEvent(String type, String id) {
        this.type = type;
        this.id = id;
    }
}
