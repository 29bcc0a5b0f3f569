/*
 * Checks the driver home screen for both driver types: in-city and intercity. It covers figures,
 * pending and new order lists, going online and offline, calling a passenger, opening an order,
 * grabbing an order, refreshing on a new-order event, and a failed refresh. Small helpers poll
 * until a list has an exact row count or a view has a given visibility, because lists and buttons
 * change only after replies come back. The online/offline helper also checks the spoken prompt and
 * the KeepAlive service request that goes with each switch.
 */
package com.ixvafen.duodadasj;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.duodadasj.beans.NewOrderEvent;
import com.ixvafen.duodadasj.service.KeepAlive;
import com.ixvafen.duodadasj.ui.activity.ChengneiOrderDetailActivity;
import com.ixvafen.duodadasj.ui.activity.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    /**
     * The count must match exactly, so a list that is still growing, or one that has more rows
     * than expected, keeps the wait going.
     */
    private static RecyclerView waitForRows(Activity activity, int id, final int count) {
        final RecyclerView list = activity.findViewById(id);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
            }
        });
        return list;
    }

    /** The row view at a position, laid out as the screen would show it. */
    private static String lastSpoken() {
        // The most recently created TextToSpeech instance is taken to be the app's, and its last
        // spoken text is read from the shadow.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        return shadowOf(tts).getLastSpokenText();
    }

    private static void waitVisibility(final Activity activity, final int id, final int visibility) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(id).getVisibility() == visibility;
            }
        });
    }

    /**
     * Only the target class is compared. This works for both the started and the stopped service
     * Intents that Robolectric records.
     */
    private static void assertServiceStarted(Intent intent) {
        assertEquals(KeepAlive.class.getName(), intent.getComponent().getClassName());
    }

    /** Goes online and offline with the home screen's buttons, as both fragments offer them. */
    private static void goOnlineAndOffline(MainActivity main) {
        // Going online must show the toast, speak "出车", request the KeepAlive service start, and
        // reveal the offline button. Going offline reverses each of these.
        click(main, R.id.iv_tingdan);
        waitForToast("出车成功，开始听单");
        assertEquals("出车", lastSpoken());
        // getNextStartedService removes the Intent from Robolectric's queue, so each switch checks
        // its own request.
        assertServiceStarted(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        waitVisibility(main, R.id.iv_xiaban, View.VISIBLE);

        click(main, R.id.iv_xiaban);
        waitForToast("收车成功");
        assertEquals("收车", lastSpoken());
        assertServiceStarted(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
        waitVisibility(main, R.id.iv_xiaban, View.GONE);
    }

    @Test
    public void inCityHomeShowsFiguresAndPendingOrdersGoesOnlineAndOpensAnOrder() {
        MainActivity main = login("13800000001", "123456");
        // The in-city test driver starts with two pending orders. The figures on the home screen
        // are checked against that account's data.
        RecyclerView pending = waitForRows(main, R.id.recyclerView_daichuli, 2);
        assertEquals("100%", text(main, R.id.tv_chengjiao));
        assertEquals("0.00", text(main, R.id.tv_liushui));
        assertTrue(text(main, R.id.tv_jiedan).matches("\\d+"));
        assertTrue(text(main, R.id.tv_shichang).endsWith("小时"));
        // The row view is kept so the phone and row clicks below act on the first pending order.
        View first = row(pending, 0);
        assertEquals("凯里万达广场→黔东南州人民医院", ((TextView) first.findViewById(R.id.luxian)).getText().toString());
        assertEquals("凯里学院", ((TextView) row(pending, 1).findViewById(R.id.luxian)).getText().toString().split("→")[1]);

        goOnlineAndOffline(main);

        // The phone area of a row opens the dialer with the passenger's number instead of calling
        // directly.
        first.findViewById(R.id.ll_phone).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000103", dial.getDataString());

        // Tapping the rest of the row opens the detail screen for order "1003", the first pending
        // order.
        first.performClick();
        ChengneiOrderDetailActivity detail = follow(ChengneiOrderDetailActivity.class);
        assertEquals("1003", detail.getIntent().getBundleExtra("data").getString("id"));
    }

    @Test
    public void intercityHomeGrabsANewOrderAndRefreshesOnNewOrderEvent() {
        MainActivity main = login("13800000002", "123456");
        // The intercity driver starts with three new orders to grab and one pending order.
        RecyclerView fresh = waitForRows(main, R.id.recyclerView, 3);
        RecyclerView pending = waitForRows(main, R.id.recyclerView_daichuli, 1);
        View grab = row(fresh, 0);
        assertEquals("凯里市客车站", ((TextView) grab.findViewById(R.id.departure)).getText().toString());
        assertEquals("2人", ((TextView) grab.findViewById(R.id.tv_num)).getText().toString());

        // Grabbing moves order "2001" from the new list to the pending list: new goes 3→2 and
        // pending goes 1→2. A dialog then tells the driver when and where to go.
        grab.findViewById(R.id.qiangdan).performClick();
        waitForToast("抢单成功");
        Dialog pop = ShadowDialog.getLatestDialog();
        assertTrue(pop.isShowing());
        // The regex keeps only the value of the departure-time field from the order's JSON, so the
        // expected dialog text uses the backend's own time.
        String time = backend.order("2001").replaceAll(".*\"yuyueche_departtime\":\"([^\"]*)\".*", "$1");
        assertEquals("抢单成功,请于" + time + "前往凯里市客车站到黎平县汽车站",
                ((TextView) pop.findViewById(R.id.tv_content)).getText().toString());
        assertTrue(backend.order("2001").contains("\"state\":\"1\""));
        assertTrue(backend.order("2001").contains("\"driver_id\":\"2\""));
        waitForRows(main, R.id.recyclerView_daichuli, 2);
        waitForRows(main, R.id.recyclerView, 2);
        pop.findViewById(R.id.tv_cancel).performClick();
        assertFalse(pop.isShowing());

        backend.addOrder("{\"user_id\":\"101\",\"car_type\":\"2\",\"time_type\":\"1\",\"people\":\"3\","
                + "\"departure\":\"凯里市火车站\",\"departure_lat\":\"26.5810\",\"departure_lng\":\"107.9600\","
                + "\"destination\":\"黎平县人民医院\",\"destination_lat\":\"26.2300\",\"destination_lng\":\"109.1400\",\"price\":\"110.00\"}");
        // Posting the event stands in for a push. The new list must reload and show the added
        // order, bringing it back to three rows.
        EventBus.getDefault().post(new NewOrderEvent());
        waitForRows(main, R.id.recyclerView, 3);
        // The added order's row position is not fixed, so the departures of all three rows are
        // joined and searched.
        String departures = "";
        for (int i = 0; i < 3; i++) {
            departures += ((TextView) row(fresh, i).findViewById(R.id.departure)).getText();
        }
        assertTrue(departures.contains("凯里市火车站"));

        goOnlineAndOffline(main);
    }

    @Test
    public void intercityHomeShowsEveryPageOfNewOrdersAndEndsAFailedRefresh() {
        // Three seeded intercity orders plus these eight give 11 rows. All of them must appear on
        // the home list.
        for (int i = 0; i < 8; i++) {
            backend.addOrder("{\"user_id\":\"101\",\"car_type\":\"2\",\"time_type\":\"1\",\"people\":\"1\","
                    + "\"departure\":\"凯里市火车站\",\"destination\":\"黎平县人民医院\",\"price\":\"110.00\"}");
        }
        MainActivity main = login("13800000002", "123456");
        waitForRows(main, R.id.recyclerView, 11);

        // With the backend stopped, the refresh fails with a toast.
        backend.stop();
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        waitForToast("网络请求失败");
        // autoRefresh returns true only when a new refresh can start, which proves the failed one
        // was ended.
        assertTrue(refresh.autoRefresh());
    }
}
