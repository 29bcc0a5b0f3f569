/*
 * Settings screen in which each row opens another screen or runs a one-off action, and a logout
 * button ends the session. Row clicks are wired in initListeners through the setting item's own
 * callback, while the logout button arrives through the @OnClick binding. Logout clears the stored
 * user, drops push notifications, tags and alias, and restarts at the login screen in a fresh
 * task.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.leon.lib.settingview.LSettingItem;
import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.presenter.base.BasePresenterImp;
import com.ixvafen.duodadasj.ui.activity.base.ToolBarActivity;
import com.ixvafen.duodadasj.utils.Bun;
import com.ixvafen.duodadasj.utils.CleanMessageUtil;
import com.ixvafen.duodadasj.utils.UserUtil;

public class SettingActivity extends ToolBarActivity {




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
  @BindView(R.id.rl_password)
  LSettingItem rlPassword;
  @BindView(R.id.rl_about)
  LSettingItem rlAbout;
  @BindView(R.id.rl_clear)
  LSettingItem rlClear;
  @BindView(R.id.rl_check)
  LSettingItem rlCheck;
  @BindView(R.id.tv_logout)
  TextView tvLogout;
  @BindView(R.id.rl_yonghu)
  LSettingItem rlYonghu;
  @BindView(R.id.rl_yinsi)
  LSettingItem rlYinsi;
  UserUtil userUtil;
  @Override
  protected int provideContentViewId() {
    return R.layout.activity_shezhi;
  }


  @Override
  public void initListeners() {
    // Every row here ignores checkState; only the click itself matters.
    rlPassword.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
      @Override
      public void click(boolean checkState) {
        startActivity(ModifyPasswordActivity.class);
      }
    });
    rlAbout.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
      @Override
      public void click(boolean checkState) {
        startActivity(AboutUsActivity.class);
      }
    });
    rlYonghu.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
      @Override
      public void click(boolean checkState) {
        // Both agreement rows open the same WebActivity and differ only in the title and the type
        // string passed in the bundle.
        startActivity(WebActivity.class,new Bun().putString("title","司机用户协议").putString("type","2").ok());
      }
    });
    rlYinsi.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
      @Override
      public void click(boolean checkState) {
        startActivity(WebActivity.class,new Bun().putString("title","司机隐私协议").putString("type","8").ok());
      }
    });
    rlClear.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
      @Override
      public void click(boolean checkState) {
        // The success toast follows unconditionally; nothing from clearAllCache is checked.
        CleanMessageUtil.clearAllCache(SettingActivity.this);
        toast("清除成功");
      }
    });
    rlCheck.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
      @Override
      public void click(boolean checkState) {
        toast("已是最新版");
      }
    });
  }

  @Override
  public BasePresenterImp createPresenter() {
    return null;
  }


  @Override
  protected CharSequence provideTitle() {
    return "设置";
  }
  @Override
  protected void initThings(Bundle savedInstanceState) {
    super.initThings(savedInstanceState);
    // Needed by the logout handler; it is created here, before any click can reach it.
    userUtil = new UserUtil(this);

  }
  @OnClick(R.id.tv_logout)
  public void onViewClicked() {
    // Stored user info goes first, so the login screen starts with no signed-in user.
    userUtil.removeUserInfo();

    JPushInterface.clearAllNotifications(this);
    JPushInterface.cleanTags(this, 200);
    // Clearing tags and alias removes the push targeting that was set for the signed-in user.
    JPushInterface.deleteAlias(this, 200);

    Intent intent = new Intent();
    intent.setClass(this, LoginActivity.class);
    // NEW_TASK together with CLEAR_TASK empties the current task before LoginActivity starts, so
    // Back cannot return to this or any earlier signed-in screen.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
  }
}
