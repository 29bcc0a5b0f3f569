/*
 * Hosts the driver's home screen. On first creation it places ChengjiFragment when the cached
 * user's type is "2" and ChengneiFragment otherwise, and it keeps a TextToSpeech engine that speak
 * queues text on. Other code reaches it through the static mainActivity field to speak or to start
 * and stop the KeepAlive service with startReport and stopReport. A LogoutEvent on EventBus clears
 * the stored user and returns to login, and a tap on tv_menu toggles a menu whose entries open the
 * account screens or show the QR code popup.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.beans.LogoutEvent;
import com.ixvafen.duodadasj.presenter.base.BasePresenterImp;
import com.ixvafen.duodadasj.service.KeepAlive;
import com.ixvafen.duodadasj.ui.activity.base.BaseActivity;
import com.ixvafen.duodadasj.ui.fragment.ChengjiFragment;
import com.ixvafen.duodadasj.ui.fragment.ChengneiFragment;
import com.ixvafen.duodadasj.ui.popup.QrCodePop;
import com.ixvafen.duodadasj.utils.UserUtil;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Home screen: the in-city or intercity fragment for the driver's type, speech, location
 * reporting, and a menu to the account screens.
 */
public class MainActivity extends BaseActivity {

    /**
     * Set in initThings to the latest instance, giving static access to speak and the report
     * methods.
     */
    public static MainActivity mainActivity;

    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;

    TextToSpeech textToSpeech;
    UserUtil userUtil;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public BasePresenterImp createPresenter() {
        return null;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        mainActivity = this;
        // Guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        userUtil = new UserUtil(this);
        // The language is set to Chinese only when the engine reports success; otherwise the
        // engine keeps its default.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setLanguage(Locale.CHINA);
                }
            }
        });
        // On recreation the fragment manager restores the fragment it had, so replacing it again
        // would rebuild it and lose that restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, userUtil.getUser().type.equals("2") ? new ChengjiFragment() : new ChengneiFragment())
                    .commit();
        }
    }

    @Override
    public void initListeners() {

    }

    public void speak(String text) {
        if (textToSpeech != null) {
            // QUEUE_ADD plays the text after anything already queued instead of cutting it off.
            textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null);
        }
    }

    public void startReport() {
        // The shared static KeepAlive.sShouldStopService is set before the start or stop call in
        // both methods.
        KeepAlive.sShouldStopService = false;
        startService(new Intent(this, KeepAlive.class));
    }

    public void stopReport() {
        KeepAlive.sShouldStopService = true;
        stopService(new Intent(this, KeepAlive.class));
    }

    @Subscribe
    public void event(LogoutEvent event) {
        // User data is removed before LoginActivity opens, then this screen finishes.
        userUtil.removeUserInfo();
        startActivity(LoginActivity.class);
        finishActivity();
    }

    @OnClick({R.id.tv_menu, R.id.menu_myinfo, R.id.menu_wallet, R.id.menu_order, R.id.menu_system_message, R.id.menu_order_message,
            R.id.menu_credit, R.id.menu_security, R.id.menu_feedback, R.id.menu_setting, R.id.menu_qrcode})
    public void onViewClicked(View view) {
        // Any entry other than the toggle closes the menu first, so it doesn't stay open behind
        // the screen it opens.
        if (view.getId() != R.id.tv_menu) {
            llMenu.setVisibility(View.GONE);
        }
        switch (view.getId()) {
            case R.id.tv_menu:
                // Toggle: visible becomes gone, and any other state becomes visible.
                llMenu.setVisibility(llMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.menu_myinfo:
                startActivity(MyInfoActivity.class);
                break;
            case R.id.menu_wallet:
                startActivity(WalletActivity.class);
                break;
            case R.id.menu_order:
                startActivity(ChengneiOrderListActivity.class);
                break;
            case R.id.menu_system_message:
                startActivity(SystemMessageActivity.class);
                break;
            case R.id.menu_order_message:
                startActivity(OrderMessageActivity.class);
                break;
            case R.id.menu_credit:
                startActivity(CreditActivity.class);
                break;
            case R.id.menu_security:
                startActivity(SecurityCenterActivity.class);
                break;
            case R.id.menu_feedback:
                startActivity(FeedBackActivity.class);
                break;
            case R.id.menu_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.menu_qrcode:
                // This activity is passed both as the context and as the popup's second argument.
                new XPopup.Builder(this).asCustom(new QrCodePop(this, this)).show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // stop then shutdown releases the speech engine before the activity goes away.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        // Pairs with the register in initThings.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
