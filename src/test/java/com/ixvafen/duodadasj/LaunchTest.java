/*
 * Covers the launch screen's three outcomes. On first run it shows an agreement dialog and then
 * the login screen. A logged-in driver goes straight to home. With no network it only shows a
 * toast. On a second launch, once the dialog has been agreed to, it skips the dialog and finishes.
 */
package com.ixvafen.duodadasj;

import android.content.Context;
import android.net.ConnectivityManager;

import com.ixvafen.duodadasj.ui.activity.FlashActivity;
import com.ixvafen.duodadasj.ui.activity.LoginActivity;
import com.ixvafen.duodadasj.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTestBase {

    @Test
    public void firstRunShowsTheTipThenLogin() {
        start(FlashActivity.class);
        // On first run a dialog is shown, and only its agree button leads on to login.
        assertNotNull(ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        follow(LoginActivity.class);

        // Clearing Robolectric's dialog record lets the assertNull below prove that the second
        // launch shows no dialog at all.
        ShadowDialog.reset();
        FlashActivity again = start(FlashActivity.class);
        started(LoginActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(again.isFinishing());
    }

    @Test
    public void loggedInDriverGoesStraightToHome() {
        login("13800000001", "123456");
        FlashActivity flash = start(FlashActivity.class);
        started(MainActivity.class);
        assertTrue(flash.isFinishing());
    }

    @Test
    public void noNetworkIsToldAndGoesNowhere() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network reported, the launch screen must stop at the no-network toast. It
        // opens neither the dialog nor any activity.
        shadowOf(cm).setActiveNetworkInfo(null);
        start(FlashActivity.class);
        waitForToast("当前无网络");
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
