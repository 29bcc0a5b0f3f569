/*
 * Drives the screen that pops up when a new in-city order is pushed, using real orders added to
 * the backend. It shows the order, lets the driver accept or abandon it, and counts down. Each
 * test builds the same Intent the push handler would send and opens the screen with it. It then
 * waits until the countdown label shows seconds before checking anything, because that label is
 * only filled in after the order has loaded.
 */
package com.ixvafen.duodadasj;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.ixvafen.duodadasj.ui.activity.ChengneiOrderDetailActivity;
import com.ixvafen.duodadasj.ui.activity.GetOrderActivity;
import com.ixvafen.duodadasj.ui.activity.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GetOrderTest extends AppTestBase {

    /** A passenger's new in-city order, just placed, as a push announces it. */
    private String newOrder(String timeType, String remark) {
        // Fixed coordinates and a fixed booking time let the tests compare map markers and the
        // booked-time label exactly. timeType "1" is shown as a real-time order and "2" as a
        // booked one. The backend returns the new order's id.
        return backend.addOrder("{\"user_id\":\"101\",\"car_type\":\"1\",\"time_type\":\"" + timeType + "\",\"people\":\"1\","
                + "\"departure\":\"凯里市大十字\",\"departure_lat\":\"26.5668\",\"departure_lng\":\"107.9810\","
                + "\"destination\":\"凯里南站\",\"destination_lat\":\"26.5102\",\"destination_lng\":\"107.8845\","
                + "\"price\":\"18.00\",\"remark_title\":\"" + remark + "\",\"yuyueche_departtime\":\"2030-01-02 08:30\"}");
    }

    /** The grab screen's Intent as MyReceiver builds it for a new in-city order push. */
    private static Intent grab(String orderId) {
        // FLAG_ACTIVITY_NEW_TASK is needed because the Intent is started from the application
        // context rather than from an activity. The "notificationId" extra is carried along the
        // same way the push handler sends it.
        return new Intent(RuntimeEnvironment.getApplication(), GetOrderActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("id", orderId).putExtra("notificationId", 7);
    }

    /**
     * The countdown label ends in "秒" (seconds) only after the order has loaded, so this is the
     * signal that the screen is ready.
     */
    private static void waitLoaded(final GetOrderActivity activity) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(activity, R.id.time).endsWith("秒");
            }
        });
    }

    private static GetOrderActivity open(String orderId) {
        GetOrderActivity activity = start(GetOrderActivity.class, grab(orderId));
        waitLoaded(activity);
        return activity;
    }

    /**
     * The activity can finish after a server reply or a timer, not straight after the click, so
     * the test polls instead of asserting at once.
     */
    private static void waitFinishing(final GetOrderActivity activity) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    @Test
    public void showsRealTimeOrderWithRouteAndAcceptingTakesIt() {
        login("13800000001", "123456");
        String id = newOrder("1", "带一个行李箱");
        GetOrderActivity activity = open(id);
        assertEquals("实时单", text(activity, R.id.tv_head));
        assertEquals("凯里市大十字", text(activity, R.id.departure));
        assertEquals("凯里南站", text(activity, R.id.destination));
        assertEquals("带一个行李箱", text(activity, R.id.beizhu));
        assertEquals(View.GONE, activity.findViewById(R.id.yuyuetime_ll).getVisibility());
        assertTrue(text(activity, R.id.juli).endsWith("公里"));
        // The label holds seconds left with a "秒" suffix. It must sit in (25, 30], which means the
        // countdown is running and still near its start.
        double left = Double.parseDouble(text(activity, R.id.time).replace("秒", ""));
        assertTrue(left > 25 && left <= 30);

        click(activity, R.id.xinxi);
        assertEquals(View.GONE, activity.findViewById(R.id.t1).getVisibility());
        final MapView map = activity.findViewById(R.id.map);
        // Markers appear only after the map has drawn the route, so the test polls until at least
        // one is on screen.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !map.getMap().getMapScreenMarkers().isEmpty();
            }
        });
        // The markers can come in any order. The |= keeps the result true once any marker sits
        // exactly on the destination's coordinates.
        boolean end = false;
        for (Marker m : map.getMap().getMapScreenMarkers()) {
            end |= m.getPosition().latitude == 26.5102 && m.getPosition().longitude == 107.8845;
        }
        assertTrue(end);

        // Accepting must do four things: show the grab-success toast, open the detail screen for
        // this order id, finish this screen, and store the order as taken (state "1") by driver
        // "1".
        click(activity, R.id.sure);
        waitForToast("抢单成功");
        ChengneiOrderDetailActivity detail = follow(ChengneiOrderDetailActivity.class);
        assertEquals(id, detail.getIntent().getBundleExtra("data").getString("id"));
        assertTrue(activity.isFinishing());
        assertTrue(backend.order(id).contains("\"state\":\"1\""));
        assertTrue(backend.order(id).contains("\"driver_id\":\"1\""));
    }

    @Test
    public void bookedOrderShowsItsTimeAndBackOrAbandonGivesItUp() {
        final MainActivity main = login("13800000001", "123456");
        // The activity is built through a controller rather than start(), so the test can destroy
        // it on its own before opening a second grab screen.
        ActivityController<GetOrderActivity> controller = Robolectric.buildActivity(GetOrderActivity.class, grab(newOrder("2", ""))).setup();
        GetOrderActivity booked = controller.get();
        waitLoaded(booked);
        assertEquals("预约单", text(booked, R.id.tv_head));
        assertEquals(View.VISIBLE, booked.findViewById(R.id.yuyuetime_ll).getVisibility());
        assertEquals("2030-01-02 08:30", text(booked, R.id.yuyue_time));
        assertEquals(View.GONE, booked.findViewById(R.id.ll_beizhu).getVisibility());
        // For a booked order the system back key is ignored. Only the back icon below gives the
        // order up and closes the screen.
        booked.onBackPressed();
        assertFalse(booked.isFinishing());
        click(booked, R.id.iv_back);
        waitFinishing(booked);
        controller.pause().stop().destroy();

        // A second order is abandoned with tv_abandon. Refreshing the home screen then shows the
        // completion rate dropped to 75%.
        GetOrderActivity abandoned = open(newOrder("1", ""));
        click(abandoned, R.id.tv_abandon);
        waitFinishing(abandoned);
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(main, R.id.tv_chengjiao).equals("75%");
            }
        });
    }

    @Test
    public void orderTakenMeanwhileIsLeftByTheBackIcon() {
        login("13800000001", "123456");
        // Order "2004" is one the backend already holds as taken by another driver. The screen
        // reports this with a toast and must still close from the back icon.
        GetOrderActivity taken = start(GetOrderActivity.class, grab("2004"));
        waitForToast("该订单已被其他司机接单");
        click(taken, R.id.iv_back);
        assertTrue(taken.isFinishing());
    }

    @Test
    public void unansweredOrderIsGivenUpWhenTheCountdownEnds() {
        login("13800000001", "123456");
        String id = newOrder("1", "");
        GetOrderActivity ignored = open(id);
        // Idling the main looper 31 seconds runs past the whole countdown, whose value the first
        // test bounds at 30 or less. The screen then has to give the order up by itself.
        shadowOf(Looper.getMainLooper()).idleFor(31, TimeUnit.SECONDS);
        waitFinishing(ignored);
        // Giving the order up leaves it in state "0", so other drivers can still grab it.
        assertTrue(backend.order(id).contains("\"state\":\"0\""));
    }
}
