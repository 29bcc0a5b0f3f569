package com.ixvafen.duodadasj.ui.widget;

import android.app.Activity;

/**
 * The picker for the second place of a line; it works as AddressPickTask.
 */
public class AddressPickTask2 extends AddressPickTask {

    public AddressPickTask2(Activity activity) {
        super(activity);
    }
}
