/*
 * Logs in the seeded driver 13800000002, opens the credit screen from the side menu and checks its
 * rating text and star images. The fourth star uses group65 and the fifth group64, matching a
 * four-star rating. The action button then opens the score query screen, whose title is checked.
 */
package com.ixvafen.duodadasj;

import android.widget.ImageView;

import com.ixvafen.duodadasj.ui.activity.CreditActivity;
import com.ixvafen.duodadasj.ui.activity.MainActivity;
import com.ixvafen.duodadasj.ui.activity.ResultActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CreditTest extends AppTestBase {

    @Test
    public void creditShowsTheStarsAndOpensScores() {
        MainActivity main = login("13800000002", "123456");
        click(main, R.id.tv_menu);
        click(main, R.id.menu_credit);
        CreditActivity credit = follow(CreditActivity.class);
        assertEquals("四颗星", text(credit, R.id.dengji));
        assertEquals("棒棒哒！继续保持哦", text(credit, R.id.pingjia));
        // getCreatedFromResId tells which drawable resource each star was given, since the two
        // images cannot be told apart by looking at the view.
        assertEquals(R.drawable.group65, shadowOf(((ImageView) credit.findViewById(R.id.star4)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.group64, shadowOf(((ImageView) credit.findViewById(R.id.star5)).getDrawable()).getCreatedFromResId());
        click(credit, R.id.tv_action);
        ResultActivity result = follow(ResultActivity.class);
        assertEquals("成绩查询", text(result, R.id.tv_title));
    }
}
