/*
 * Reads the ANDROID_ID secure setting, which on Android 8 and later differs per app signing key
 * and user.
 */
package com.ixvafen.duodadasj.utils;

import android.content.Context;
import android.provider.Settings;

public class PhoneUtil {

    /** The device's unique id (ANDROID_ID). */
    public static String getDeviceUni(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
