/*
 * Walks a driver through resetting a forgotten password by SMS code and then logging in with it.
 * The flow starts on the login screen, sends a code, rejects a wrong code, accepts the real one
 * and returns to login. There the old password is refused and the new one opens the home screen.
 */
package com.ixvafen.duodadasj;

import com.ixvafen.duodadasj.ui.activity.ForgetPasswordActivity;
import com.ixvafen.duodadasj.ui.activity.LoginActivity;
import com.ixvafen.duodadasj.ui.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ForgetPasswordTest extends AppTestBase {

    @Test
    public void resetWithSmsCodeThenTheNewPasswordLogsIn() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_forgetpassword);
        ForgetPasswordActivity forget = follow(ForgetPasswordActivity.class);
        type(forget, R.id.phonenumber, "13800000001");
        click(forget, R.id.get_code);
        waitForToast("验证码已发送");
        // Once a code has been sent, the send button must stay disabled, so the driver cannot ask
        // for another code straight away.
        assertFalse(forget.findViewById(R.id.get_code).isEnabled());

        type(forget, R.id.password, "654321");
        type(forget, R.id.password2, "654321");
        // Putting "0" in front of the real code gives a value that can never equal it, so this
        // submission must fail with the wrong-code toast.
        type(forget, R.id.code, "0" + backend.smsCode("13800000001"));
        click(forget, R.id.sure);
        waitForToast("验证码错误");
        type(forget, R.id.code, backend.smsCode("13800000001"));
        click(forget, R.id.sure);
        waitForToast("密码重置成功");
        // A successful reset finishes the screen, which brings the driver back to the login
        // activity started earlier. That activity is reused below.
        assertTrue(forget.isFinishing());

        type(login, R.id.phonenumber, "13800000001");
        // This is the password the account had before the reset, so it must now be refused.
        type(login, R.id.et_password, "123456");
        click(login, R.id.sure);
        waitForToast("密码错误");
        type(login, R.id.et_password, "654321");
        click(login, R.id.sure);
        started(MainActivity.class);
    }
}
