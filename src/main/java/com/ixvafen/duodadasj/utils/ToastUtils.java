package com.ixvafen.duodadasj.utils;

import android.widget.Toast;

/**
 * Toasts without a context at hand (the application context from SPUtils), at the position set
 * by setGravity.
 */
public class ToastUtils {

    private static int gravity = -1, xOffset, yOffset;

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    public static void showShort(String text) {
        Toast toast = Toast.makeText(SPUtils.app, text, Toast.LENGTH_SHORT);
        if (gravity != -1) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }
}
