package com.ixvafen.duodadasj.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small app settings kept in SharedPreferences ("sp"). The app has no Application class, so the
 * application context comes from init, which every screen (BaseActivity) and every UserUtil
 * calls; until then reads give their defaults and writes are dropped.
 */
public class SPUtils {

    static Context app;
    private static final SPUtils INSTANCE = new SPUtils();

    public static void init(Context context) {
        app = context.getApplicationContext();
    }

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return app == null ? null : app.getSharedPreferences("sp", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        SharedPreferences sp = sp();
        return sp == null ? defValue : sp.getBoolean(key, defValue);
    }

    public void put(String key, boolean value) {
        SharedPreferences sp = sp();
        if (sp != null) {
            sp.edit().putBoolean(key, value).apply();
        }
    }
}
