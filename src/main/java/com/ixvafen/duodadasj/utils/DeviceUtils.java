/*
 * Returns the device maker and model strings straight from android.os.Build.
 */
package com.ixvafen.duodadasj.utils;

import android.os.Build;

public class DeviceUtils {

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
