/*
 * Entry screen that routes the user. Logged-in users go to MainActivity. On a first launch a
 * FirstTipPop is shown, and a FirstTipEvent later clears the first-launch flag and opens login; on
 * other launches logged-out users go straight to LoginActivity. The activity registers with
 * EventBus in initThings and unregisters in onDestroy so the handler can receive that event.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.beans.FirstTipEvent;
import com.ixvafen.duodadasj.presenter.base.BasePresenterImp;
import com.ixvafen.duodadasj.ui.activity.base.BaseActivity;
import com.ixvafen.duodadasj.ui.popup.FirstTipPop;
import com.ixvafen.duodadasj.utils.NetworkUtil;
import com.ixvafen.duodadasj.utils.SPUtils;
import com.ixvafen.duodadasj.utils.UserUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FlashActivity extends BaseActivity {

    @BindView(R.id.iv_adv)
    ImageView ivAdv;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;

    CountDownTimer countDownTimer;
    UserUtil userUtil;
    boolean isFirst;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The isRegistered check avoids registering the same instance twice, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Defaults to true, so a device that never stored the flag counts as a first launch until
        // the event handler writes false.
        isFirst = SPUtils.getInstance().getBoolean("isFirst", true);
        userUtil = new UserUtil(this);
        // When the network type is -1 only a toast is shown and no navigation happens, so this
        // screen stays open.
        if (NetworkUtil.getNetWorkType(this) == -1) {
            toast("当前无网络");
        } else {
            into();
        }
    }

    private void into() {
        if (userUtil.isLogin()) {
            startActivity(MainActivity.class);
            finishActivity();
        } else {
            if (isFirst) {
                // Outside touches do not dismiss the popup, so it cannot be closed by tapping
                // around it.
                new XPopup.Builder(FlashActivity.this)
                        .dismissOnTouchOutside(false)
                        .asCustom(new FirstTipPop(this))
                        .show();
            } else {
                startActivity(LoginActivity.class);
                finishActivity();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void event(FirstTipEvent event) {
        // Stores false so later launches skip the popup and go straight to login.
        SPUtils.getInstance().put("isFirst", false);
        startActivity(LoginActivity.class);
        finishActivity();
    }


    @Override
    public BasePresenterImp createPresenter() {
        return null;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_flash;
    }

}
