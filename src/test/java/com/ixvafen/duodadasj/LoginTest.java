/*
 * Covers the login screen: a certified in-city driver logs in and has their id stored, an
 * uncertified driver is sent to certification without a saved login, and bad input is refused.
 * Each bad-input case gives its own toast, starts no activity and keeps the screen open.
 */
package com.ixvafen.duodadasj;

import android.content.Intent;

import com.ixvafen.duodadasj.ui.activity.LoginActivity;
import com.ixvafen.duodadasj.ui.activity.MainActivity;
import com.ixvafen.duodadasj.ui.activity.RZChengneiActivity;
import com.ixvafen.duodadasj.utils.UserUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {

    @Test
    public void inCityDriverLogsIn() {
        MainActivity main = login("13800000001", "123456");
        assertNotNull(main);
        // UserUtil reads the saved login, so the id "1" shows the driver's session was stored.
        assertEquals("1", new UserUtil(RuntimeEnvironment.getApplication()).getUserId());
    }

    @Test
    public void uncertifiedDriverIsSentToCertification() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phonenumber, "13800000003");
        type(login, R.id.et_password, "123456");
        click(login, R.id.sure);
        // The certification screen gets the driver's id in its "data" bundle, so the form belongs
        // to that account.
        Intent intent = started(RZChengneiActivity.class);
        assertEquals("3", intent.getBundleExtra("data").getString("id"));
        waitForToast("请先完成司机认证");
        // An uncertified driver must not be left logged in.
        assertFalse(new UserUtil(login).isLogin());
    }

    @Test
    public void badInputIsToldAndNotSent() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.sure);
        waitForToast("请输入手机号");
        type(login, R.id.phonenumber, "13800000001");
        click(login, R.id.sure);
        waitForToast("请输入密码");
        // A ten-digit number is treated like a missing phone number and gets the same toast.
        type(login, R.id.phonenumber, "1380000000");
        type(login, R.id.et_password, "654321");
        click(login, R.id.sure);
        waitForToast("请输入手机号");
        type(login, R.id.phonenumber, "13800000001");
        click(login, R.id.sure);
        waitForToast("密码错误");
        // No screen may be started by any of the refused attempts.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
