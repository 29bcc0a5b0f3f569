package com.ixvafen.duodadasj.beans;

/**
 * One intercity line of the driver: from start_place to end_place.
 */
public class CitySelect {

    public String id;
    public String start_place;
    public String end_place;
}
