/*
 * Reports whether this app's process is in the foreground by finding the running process named
 * like the package.
 */
package com.ixvafen.duodadasj.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class AppUtils {

    /** True when this app's process is the foreground one. */
    public static boolean isAppForeground() {
        // Needs SPUtils.init to have run first, since app is null until then.
        ActivityManager am = (ActivityManager) SPUtils.app.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
        if (infos != null) {
            for (ActivityManager.RunningAppProcessInfo info : infos) {
                if (info.processName.equals(SPUtils.app.getPackageName())) {
                    return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        // Also reached when the process list is null or holds no entry for this package.
        return false;
    }
}
