/*
 * Checks the wallet balance and the withdraw flow for driver 1, whose balance starts at ￥356.80.
 * shows polls until the balance label holds the expected text, so the test waits for a balance
 * that is loaded after the screen opens rather than reading it at once.
 */
package com.ixvafen.duodadasj;

import android.support.v7.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.ixvafen.duodadasj.ui.activity.BalanceDetailActivity;
import com.ixvafen.duodadasj.ui.activity.MainActivity;
import com.ixvafen.duodadasj.ui.activity.WalletActivity;
import com.ixvafen.duodadasj.ui.activity.WithDrawActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WalletTest extends AppTestBase {

    private static WalletActivity open(MainActivity main, String balance) {
        click(main, R.id.tv_menu);
        click(main, R.id.menu_wallet);
        return shows(follow(WalletActivity.class), balance);
    }

    private static WalletActivity shows(final WalletActivity wallet, final String balance) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return balance.equals(text(wallet, R.id.yue));
            }
        });
        return wallet;
    }

    @Test
    public void withdrawLowersTheBalanceAndShowsInTheHistory() {
        MainActivity main = login("13800000001", "123456");
        WalletActivity wallet = open(main, "￥356.80");
        click(wallet, R.id.tv_withdraw);
        WithDrawActivity withdraw = follow(WithDrawActivity.class);
        type(withdraw, R.id.et_money, "100");
        click(withdraw, R.id.tv_submit);
        waitForToast("提现申请已提交");
        assertTrue(withdraw.isFinishing());

        // Resumes the wallet as if returning from the withdraw screen, so it shows the new
        // balance: 356.80 - 100 = 256.80.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(wallet);
        shows(wallet, "￥256.80");
        click(wallet, R.id.tv_action);
        BalanceDetailActivity detail = follow(BalanceDetailActivity.class);
        // Six history rows are expected: the new withdraw comes first at -100.00, with a +22.50
        // entry below it.
        RecyclerView list = MessagesTest.rows(detail, 6);
        assertEquals("提现到微信", MessagesTest.row(list, 0, R.id.tv_title));
        assertEquals("-100.00", MessagesTest.row(list, 0, R.id.tv_money));
        assertEquals("+22.50", MessagesTest.row(list, 1, R.id.tv_money));
    }

    @Test
    public void withdrawNeedsAnAmountWithinTheBalance() {
        WalletActivity wallet = open(login("13800000001", "123456"), "￥356.80");
        click(wallet, R.id.tv_withdraw);
        WithDrawActivity withdraw = follow(WithDrawActivity.class);
        click(withdraw, R.id.tv_submit);
        waitForToast("请输入提现金额");
        // 356.81 is 0.01 over the balance, the smallest amount that is refused, and the withdraw
        // screen stays open.
        type(withdraw, R.id.et_money, "356.81");
        click(withdraw, R.id.tv_submit);
        waitForToast("余额不足");
        assertFalse(withdraw.isFinishing());
    }
}
