/*
 * Opens the security center from the main screen's menu after login and checks that each emergency
 * row starts a dial intent for its own number.
 */
package com.ixvafen.duodadasj;

import android.content.Intent;

import com.ixvafen.duodadasj.ui.activity.MainActivity;
import com.ixvafen.duodadasj.ui.activity.SecurityCenterActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SecurityCenterTest extends AppTestBase {

    @Test
    public void eachRowDialsItsEmergencyNumber() {
        MainActivity main = login("13800000001", "123456");
        click(main, R.id.tv_menu);
        click(main, R.id.menu_security);
        SecurityCenterActivity security = follow(SecurityCenterActivity.class);
        int[] rows = {R.id.ll_police, R.id.ll_hospital, R.id.ll_save};
        String[] numbers = {"tel:110", "tel:120", "tel:122"};
        // rows and numbers pair by index, and each tap's intent is read right after that tap, so
        // every row is checked against its own number.
        for (int i = 0; i < rows.length; i++) {
            click(security, rows[i]);
            Intent dial = shadowOf(security).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals(numbers[i], dial.getDataString());
        }
    }
}
