/*
 * Checks, without prompting, whether the app already holds every permission of the requested
 * groups, and reports the outcome to one callback. permission() expands each group name into its
 * permissions, callback() stores the listener, and request() must come last because it calls that
 * listener directly. Group names not handled in the switch add nothing, so a request with no
 * recognised group calls onGranted at once.
 */
package com.ixvafen.duodadasj.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks the runtime permissions of the named permission groups, then calls back onGranted when
 * every one is held, else onDenied. Uses the application context from SPUtils.
 */
public class PermissionUtils {

    private final List<String> permissions = new ArrayList<>();
    private SimpleCallback callback;

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * Repeating a group adds its permissions twice, which only repeats the same checks.
     */
    private PermissionUtils(String... groups) {
        for (String group : groups) {
            switch (group) {
                case Manifest.permission_group.PHONE:
                    permissions.addAll(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE));
                    break;
                case Manifest.permission_group.LOCATION:
                    permissions.addAll(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION));
                    break;
                case Manifest.permission_group.CAMERA:
                    permissions.add(Manifest.permission.CAMERA);
                    break;
                case Manifest.permission_group.STORAGE:
                    permissions.addAll(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE));
                    break;
            }
        }
    }

    public static PermissionUtils permission(String... groups) {
        return new PermissionUtils(groups);
    }

    public PermissionUtils callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        for (String permission : permissions) {
            // Checks against the application context from SPUtils, which must already be
            // initialised; the first permission not granted calls onDenied once and ends the
            // check.
            if (ContextCompat.checkSelfPermission(SPUtils.app, permission) != PackageManager.PERMISSION_GRANTED) {
                callback.onDenied();
                return;
            }
        }
        callback.onGranted();
    }
}
