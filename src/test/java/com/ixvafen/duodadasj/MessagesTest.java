/*
 * Tests the system-message and order-message lists. It checks paging, pull-to-refresh, and how
 * they recover after a network failure. rows() polls until the adapter holds an exact number of
 * rows. row() then waits until the RecyclerView has laid out the row at a position before reading
 * a text view from it. Scrolling to the last row is what triggers loading the next page. A refresh
 * goes back to the first page.
 */
package com.ixvafen.duodadasj;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixvafen.duodadasj.ui.activity.MainActivity;
import com.ixvafen.duodadasj.ui.activity.OrderMessageActivity;
import com.ixvafen.duodadasj.ui.activity.SystemMessageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MessagesTest extends AppTestBase {

    /** Waits until the list holds the given number of rows. */
    static RecyclerView rows(Activity activity, final int count) {
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter is set only after the first reply, so a null adapter means the list
                // is still loading.
                return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
            }
        });
        return list;
    }

    /** The text of a view in the row at the given position, once the list has laid it out. */
    static String row(final RecyclerView list, final int position, int id) {
        // A row has no view holder until the list has laid it out after scrolling, so reading it
        // at once could fail.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.findViewHolderForAdapterPosition(position) != null;
            }
        });
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void systemMessagesShowTheFirstPageThenLoadMore() {
        MainActivity main = login("13800000001", "123456");
        click(main, R.id.tv_menu);
        click(main, R.id.menu_system_message);
        SystemMessageActivity messages = follow(SystemMessageActivity.class);
        // The first page holds ten system messages. Scrolling to the tenth loads one more row.
        RecyclerView list = rows(messages, 10);
        assertEquals("春运出行提示", row(list, 0, R.id.biaoti));
        list.scrollToPosition(9);
        rows(messages, 11);
        list.scrollToPosition(10);
        assertEquals("欢迎加入", row(list, 10, R.id.biaoti));
        ((SmartRefreshLayout) messages.findViewById(R.id.refreshLayout)).autoRefresh();
        // Refreshing replaces the loaded pages with the first page, so the count drops from 11
        // back to 10.
        list = rows(messages, 10);
        assertEquals("春运出行提示", row(list, 0, R.id.biaoti));
    }

    @Test
    public void aFailedLoadMoreIsToldAndTheNextOneAsksForTheSamePage() throws Exception {
        MainActivity main = login("13800000001", "123456");
        click(main, R.id.tv_menu);
        click(main, R.id.menu_system_message);
        SystemMessageActivity messages = follow(SystemMessageActivity.class);
        RecyclerView list = rows(messages, 10);
        // With the backend stopped, scrolling to the last row makes the load-more fail with a
        // toast, and the list stays at ten rows.
        backend.stop();
        list.scrollToPosition(9);
        waitForToast("网络请求失败");
        // the network is back: the driver scrolls up and down to the end again
        backend = startBackendForApp();
        // Each row() call waits for that position to be laid out before scrolling on. The list
        // thereby reaches its last row again and asks for the next page.
        for (int p : new int[]{0, 3, 6, 9}) {
            list.scrollToPosition(p);
            row(list, p, R.id.biaoti);
        }
        list = rows(messages, 11);
        list.scrollToPosition(10);
        assertEquals("欢迎加入", row(list, 10, R.id.biaoti));
    }

    @Test
    public void orderMessagesAreTheDriversOwnAndRefresh() {
        MainActivity main = login("13800000001", "123456");
        click(main, R.id.tv_menu);
        click(main, R.id.menu_order_message);
        OrderMessageActivity messages = follow(OrderMessageActivity.class);
        RecyclerView list = rows(messages, 3);
        assertEquals("订单1004乘客已支付22.50元，已计入余额", row(list, 0, R.id.neirong));
        // Paying order "1007" adds a message. After a refresh it shows first in the list, and the
        // list grows from 3 to 4 rows.
        backend.pay("1007");
        ((SmartRefreshLayout) messages.findViewById(R.id.refreshLayout)).autoRefresh();
        list = rows(messages, 4);
        assertEquals("订单1007乘客已支付16.00元，已计入余额", row(list, 0, R.id.neirong));

        backend.stop();
        SmartRefreshLayout refresh = messages.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        waitForToast("网络请求失败");
        // autoRefresh returns true only when a new refresh can start, which shows the failed
        // refresh was ended.
        assertTrue(refresh.autoRefresh());
    }
}
