/*
 * Offers three emergency shortcuts, and each click opens the phone's dialer with a fixed number
 * filled in. Clicks arrive through the @OnClick binding, so initListeners and initThings add
 * nothing, and no presenter is created.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.presenter.base.BasePresenterImp;
import com.ixvafen.duodadasj.ui.activity.base.ToolBarActivity;

public class SecurityCenterActivity extends ToolBarActivity {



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
  @BindView(R.id.ll_police)
  LinearLayout llPolice;
  @BindView(R.id.ll_hospital)
  LinearLayout llHospital;
  @BindView(R.id.ll_save)
  LinearLayout llSave;

  @Override
  protected int provideContentViewId() {
    return R.layout.activity_securitycenter;
  }


  /**
   * Left empty because the three rows are wired by the generated binding rather than here.
   */
  @Override
  public void initListeners() {

  }



  @Override
  public BasePresenterImp createPresenter() {
    return null;
  }


  @Override
  protected CharSequence provideTitle() {
    return "安全中心";
  }
  @Override
  protected void initThings(Bundle savedInstanceState) {
    super.initThings(savedInstanceState);

  }
  /**
   * ACTION_DIAL only fills in the dialer and leaves placing the call to the user, so no call
   * permission is needed. The three cases differ only in the number.
   */
  @OnClick({R.id.ll_police, R.id.ll_hospital, R.id.ll_save})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_police:
        //拨打110报警
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:110")));
        break;
      case R.id.ll_hospital:
        //拨打120急救
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:120")));
        break;
      case R.id.ll_save:
        //拨打122救援
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:122")));
        break;
    }
  }
}
