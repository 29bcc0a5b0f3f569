/*
 * Opens the rating screen directly with an order id and avatar, as the order screens would, and
 * checks it against the backend's stored order. A submit without stars is refused and leaves the
 * order unrated. A chosen rating is stored as driver_ping 1 with its star count. An order the
 * backend has not completed keeps the screen open after the refusal toast.
 */
package com.ixvafen.duodadasj;

import android.content.Intent;
import android.widget.ImageView;

import com.ixvafen.duodadasj.ui.activity.EvaluationActivity;
import com.ixvafen.duodadasj.utils.Bun;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EvaluationTest extends AppTestBase {

    /** Opens the rating screen with the Bundle the order screens build. */
    private static EvaluationActivity open(String orderId, String avatar) {
        // The screen reads its order id and avatar from a Bundle under "data", built with Bun.
        return start(EvaluationActivity.class, new Intent(RuntimeEnvironment.getApplication(), EvaluationActivity.class)
                .putExtra("data", new Bun().putString("photo", avatar).putString("id", orderId).ok()));
    }

    private static int star(EvaluationActivity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void starsAreRequiredAndTheRatingReachesTheOrder() {
        final EvaluationActivity activity = open("1004", "uploads/avatar_u101.png");
        click(activity, R.id.sure);
        waitForToast("请先选择评价等级");
        // The refused submit left the stored order unrated, with driver_ping still 0.
        assertTrue(backend.order("1004").contains("\"driver_ping\":0"));

        click(activity, R.id.star5);
        // The last tap wins. After star5 then star3, the third star shows group65 and the fourth
        // group64, so three stars are chosen.
        click(activity, R.id.star3);
        assertEquals(R.drawable.group65, star(activity, R.id.star3));
        assertEquals(R.drawable.group64, star(activity, R.id.star4));
        click(activity, R.id.sure);
        waitForToast("评价成功");
        assertTrue(activity.isFinishing());
        assertTrue(backend.order("1004").contains("\"driver_ping\":1"));
        // The order is marked rated and stores the three stars the second tap chose, not the five
        // from the first.
        assertTrue(backend.order("1004").contains("\"driver_star\":3"));
    }

    @Test
    public void aRefusedRatingKeepsTheScreenOpen() {
        EvaluationActivity activity = open("1003", "uploads/avatar_u103.png");
        click(activity, R.id.star4);
        click(activity, R.id.sure);
        // Order 1003 is one the backend refuses, so the toast comes from the server's answer and
        // the screen stays open.
        waitForToast("订单尚未完成，暂不能评价");
        assertFalse(activity.isFinishing());
    }
}
