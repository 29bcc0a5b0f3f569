/*
 * Drives the driver's monthly result and turnover-rate screens after logging in as driver 1, and
 * checks the month label and figures as the screens page back and forward by month. Each tap that
 * turns a page waits until the toast count rises above its value from before the tap, and step and
 * open share that wait through answered. The expected figures rest on one seeded paid order dated
 * forty days back, so each test counts the months from today's calendar month back to that order's
 * month.
 */
package com.ixvafen.duodadasj;

import android.app.Activity;

import com.ixvafen.duodadasj.ui.activity.ResultActivity;
import com.ixvafen.duodadasj.ui.activity.TurnoverRateActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

public class ScoreTest extends AppTestBase {

    /**
     * Gives the month label as tv_date shows it, with a two-digit month, so March reads 03月.
     */
    private static final SimpleDateFormat MONTH = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);

    /** Taps and waits for the screen's answer from the backend (each answer is toasted). */
    static void step(Activity activity, int id) {
        // The count is read before the click, so a toast raised by this tap counts as new even if
        // it shows before the wait starts.
        int shown = ShadowToast.shownToastCount();
        click(activity, id);
        answered(shown);
    }

    /** Opens a screen with a tap and waits for its first answer. */
    static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        int shown = ShadowToast.shownToastCount();
        click(from, id);
        // The opened screen is taken before the wait, and the count from before the click lets its
        // first answer end the wait.
        T screen = follow(cls);
        answered(shown);
        return screen;
    }

    private static void answered(final int shown) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Ends the wait once at least one toast has appeared since shown was read.
                return ShadowToast.shownToastCount() > shown;
            }
        });
    }

    /** When the seeded paid order of driver 1 was taken and paid, alone in its month. */
    private static Calendar fortyDaysAgo() {
        Calendar c = Calendar.getInstance();
        // Forty days in milliseconds is 3,456,000,000, which overflows int, so both factors are
        // long.
        c.setTimeInMillis(System.currentTimeMillis() - 40L * 86400000L);
        return c;
    }

    private static int monthsBack(Calendar c) {
        Calendar now = Calendar.getInstance();
        // Counting months as year*12+month crosses years correctly: from January of year Y back to
        // November of Y-1 gives (Y*12+0)-((Y-1)*12+10)=2.
        return now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) - c.get(Calendar.YEAR) * 12 - c.get(Calendar.MONTH);
    }

    @Test
    public void scoresFollowTheChosenMonth() {
        ResultActivity result = open(login("13800000001", "123456"), R.id.ll_liushui, ResultActivity.class);
        String thisMonth = MONTH.format(new Date());
        assertEquals(thisMonth, text(result, R.id.tv_date));
        // The test expects a right tap at the current month to be refused, so the label stays the
        // same.
        click(result, R.id.right);
        assertEquals(thisMonth, text(result, R.id.tv_date));

        Calendar paid = fortyDaysAgo();
        // One left tap per month back; with the order two months back this taps twice.
        for (int i = monthsBack(paid); i > 0; i--) {
            step(result, R.id.left);
        }
        assertEquals(MONTH.format(paid.getTime()), text(result, R.id.tv_date));
        // That month holds only the seeded order: one order, 30.00元 and 1天.
        assertEquals("1", text(result, R.id.jiedan_time));
        assertEquals("30.00元", text(result, R.id.tv_num));
        assertEquals("1天", text(result, R.id.tv_finish_num));
        // The month before has no orders, so every figure is zero, and one right tap brings the
        // order's figures back.
        step(result, R.id.left);
        assertEquals("0", text(result, R.id.jiedan_time));
        assertEquals("0.00元", text(result, R.id.tv_num));
        step(result, R.id.right);
        assertEquals("30.00元", text(result, R.id.tv_num));
    }

    @Test
    public void monthsCrossTheYearBoundary() {
        ResultActivity result = open(login("13800000001", "123456"), R.id.ll_jiedan, ResultActivity.class);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so this taps month+1 times; in March (2) three taps reach
        // December of last year.
        for (int i = Calendar.getInstance().get(Calendar.MONTH); i >= 0; i--) {
            step(result, R.id.left);
        }
        assertEquals((year - 1) + "年12月", text(result, R.id.tv_date));
        step(result, R.id.right);
        assertEquals(year + "年01月", text(result, R.id.tv_date));
        Calendar paid = fortyDaysAgo();
        // Checked only when the order falls in this year: from January, the order's 0-based month
        // counts the right taps needed to reach it.
        if (paid.get(Calendar.YEAR) == year) {
            for (int i = paid.get(Calendar.MONTH); i > 0; i--) {
                step(result, R.id.right);
            }
            assertEquals("30.00元", text(result, R.id.tv_num));
        }
    }

    @Test
    public void turnoverRateOfRealTimeAndBookedOrders() {
        TurnoverRateActivity rate = open(login("13800000001", "123456"), R.id.ll_chengjiao, TurnoverRateActivity.class);
        Calendar paid = fortyDaysAgo();
        for (int i = monthsBack(paid); i > 0; i--) {
            step(rate, R.id.iv_left);
        }
        assertEquals(MONTH.format(paid.getTime()) + "实时单成交率", text(rate, R.id.tv_date));
        // In that month, real-time orders show a 100% rate; after tv_appoint switches to booked
        // orders the rate is 0%.
        assertEquals("100%", text(rate, R.id.chengjiaolv));
        step(rate, R.id.tv_appoint);
        assertEquals(MONTH.format(paid.getTime()) + "预约单成交率", text(rate, R.id.tv_date));
        assertEquals("0%", text(rate, R.id.chengjiaolv));
    }
}
