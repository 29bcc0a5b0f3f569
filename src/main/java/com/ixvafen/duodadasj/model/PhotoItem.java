/*
 * Holds one photo entry parsed from JSON: its id, hyperlink and sort order.
 */
package com.ixvafen.duodadasj.model;

public class PhotoItem {

    // [{"id":"20","hyperlink":"...","sort":"1"}]

    public int id;
    public String hyperlink;
    public int sort;

}
