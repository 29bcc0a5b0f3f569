/*
 * Drives both driver-certification screens end to end against the backend: the in-city one
 * (RZChengneiActivity) reached by logging in an uncertified driver, and the intercity one
 * (RZChengjiActivity) reached by registering a new driver. Each photo is uploaded by tapping its
 * view and waiting for the loading dialog to close. The text fields are then filled and the form
 * submitted. The intercity path also adds and removes route rows through picker dialogs.
 * Successful runs tap login again and expect the home screen. The failure runs stop the backend
 * and expect network-failure toasts with the screen still open.
 */
package com.ixvafen.duodadasj;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixvafen.duodadasj.ui.activity.JoinActivity;
import com.ixvafen.duodadasj.ui.activity.LoginActivity;
import com.ixvafen.duodadasj.ui.activity.MainActivity;
import com.ixvafen.duodadasj.ui.activity.RZChengjiActivity;
import com.ixvafen.duodadasj.ui.activity.RZChengneiActivity;
import com.ixvafen.duodadasj.ui.activity.RegisterActivity;
import com.ixvafen.duodadasj.utils.Bun;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CertificationTest extends AppTestBase {

    /** The photos both certification screens ask for; the intercity one also asks for congye. */
    private static final int[] PHOTOS = {R.id.iv_head, R.id.shenfenzheng, R.id.shenfenzhengf, R.id.xingshizheng,
            R.id.xingshizhengf, R.id.jiashizheng, R.id.jiashizhengf, R.id.yunshuzheng, R.id.baoxian};

    /**
     * JUnit makes a fresh folder for each test and deletes it afterwards, so the picture.dir
     * property below must be set again in every test.
     */
    @Rule
    public TemporaryFolder pictures = new TemporaryFolder();

    @Before
    public void pictureFolder() throws Exception {
        // A real 4×3 PNG is written, not an empty file, so that whatever reads it gets a decodable
        // image.
        File photo = pictures.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("picture.dir", pictures.getRoot().getPath());
    }

    @Test
    public void inCityDriverUploadsDocumentsAndIsCertified() {
        LoginActivity login = loginUncertified();
        RZChengneiActivity rz = follow(RZChengneiActivity.class);
        // Submitting before any upload is refused, and the head photo is the first thing asked
        // for.
        click(rz, R.id.tv_sure);
        waitForToast("请上传头像");
        for (int id : PHOTOS) {
            upload(rz, id);
        }
        fill(rz);
        click(rz, R.id.tv_sure);
        waitForToast("认证资料已提交并审核通过");
        // On approval the screen finishes itself instead of waiting for the user to leave.
        assertTrue(rz.isFinishing());

        // The login screen is still open underneath. Tapping login again now leads to the home
        // screen because the driver has just been certified.
        click(login, R.id.sure);
        started(MainActivity.class);
    }

    @Test
    public void intercityDriverSetsLinesAndIsCertified() {
        RZChengjiActivity rz = registerIntercity();
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phonenumber, "13800000008");
        type(login, R.id.et_password, "abc123");
        click(login, R.id.sure);
        // Logging in as the driver who just registered reopens the intercity screen, and its
        // Bundle carries the same "id" that registration handed over.
        assertEquals(rz.getIntent().getBundleExtra("data").getString("id"),
                started(RZChengjiActivity.class).getBundleExtra("data").getString("id"));

        // The list starts with only its footer row, so after one line is added the new route is at
        // position 0.
        RecyclerView lines = fillIntercity(rz);
        addLine(lines);
        assertEquals("凯里市——黄平县", ((TextView) row(lines, 0).findViewById(R.id.tv_content)).getText().toString());
        row(lines, 0).findViewById(R.id.iv_close).performClick();
        // Closing the route row leaves only the footer, so the submit that follows must be refused
        // for lacking a route.
        waitForRows(lines, 1);
        click(rz, R.id.tv_sure);
        waitForToast("请设置城际路线");

        addLine(lines);
        click(rz, R.id.tv_sure);
        waitForToast("认证资料已提交并审核通过");
        assertTrue(rz.isFinishing());

        click(login, R.id.sure);
        started(MainActivity.class);
    }

    @Test
    public void inCityUploadAndSubmitFailuresCloseTheDialogAndSaySo() {
        // The returned login screen is not needed here; only the certification screen it leads to
        // is used.
        loginUncertified();
        RZChengneiActivity rz = follow(RZChengneiActivity.class);
        for (int id : PHOTOS) {
            upload(rz, id);
        }
        fill(rz);
        failUploadAndSubmit(rz);
    }

    @Test
    public void intercityUploadAndSubmitFailuresCloseTheDialogAndSaySo() {
        RZChengjiActivity rz = registerIntercity();
        RecyclerView lines = fillIntercity(rz);
        addLine(lines);
        failUploadAndSubmit(rz);
    }

    /** Logs in as the seeded driver who is not yet certified, 13800000003. */
    private static LoginActivity loginUncertified() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phonenumber, "13800000003");
        type(login, R.id.et_password, "123456");
        click(login, R.id.sure);
        return login;
    }

    /** Uploads every photo the intercity screen asks for, fills its fields and returns its loaded list of lines. */
    private static RecyclerView fillIntercity(RZChengjiActivity rz) {
        for (int id : PHOTOS) {
            upload(rz, id);
        }
        // The congye photo is the one the intercity screen asks for on top of the shared PHOTOS.
        upload(rz, R.id.congye);
        fill(rz);
        RecyclerView lines = rz.findViewById(R.id.recyclerView);
        // One row means only the "+ 添加路线" footer has loaded; addLine taps that last row.
        waitForRows(lines, 1);
        return lines;
    }

    /** Registers 13800000008 (password abc123) as an intercity driver and opens the certification screen it leads to. */
    private RZChengjiActivity registerIntercity() {
        // JoinActivity is given the position Bundle it expects under "data", built with Bun.
        JoinActivity join = start(JoinActivity.class, new Intent(RuntimeEnvironment.getApplication(), JoinActivity.class)
                .putExtra("data", new Bun().putString("lat", "26.5668").putString("lng", "107.9810").ok()));
        click(join, R.id.tv_chengji);
        RegisterActivity register = follow(RegisterActivity.class);
        type(register, R.id.phonenumber, "13800000008");
        click(register, R.id.get_code);
        waitForToast("验证码已发送");
        // The code is read from the backend's record of the SMS it sent to that number, so no real
        // message is needed.
        type(register, R.id.et_code, backend.smsCode("13800000008"));
        type(register, R.id.password, "abc123");
        type(register, R.id.et_password2, "abc123");
        click(register, R.id.sure);
        return follow(RZChengjiActivity.class);
    }

    /** With the network gone, a photo upload and then the submit each close their loading dialog and say so. */
    private void failUploadAndSubmit(Activity rz) {
        // With the backend stopped, every later request fails at the network level.
        backend.stop();
        upload(rz, R.id.iv_head);
        waitForToast("网络请求失败");
        // waitForToast matches the latest toast text, so without this reset the second wait would
        // pass at once on the first failure's identical toast.
        ShadowToast.reset();
        // Submitting also shows a loading dialog, so upload() doubles as "tap submit and wait
        // until it is done".
        upload(rz, R.id.tv_sure);
        waitForToast("网络请求失败");
        assertFalse(rz.isFinishing());
    }

    /**
     * waitFor checks the condition only once the HTTP dispatcher has no running or queued calls.
     * This means an earlier closed ProgressDialog cannot end the wait before this tap's request is
     * answered.
     */
    private static void upload(Activity activity, int id) {
        click(activity, id);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog instanceof ProgressDialog && !dialog.isShowing();
            }
        });
    }

    /**
     * Callers run this after all uploads, so the submit inside it gets past the photo checks. The
     * first ID number is refused with the ID prompt; the one ending in 2 replaces it for the real
     * submit.
     */
    private static void fill(Activity rz) {
        type(rz, R.id.et_name, "王建军");
        type(rz, R.id.et_pinpai, "大众");
        type(rz, R.id.et_chexing, "朗逸");
        type(rz, R.id.et_carcolor, "白色");
        type(rz, R.id.et_sfz, "522601199001011233");
        click(rz, R.id.tv_sure);
        waitForToast("请输入身份证号码");
        type(rz, R.id.et_sfz, "522601199001011232");
    }

    /** The footer's "+ 添加路线", then the start and end pickers: 凯里市 to the next county, 黄平县. */
    private static void addLine(RecyclerView lines) {
        // The footer is always the last row: with only the footer, getItemCount() - 1 is 0, and
        // with one route added it is 1.
        row(lines, lines.getAdapter().getItemCount() - 1).findViewById(R.id.tv_content).performClick();
        // The start picker is confirmed unchanged and the end picker is moved one county along,
        // which gives the 凯里市——黄平县 route.
        confirmPicker(0);
        confirmPicker(1);
        waitForRows(lines, 2);
    }

    /**
     * Waits for a new showing AlertDialog rather than the one that was already latest, since the
     * end picker opens only after the start picker is confirmed.
     */
    private static void confirmPicker(final int county) {
        final Dialog[] shown = new Dialog[1];
        final Dialog before = ShadowDialog.getLatestDialog();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                shown[0] = ShadowDialog.getLatestDialog();
                return shown[0] != before && shown[0] instanceof AlertDialog && shown[0].isShowing();
            }
        });
        AlertDialog dialog = (AlertDialog) shown[0];
        // The third wheel (index 2) is the county. Adding county to its current value keeps it
        // when county is 0, or moves to the next entry when it is 1.
        ViewGroup columns = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        ((NumberPicker) columns.getChildAt(2)).setValue(((NumberPicker) columns.getChildAt(2)).getValue() + county);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void waitForRows(final RecyclerView lines, final int count) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter can be null until the screen has loaded its list, so that is checked
                // before counting rows.
                return lines.getAdapter() != null && lines.getAdapter().getItemCount() == count;
            }
        });
    }
}
