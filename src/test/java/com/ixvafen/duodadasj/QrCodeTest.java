/*
 * Opens the QR code popup from the side menu, waits for the code image to load, then saves it and
 * checks that exactly one non-empty .jpg file lands in the public Pictures directory.
 */
package com.ixvafen.duodadasj;

import android.app.Dialog;
import android.os.Environment;
import android.widget.ImageView;

import com.ixvafen.duodadasj.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class QrCodeTest extends AppTestBase {

    @Test
    public void qrCodeLoadsAndItsScreenshotIsSaved() {
        MainActivity main = login("13800000001", "123456");
        click(main, R.id.tv_menu);
        click(main, R.id.menu_qrcode);
        Dialog pop = ShadowDialog.getLatestDialog();
        final ImageView code = (ImageView) pop.findViewById(R.id.iv_code);
        // The image loads asynchronously, and saving before it has a drawable would have nothing
        // to write.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return code.getDrawable() != null;
            }
        });

        pop.findViewById(R.id.tv_save).performClick();
        waitForToast("图片保存成功");
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
    }
}
