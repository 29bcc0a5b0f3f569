/*
 * Hands a number to the dialer, which only fills it in; the new-task flag lets any context, not
 * just an activity, start it.
 */
package com.ixvafen.duodadasj.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CommonUtil {

    /** Opens the dialer with the number. */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
