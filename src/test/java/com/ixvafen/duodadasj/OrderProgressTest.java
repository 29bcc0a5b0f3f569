/*
 * Walks the two order detail screens through their steps. The in-city screen goes from pickup to
 * arrival, payment and rating, with its navigation, phone and alarm actions. The intercity screen
 * is reached by grabbing an order on the home screen. Other tests check the step each stored order
 * state shows and that taps do nothing while no order has loaded. The helpers poll the screen with
 * waitFor, and payAndRate posts the same OrderEvent type that order state pushes produce, standing
 * in for the push that refreshes the screen after payment.
 */
package com.ixvafen.duodadasj;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.ixvafen.duodadasj.beans.OrderEvent;
import com.ixvafen.duodadasj.service.KeepAlive;
import com.ixvafen.duodadasj.ui.activity.ChengjiOrderDetailActivity;
import com.ixvafen.duodadasj.ui.activity.ChengneiOrderDetailActivity;
import com.ixvafen.duodadasj.ui.activity.EvaluationActivity;
import com.ixvafen.duodadasj.ui.activity.MainActivity;
import com.ixvafen.duodadasj.utils.Bun;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderProgressTest extends AppTestBase {

    /**
     * Polls until the view with this id shows exactly the expected text, since button labels
     * change only after the backend reply arrives.
     */
    private static void waitText(final Activity activity, final int id, final String expected) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return expected.equals(text(activity, id));
            }
        });
    }

    /** Waits for the route the screen draws and checks it ends at the given point. */
    private static void waitRoute(Activity activity, double lat, double lng) {
        // Waits until the map has any marker, then requires one marker whose position equals the
        // given coordinates exactly.
        final MapView map = activity.findViewById(R.id.map);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !map.getMap().getMapScreenMarkers().isEmpty();
            }
        });
        boolean found = false;
        for (Marker m : map.getMap().getMapScreenMarkers()) {
            found |= m.getPosition().latitude == lat && m.getPosition().longitude == lng;
        }
        assertTrue(found);
    }

    /** Starts AMap navigation from the navigation popup; returns the navigation link. */
    private static String navigate(Activity activity) {
        // The navigation button opens a popup. Idling the main looper lets the popup finish
        // showing before its map option is tapped. The option must dismiss the popup and start an
        // activity whose data string is returned.
        click(activity, R.id.daohang);
        Dialog pop = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        pop.findViewById(R.id.gaode).performClick();
        assertFalse(pop.isShowing());
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    /**
     * Registers this package with the shadow package manager. Without it, the navigation button
     * only shows the toast saying no map app is installed.
     */
    private static void installMapApp() {
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
    }

    /**
     * Opens the in-city detail screen directly, with the order id in the bundle stored under
     * "data", the same shape the list and push code put in their intents.
     */
    private static ChengneiOrderDetailActivity inCity(String id) {
        return start(ChengneiOrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChengneiOrderDetailActivity.class)
                .putExtra("data", new Bun().putString("id", id).ok()));
    }

    /** The passenger pays; the push for it refreshes the screen, which then offers the rating. */
    private void payAndRate(Activity detail, String id) {
        assertTrue(backend.pay(id));
        EventBus.getDefault().post(new OrderEvent("4", ""));
        waitText(detail, R.id.sure, "评价");
        click(detail, R.id.sure);
        EvaluationActivity evaluation = follow(EvaluationActivity.class);
        assertEquals(id, evaluation.getIntent().getBundleExtra("data").getString("id"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void inCityOrderGoesFromPickupToEvaluation() {
        MainActivity main = login("13800000001", "123456");
        click(main, R.id.iv_tingdan);
        waitForToast("出车成功，开始听单");
        // The start-listening tap starts a service that Robolectric does not run by itself, so the
        // test builds it from that intent and starts it here, then destroys it at the end.
        ServiceController<KeepAlive> online = Robolectric.buildService(KeepAlive.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        ChengneiOrderDetailActivity detail = inCity("1003");
        waitText(detail, R.id.sure, "到达乘客起点");
        assertEquals("陈女士", text(detail, R.id.nickname));
        waitRoute(detail, 26.5757, 107.9762);

        click(detail, R.id.daohang);
        waitForToast("您手机上没有安装任何地图软件");
        installMapApp();
        assertTrue(navigate(detail).contains("&dlat=26.5735&dlon=107.9958&dname=" + Uri.encode("凯里万达广场")));
        click(detail, R.id.phone);
        assertEquals("tel:13900000103", shadowOf(detail).getNextStartedActivity().getDataString());
        click(detail, R.id.iv_baojing);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_detail_alarm).performClick();
        assertEquals("tel:110", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // The main button advances one step per tap, and its label is awaited after each toast
        // because the next tap needs the new state.
        click(detail, R.id.sure);
        waitForToast("已到达乘客起点");
        waitText(detail, R.id.sure, "已经接到乘客");
        click(detail, R.id.sure);
        waitForToast("已接到乘客，开始行程");
        waitText(detail, R.id.sure, "到达目的地");
        assertTrue(navigate(detail).contains("&dlat=26.5757&dlon=107.9762&dname=" + Uri.encode("黔东南州人民医院")));

        // Arrival at the destination asks for confirmation: the first attempt is cancelled, so
        // only the second, confirmed tap reaches the backend.
        click(detail, R.id.sure);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_arrive_cancel).performClick();
        click(detail, R.id.sure);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_arrive_sure).performClick();
        waitForToast("已到达目的地");
        assertEquals("已经到达目的地，请提醒乘客及时支付",
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        // Pulls the price string out of the stored order JSON; for a body containing
        // "price":"23.50" the regex yields 23.50, and the fee dialog must show ¥23.50.
        String price = backend.order("1003").replaceAll(".*\"price\":\"([^\"]*)\".*", "$1");
        assertEquals("¥" + price, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_fee_price)).getText().toString());
        waitText(detail, R.id.sure, "等待乘客支付");
        assertFalse(detail.findViewById(R.id.sure).isClickable());
        payAndRate(detail, "1003");
        online.destroy();
    }

    @Test
    public void inCityScreenShowsTheStepForEachOrderState() {
        login("13800000001", "123456");
        // Each row is an order id, the button label its state shows and whether the button takes
        // taps. The id is the assertion message, so a failure names the order.
        String[][] states = {{"1007", "等待乘客支付", "false"}, {"1004", "评价", "true"}, {"1005", "评价", "false"}};
        for (String[] s : states) {
            ChengneiOrderDetailActivity detail = inCity(s[0]);
            waitText(detail, R.id.sure, s[1]);
            assertEquals(s[0], Boolean.parseBoolean(s[2]), detail.findViewById(R.id.sure).isClickable());
        }
        // A cancelled order has no step to show, and the screen closes itself.
        final ChengneiOrderDetailActivity cancelled = inCity("1006");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cancelled.isFinishing();
            }
        });
    }

    @Test
    public void orderScreensIgnoreOrderTapsUntilTheOrderIsLoaded() {
        login("13800000001", "123456");
        // With the backend stopped before the screens open, no order ever loads, so navigation,
        // the main button and phone must neither close the screen nor start anything.
        backend.stop();
        Activity[] screens = {inCity("1003"), start(ChengjiOrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChengjiOrderDetailActivity.class).putExtra("data", new Bun().putString("id", "2004").ok()))};
        for (Activity detail : screens) {
            click(detail, R.id.daohang);
            click(detail, R.id.sure);
            click(detail, R.id.phone);
            assertFalse(detail.isFinishing());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    @Test
    public void intercityOrderGrabbedAtHomeGoesToEvaluation() {
        MainActivity main = login("13800000002", "123456");
        final RecyclerView fresh = main.findViewById(R.id.recyclerView);
        final RecyclerView pending = main.findViewById(R.id.recyclerView_daichuli);
        // Both home lists get adapters only after their first load, so taps on their rows must
        // wait for this.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fresh.getAdapter() != null && pending.getAdapter() != null;
            }
        });
        // Grabbing the first new order adds it to the pending list, which then holds two rows. Row
        // 0 is the order paid below as 2001.
        row(fresh, 0).findViewById(R.id.qiangdan).performClick();
        waitForToast("抢单成功");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pending.getAdapter().getItemCount() == 2;
            }
        });
        row(pending, 0).performClick();
        ChengjiOrderDetailActivity detail = follow(ChengjiOrderDetailActivity.class);
        waitText(detail, R.id.sure, "到达乘客起点");
        assertEquals("城际订单", text(detail, R.id.tv_type));
        assertEquals("2人", text(detail, R.id.tv_num));
        assertEquals("王女士 13900000101  一键拨号", text(detail, R.id.tv_linkman));
        assertEquals("有一个行李箱", text(detail, R.id.tv_remark));
        click(detail, R.id.phone);
        assertEquals("tel:13900000101", shadowOf(detail).getNextStartedActivity().getDataString());
        waitRoute(detail, 26.2311, 109.1366);

        click(detail, R.id.sure);
        waitText(detail, R.id.sure, "已经接到乘客");
        click(detail, R.id.sure);
        waitText(detail, R.id.sure, "到达目的地");
        installMapApp();
        assertTrue(navigate(detail).contains("&dlat=26.2311&dlon=109.1366&dname=" + Uri.encode("黎平县汽车站")));
        // Unlike the in-city screen, arrival here needs no confirmation dialog.
        click(detail, R.id.sure);
        waitForToast("已到达目的地");
        waitText(detail, R.id.sure, "等待乘客支付");
        assertFalse(detail.findViewById(R.id.sure).isClickable());
        payAndRate(detail, "2001");
    }
}
