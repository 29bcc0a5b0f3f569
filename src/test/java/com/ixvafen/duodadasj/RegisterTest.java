/*
 * Tests driver sign-up reached from login through the join screen's in-city choice. One test
 * completes registration with the code the backend issued, including the resend countdown, and the
 * other checks each input error in the order the screen reports them.
 */
package com.ixvafen.duodadasj;

import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.ixvafen.duodadasj.ui.activity.JoinActivity;
import com.ixvafen.duodadasj.ui.activity.LoginActivity;
import com.ixvafen.duodadasj.ui.activity.RZChengneiActivity;
import com.ixvafen.duodadasj.ui.activity.RegisterActivity;
import com.ixvafen.duodadasj.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class RegisterTest extends AppTestBase {

    private RegisterActivity openRegister() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_register);
        JoinActivity join = follow(JoinActivity.class);
        click(join, R.id.tv_chengnei);
        return follow(RegisterActivity.class);
    }

    @Test
    public void inCityDriverRegistersWithSmsCodeAndGoesOnToCertification() {
        RegisterActivity register = openRegister();
        type(register, R.id.phonenumber, "13800000009");
        click(register, R.id.get_code);
        waitForToast("验证码已发送");
        TextView getCode = register.findViewById(R.id.get_code);
        assertEquals("60秒后重新获取", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        // Advancing the main looper 61 seconds runs the 60-second countdown out, so the button
        // re-enables with its resend label.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals("重新获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        // The fake backend keeps the code it sent for each number, so the test types the real one.
        String code = backend.smsCode("13800000009");
        assertNotNull(code);
        type(register, R.id.et_code, code);
        type(register, R.id.password, "abc123");
        type(register, R.id.et_password2, "abc123");
        click(register, R.id.sure);
        Bundle data = follow(RZChengneiActivity.class).getIntent().getBundleExtra("data");
        assertFalse(data.getString("id").isEmpty());
        waitForToast("注册成功，请完成认证");
        assertTrue(register.isFinishing());
    }

    @Test
    public void badInputIsToldAndAWrongCodeRefused() {
        RegisterActivity register = openRegister();
        TextView shengming = register.findViewById(R.id.shengming);
        ((Spanned) shengming.getText()).getSpans(0, shengming.length(), ClickableSpan.class)[1].onClick(shengming);
        assertEquals("8", started(WebActivity.class).getBundleExtra("data").getString("type"));
        // Each tap fills one more field, so the toasts follow the screen's check order: phone,
        // code, password, confirmation, match. Only then does the backend refuse the wrong code,
        // and the screen stays open.
        click(register, R.id.get_code);
        waitForToast("请输入手机号");
        type(register, R.id.phonenumber, "13800000009");
        click(register, R.id.sure);
        waitForToast("请输入验证码");
        type(register, R.id.et_code, "0000");
        click(register, R.id.sure);
        waitForToast("请输入密码");
        type(register, R.id.password, "abc123");
        click(register, R.id.sure);
        waitForToast("请再次确认密码");
        type(register, R.id.et_password2, "abc124");
        click(register, R.id.sure);
        waitForToast("两次密码不一致");
        type(register, R.id.et_password2, "abc123");
        click(register, R.id.sure);
        waitForToast("验证码错误");
        assertFalse(register.isFinishing());
    }
}
