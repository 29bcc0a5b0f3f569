/*
 * Tests the listening-mode screen and its self-check screen. The mode screen saves "now", "booked"
 * or "all" listening. Booked and all need a start and an end time picked through time pickers. A
 * saved mode is shown again when the screen reopens. The check screen runs a timed sequence of
 * checks. runCheck advances the main looper through those steps and returns the final summary,
 * which depends on whether the driver is online and the backend reachable.
 */
package com.ixvafen.duodadasj;

import android.os.Looper;

import com.ixvafen.duodadasj.ui.activity.ListenCheckActivity;
import com.ixvafen.duodadasj.ui.activity.ListenStateActivity;
import com.ixvafen.duodadasj.ui.activity.MainActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ListenTest extends AppTestBase {

    /**
     * The mode screen is reached from the home screen's mode icon.
     */
    private static ListenStateActivity open(MainActivity main) {
        click(main, R.id.iv_model);
        return follow(ListenStateActivity.class);
    }

    @Test
    public void bookedModeWithItsTimeWindowIsSaved() {
        MainActivity main = login("13800000001", "123456");
        ListenStateActivity listen = open(main);
        click(listen, R.id.tv_appoint);
        click(listen, R.id.start_time);
        // Picked times are shown zero-padded: 8:30 becomes "08:30", and 18:05 stays "18:05".
        pick(8, 30);
        click(listen, R.id.end_time);
        pick(18, 5);
        assertEquals("08:30", text(listen, R.id.start_time));
        click(listen, R.id.sure);
        waitForToast("设置成功");
        assertTrue(listen.isFinishing());

        ListenStateActivity again = open(main);
        // A selected mode button gets a background, so a non-null background shows that booked
        // mode was reloaded.
        assertTrue(again.findViewById(R.id.tv_appoint).getBackground() != null);
        assertEquals("08:30", text(again, R.id.start_time));
        assertEquals("18:05", text(again, R.id.end_time));
    }

    @Test
    public void bookedAndAllNeedBothTimesNowDoesNot() {
        ListenStateActivity listen = open(login("13800000001", "123456"));
        click(listen, R.id.tv_appoint);
        click(listen, R.id.sure);
        waitForToast("请选择开始和结束时间");
        click(listen, R.id.start_time);
        pick(7, 0);
        click(listen, R.id.tv_all);
        click(listen, R.id.sure);
        waitForToast("请选择开始和结束时间");
        assertFalse(listen.isFinishing());
        click(listen, R.id.tv_now);
        click(listen, R.id.sure);
        waitForToast("设置成功");
    }

    @Test
    public void checkSequenceReportsEachStep() {
        MainActivity main = login("13800000001", "123456");
        ListenStateActivity listen = open(main);
        click(listen, R.id.tv_action);
        ListenCheckActivity check = follow(ListenCheckActivity.class);
        // A driver who is not online fails only the listening check: network, location and account
        // pass, so the summary reports a problem.
        assertEquals("检测结果：存在异常", runCheck(check));
        assertEquals("正常", text(check, R.id.net_status));
        assertEquals("正常", text(check, R.id.dingwei_status));
        assertEquals("正常", text(check, R.id.zhanghao_status));
        assertEquals("异常", text(check, R.id.tingdan_status));

        // Going online on the home screen makes the next run of checks pass.
        click(main, R.id.iv_tingdan);
        waitForToast("出车成功，开始听单");
        assertEquals("检测结果：正常", runCheck(check));
        assertEquals("正常", text(check, R.id.tingdan_status));

        // With the backend stopped, the listening check fails again and a network-failure toast
        // appears. The start button must stay clickable so the check can be run again.
        backend.stop();
        assertEquals("检测结果：存在异常", runCheck(check));
        assertEquals("异常", text(check, R.id.tingdan_status));
        waitForToast("网络请求失败");
        assertTrue(check.findViewById(R.id.sure).isClickable());
    }

    /**
     * Starts the checks and advances the main looper one second at a time for three steps, so each
     * delayed step runs. It then polls until the last status leaves "检测中" (checking) and returns
     * the start button's text, which holds the summary.
     */
    private static String runCheck(final ListenCheckActivity check) {
        click(check, R.id.sure);
        for (int step = 0; step < 3; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !"检测中".equals(text(check, R.id.tingdan_status));
            }
        });
        return text(check, R.id.sure);
    }
}
