/*
 * Drives the in-city order history screen from the side menu and checks each order's status label
 * and which rows start another screen when tapped. It also checks what a pull-to-refresh does
 * after a payment and after the backend stops. The list field is set once the screen opens, and
 * position and status read it, so both work only after that point.
 */
package com.ixvafen.duodadasj;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.duodadasj.beans.MultipleItem;
import com.ixvafen.duodadasj.ui.activity.ChengneiOrderDetailActivity;
import com.ixvafen.duodadasj.ui.activity.ChengneiOrderListActivity;
import com.ixvafen.duodadasj.ui.activity.EvaluationActivity;
import com.ixvafen.duodadasj.ui.activity.MainActivity;
import com.ixvafen.duodadasj.ui.adapter.ChengneiOrderListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderHistoryTest extends AppTestBase {

    private RecyclerView list;

    /**
     * Returns the adapter index of the order row with this id, checking only rows of item type 2,
     * so header rows are skipped. Returns -1 when no such row exists, which lets the wait below
     * treat a missing order as not yet loaded.
     */
    private int position(String orderId) {
        List<MultipleItem> rows = ((ChengneiOrderListAdapter) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).itemType == 2 && orderId.equals(rows.get(i).orderDetail.id)) {
                return i;
            }
        }
        return -1;
    }

    private String status(String orderId) {
        return ((TextView) row(list, position(orderId)).findViewById(R.id.status)).getText().toString();
    }

    /**
     * Sends a down at y=10, a move to y=400 after 50 ms and an up after 100 ms, a 390-pixel
     * downward drag that the refresh layout takes as a pull.
     */
    static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    @Test
    public void historyListsTheOrdersAndOpensADetailOrAnEvaluation() {
        MainActivity main = login("13800000001", "123456");
        click(main, R.id.tv_menu);
        click(main, R.id.menu_order);
        final ChengneiOrderListActivity screen = follow(ChengneiOrderListActivity.class);
        list = screen.findViewById(R.id.recyclerView);
        // Requiring a position above 0 also rules out index 0, the title row checked below, so the
        // wait ends only once order 1008 sits among the loaded order rows.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && position("1008") > 0;
            }
        });
        assertEquals("行程中", status("1003"));
        assertEquals("待评价", status("1004"));
        assertEquals("已完成", status("1005"));
        assertEquals("已取消", status("1006"));
        assertEquals("已评价", status("1008"));
        View booked = row(list, position("1005"));
        assertEquals("预约订单", ((TextView) booked.findViewById(R.id.type)).getText().toString());
        assertEquals("12.00元", ((TextView) booked.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_title).getVisibility());

        // Taps on the title row and on finished, rated and cancelled orders must start nothing, so
        // the queue of started activities stays empty.
        row(list, 0).performClick();
        booked.performClick();
        row(list, position("1008")).performClick();
        row(list, position("1006")).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        row(list, position("1004")).performClick();
        EvaluationActivity evaluation = follow(EvaluationActivity.class);
        assertEquals("1004", evaluation.getIntent().getBundleExtra("data").getString("id"));
        assertEquals("uploads/avatar_u101.png", evaluation.getIntent().getBundleExtra("data").getString("photo"));
        row(list, position("1003")).performClick();
        ChengneiOrderDetailActivity detail = follow(ChengneiOrderDetailActivity.class);
        assertEquals("1003", detail.getIntent().getBundleExtra("data").getString("id"));

        // Marking order 1007 paid changes nothing on screen until the pull reloads the list.
        backend.pay("1007");
        pull(screen.findViewById(R.id.refreshLayout));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "待评价".equals(status("1007"));
            }
        });

        // With the backend stopped the refresh fails with a toast, and autoRefresh returning true
        // shows that the layout accepts a new refresh afterwards.
        backend.stop();
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        pull(refresh);
        waitForToast("网络请求失败");
        assertTrue(refresh.autoRefresh());
    }
}
