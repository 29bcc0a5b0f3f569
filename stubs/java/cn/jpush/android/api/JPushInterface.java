// Stand-in for the JPush client API: there is no push service here, so these calls do nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void clearAllNotifications(Context context) {
    }

    public static void clearNotificationById(Context context, int notificationId) {
    }

    public static void cleanTags(Context context, int sequence) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }
}
