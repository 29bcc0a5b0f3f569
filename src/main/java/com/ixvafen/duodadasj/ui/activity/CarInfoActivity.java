/*
 * Fills seven text rows with the car fields of the user cached by UserUtil, once, when the screen
 * is set up. It sends no request and has no presenter, so the values are only as fresh as the
 * cached user. The other bound views, such as the toolbar parts and riqiLl, are held but not
 * changed here.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.model.User;
import com.ixvafen.duodadasj.presenter.base.BasePresenterImp;
import com.ixvafen.duodadasj.ui.activity.base.ToolBarActivity;
import com.ixvafen.duodadasj.utils.UserUtil;

/**
 * The logged-in driver's car details, read from the cached user.
 */
public class CarInfoActivity extends ToolBarActivity {
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.pingpai)
    TextView pingpai;
    @BindView(R.id.xinghao)
    TextView xinghao;
    @BindView(R.id.carnumber)
    TextView carnumber;
    @BindView(R.id.carcolor)
    TextView carcolor;
    @BindView(R.id.cheliangsuozaidi)
    TextView cheliangsuozaidi;
    @BindView(R.id.chezhuxingming)
    TextView chezhuxingming;
    @BindView(R.id.cheliangzhuceriqi)
    TextView cheliangzhuceriqi;
    @BindView(R.id.riqi_ll)
    RelativeLayout riqiLl;

    UserUtil userUtil;

    @Override
    protected CharSequence provideTitle() {
        return "车辆信息";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_carinfo;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        userUtil = new UserUtil(this);
        // The cached user is read once; each row then takes one field, from car_make through
        // car_join_time.
        User user = userUtil.getUser();
        pingpai.setText(user.car_make);
        xinghao.setText(user.car_type_brand);
        carnumber.setText(user.carnumber);
        carcolor.setText(user.car_color);
        cheliangsuozaidi.setText(user.car_address);
        chezhuxingming.setText(user.is_belong_name);
        cheliangzhuceriqi.setText(user.car_join_time);
    }

    @Override
    public BasePresenterImp createPresenter() {
        return null;
    }

    @Override
    public void initListeners() {

    }
}
