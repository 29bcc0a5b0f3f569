// Stand-in for Flexbox's JustifyContent: a row starts at the left edge.
package com.google.android.flexbox;

public final class JustifyContent {
    public static final int FLEX_START = 0;

    private JustifyContent() {
    }
}
