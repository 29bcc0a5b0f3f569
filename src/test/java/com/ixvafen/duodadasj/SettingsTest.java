/*
 * Reaches the settings screen through the main menu after login and walks its rows: password
 * change, the about page, both agreement pages, cache clearing, the update check and logout. The
 * password change is refused for each kind of bad input in turn before the right old password
 * succeeds, and the new password then serves a fresh login.
 */
package com.ixvafen.duodadasj;

import android.content.Intent;
import android.os.Bundle;

import com.ixvafen.duodadasj.ui.activity.AboutUsActivity;
import com.ixvafen.duodadasj.ui.activity.LoginActivity;
import com.ixvafen.duodadasj.ui.activity.MainActivity;
import com.ixvafen.duodadasj.ui.activity.ModifyPasswordActivity;
import com.ixvafen.duodadasj.ui.activity.SettingActivity;
import com.ixvafen.duodadasj.ui.activity.WebActivity;
import com.ixvafen.duodadasj.utils.UserUtil;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SettingsTest extends AppTestBase {

    private SettingActivity openSettings() {
        MainActivity main = login("13800000001", "123456");
        click(main, R.id.tv_menu);
        click(main, R.id.menu_setting);
        return follow(SettingActivity.class);
    }

    @Test
    public void passwordIsChangedWithTheOldOne() {
        SettingActivity settings = openSettings();
        click(settings, R.id.rl_password);
        ModifyPasswordActivity modify = follow(ModifyPasswordActivity.class);
        // The refusals come in a fixed order: empty old password first, then a mismatched
        // confirmation, then a wrong old password, so each later check needs the earlier fields to
        // pass.
        click(modify, R.id.sure);
        waitForToast("请输入原密码");
        type(modify, R.id.et_old_password, "111111");
        type(modify, R.id.et_password, "654321");
        type(modify, R.id.et_password2, "654320");
        click(modify, R.id.sure);
        waitForToast("两次密码不一致");
        type(modify, R.id.et_password2, "654321");
        click(modify, R.id.sure);
        waitForToast("原密码错误");
        type(modify, R.id.et_old_password, "123456");
        click(modify, R.id.sure);
        waitForToast("密码修改成功");
        assertTrue(modify.isFinishing());

        // Reaching the main screen with 654321 shows that the backend kept the change.
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phonenumber, "13800000001");
        type(login, R.id.et_password, "654321");
        click(login, R.id.sure);
        started(MainActivity.class);
    }

    @Test
    public void aboutAgreementsCacheVersionAndLogout() throws Exception {
        SettingActivity settings = openSettings();
        click(settings, R.id.rl_about);
        AboutUsActivity about = follow(AboutUsActivity.class);
        assertEquals("司机端", text(about, R.id.tv_name));
        assertEquals("版本 1.0", text(about, R.id.tv_version));

        click(settings, R.id.rl_yonghu);
        // The web page is chosen by the type and title strings in the bundle stored under data.
        Bundle data = started(WebActivity.class).getBundleExtra("data");
        assertEquals("2", data.getString("type"));
        assertEquals("司机用户协议", data.getString("title"));
        click(settings, R.id.rl_yinsi);
        data = started(WebActivity.class).getBundleExtra("data");
        assertEquals("8", data.getString("type"));
        assertEquals("司机隐私协议", data.getString("title"));

        File cached = new File(settings.getCacheDir(), "images/tile.png");
        // mkdirs fails if the folder already exists and createNewFile fails if the file does, so
        // the test needs a fresh cache dir.
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        click(settings, R.id.rl_clear);
        waitForToast("清除成功");
        assertFalse(cached.exists());
        // Clearing removes the subfolder as well as its file.
        assertFalse(cached.getParentFile().exists());

        click(settings, R.id.rl_check);
        waitForToast("已是最新版");

        click(settings, R.id.tv_logout);
        Intent intent = started(LoginActivity.class);
        // The login screen must clear the task, so that back does not return to the logged-in
        // screens.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(new UserUtil(settings).isLogin());
    }
}
