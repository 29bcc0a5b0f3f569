package com.ixvafen.duodadasj.model;

/**
 * A place: its area name and address.
 */
public class Didian {

    private String adname;
    private String address;

    public String getAdname() {
        return adname;
    }

    public String getAddress() {
        return address;
    }
}
