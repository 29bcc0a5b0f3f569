package com.ixvafen.duodadasj.beans;

/**
 * A title chip that can be selected.
 */
public class StringSelectBean {

    public String title;
    public boolean isSelect;

    public StringSelectBean(String title) {
        this.title = title;
    }
}
