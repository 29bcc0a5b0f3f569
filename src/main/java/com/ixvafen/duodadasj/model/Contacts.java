/*
 * Holds one contact's name and its phone numbers; the phone list starts empty.
 */
package com.ixvafen.duodadasj.model;

import java.util.ArrayList;

public class Contacts {
    public String name;
    public ArrayList<String> phones;
    public Contacts() {
        phones = new ArrayList<>();
    }
}
