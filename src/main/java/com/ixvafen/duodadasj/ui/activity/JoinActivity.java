/*
 * Lets a driver choose between two sign-up kinds and opens the registration screen for the chosen
 * one, passing on the coordinates this screen was launched with.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.presenter.base.BasePresenterImp;
import com.ixvafen.duodadasj.ui.activity.base.ToolBarActivity;
import com.ixvafen.duodadasj.utils.Bun;

public class JoinActivity extends ToolBarActivity{
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_chengnei)
    TextView tvChengnei;
    @BindView(R.id.tv_chengji)
    TextView tvChengji;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;


    /**
     * Coordinates kept as strings, taken from the launching intent and passed on unchanged.
     */
    String lat,lng;
    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Expects a "data" bundle extra. getBundleExtra returns null when that extra is absent,
        // and the next line would then throw.
        super.initThings(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("data");
        lat = bundle.getString("lat");
        lng = bundle.getString("lng");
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
        return R.layout.activity_jiameng;
    }

    @Override
    protected CharSequence provideTitle() {
        return "司机加盟";
    }

    /**
     * The two options differ only in the "type" value, "1" or "2", which is handed to
     * RegisterActivity along with the same lat and lng.
     */
    @OnClick({R.id.tv_chengnei, R.id.tv_chengji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_chengnei:
                startActivity(RegisterActivity.class,new Bun().putString("type","1").putString("lat",lat).putString("lng",lng).ok());
                break;
            case R.id.tv_chengji:
                startActivity(RegisterActivity.class,new Bun().putString("type","2").putString("lat",lat).putString("lng",lng).ok());
                break;
        }
    }


}
