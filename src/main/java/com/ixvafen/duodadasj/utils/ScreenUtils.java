/*
 * Gives the display width in pixels and copies an activity's window into a new bitmap.
 */
package com.ixvafen.duodadasj.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class ScreenUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** A bitmap of the activity's window as it is drawn now. */
    public static Bitmap screenShot(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Needs a laid-out window: createBitmap throws when the decor view's width or height is
        // still zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }
}
