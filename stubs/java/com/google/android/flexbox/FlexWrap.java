// Stand-in for Flexbox's FlexWrap: a row that is full goes on in a new row.
package com.google.android.flexbox;

public final class FlexWrap {
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
