package com.ixvafen.duodadasj;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.duodadasj.ui.activity.FlashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import stub.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host: starts the backend stand-in, points the app at it through the proxy
 * setting and opens the app from FlashActivity under Robolectric. It does what Android does
 * (opens the screens and services the app starts, delivers taps and text read from standard
 * input as "tap ID", "type ID TEXT", "back") and prints each screen, popup and toast it sees. It
 * quits on "quit" or after host.seconds (300) without input.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    private Activity screen;
    private Object lastDialog;
    private CharSequence lastToast;

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppHost.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        BackendServer backend = AppTestBase.startBackendForApp();
        open(FlashActivity.class, new Intent(RuntimeEnvironment.getApplication(), FlashActivity.class));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        long end = System.currentTimeMillis() + Long.getLong("host.seconds", 300) * 1000;
        while (System.currentTimeMillis() < end) {
            pump();
            if (in.ready()) {
                String line = in.readLine();
                if (line == null || line.equals("quit")) {
                    break;
                }
                input(line.trim().split(" ", 3));
                end = System.currentTimeMillis() + Long.getLong("host.seconds", 300) * 1000;
            }
            Thread.sleep(50);
        }
        backend.stop();
    }

    private void pump() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() == null) {
                System.out.println("intent: " + intent);
            } else {
                open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            }
        }
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            System.out.println("service: " + intent.getComponent().getShortClassName());
            Robolectric.buildService(Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent)
                    .create().startCommand(0, 1);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog != lastDialog && dialog.isShowing()) {
            lastDialog = dialog;
            System.out.println("popup: " + texts(dialog.getWindow().getDecorView()));
        }
        if (ShadowToast.getLatestToast() != null && ShadowToast.getTextOfLatestToast() != lastToast) {
            lastToast = ShadowToast.getTextOfLatestToast();
            System.out.println("toast: " + lastToast);
        }
    }

    private void open(Class<? extends Activity> cls, Intent intent) {
        screen = Robolectric.buildActivity(cls, intent).setup().get();
        System.out.println("screen: " + cls.getSimpleName() + " " + texts(screen.getWindow().getDecorView()));
    }

    private void input(String[] words) {
        if (words[0].equals("back")) {
            screen.onBackPressed();
            return;
        }
        if (words.length < 2) {
            return;
        }
        int id = screen.getResources().getIdentifier(words[1], "id", screen.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (view == null) {
            view = screen.findViewById(id);
        }
        if (view == null) {
            System.out.println("no view " + words[1]);
        } else if (words[0].equals("tap")) {
            view.performClick();
        } else if (words[0].equals("type") && words.length == 3) {
            ((TextView) view).setText(words[2]);
        }
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
