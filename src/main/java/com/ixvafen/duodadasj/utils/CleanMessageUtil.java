/*
 * Empties the internal and external cache directories depth-first, so each folder is already empty
 * when its own delete runs; the two cache roots themselves remain.
 */
package com.ixvafen.duodadasj.utils;

import android.content.Context;

import java.io.File;

/**
 * Clears the app's caches.
 */
public class CleanMessageUtil {

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static void deleteDir(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
                child.delete();
            }
        }
    }
}
