/*
 * Logs in the seeded driver 13800000001, opens feedback from the side menu and checks that
 * submitting with no topic chosen is refused. It then chooses topics by tapping rows and submits.
 * The backend's stored feedback must name that user and hold exactly the chosen topic titles,
 * joined by a comma in row order.
 */
package com.ixvafen.duodadasj;

import android.support.v7.widget.RecyclerView;

import com.ixvafen.duodadasj.ui.activity.FeedBackActivity;
import com.ixvafen.duodadasj.ui.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FeedBackTest extends AppTestBase {

    @Test
    public void chosenTopicsAreSubmitted() {
        MainActivity main = login("13800000001", "123456");
        click(main, R.id.tv_menu);
        click(main, R.id.menu_feedback);
        FeedBackActivity feedback = follow(FeedBackActivity.class);
        RecyclerView tags = MessagesTest.rows(feedback, 6);
        assertEquals("服务态度", MessagesTest.row(tags, 0, R.id.tv_title));
        click(feedback, R.id.tv_sure);
        waitForToast("请选择内容");

        // Row 1 is tapped twice, which turns it on and off again. So only rows 0 and 2 stay
        // chosen, and the stored content lists just two topics.
        tags.findViewHolderForAdapterPosition(0).itemView.performClick();
        for (int i = 0; i < 2; i++) {
            MessagesTest.row(tags, 1, R.id.tv_title);
            tags.findViewHolderForAdapterPosition(1).itemView.performClick();
        }
        MessagesTest.row(tags, 2, R.id.tv_title);
        tags.findViewHolderForAdapterPosition(2).itemView.performClick();
        click(feedback, R.id.tv_sure);
        waitForToast("提交成功，感谢您的反馈");
        assertTrue(feedback.isFinishing());
        // The stored feedback is the assertion message, so a failure shows what was actually sent.
        assertTrue(backend.feedback(), backend.feedback().contains("\"userid\":\"1\",\"content\":\"服务态度,订单问题\""));
    }
}
