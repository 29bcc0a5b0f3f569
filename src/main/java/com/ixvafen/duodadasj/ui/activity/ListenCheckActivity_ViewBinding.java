/*
 * Assigns ListenCheckActivity's bound fields from views found in the layout with ButterKnife, and
 * connects clicks on the sure view to the activity's no-argument onViewClicked(). The constructor
 * must run before any check touches its status TextView. unbind() reverses the binding exactly
 * once, clearing every field and the click listener.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.duodadasj.R;

public class ListenCheckActivity_ViewBinding implements Unbinder {
  private ListenCheckActivity target;

  /**
   * Kept so unbind() can detach the listener from the same view instance it was set on.
   */
  private View sureView;

  @UiThread
  public ListenCheckActivity_ViewBinding(ListenCheckActivity target) {
    // The decor view is the lookup root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListenCheckActivity_ViewBinding(final ListenCheckActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // These five status views hold the check results; a layout without any one of these ids fails
    // here with an exception instead of a later null.
    target.checkStatus = Utils.findRequiredViewAsType(source, R.id.check_status, "field 'checkStatus'", TextView.class);
    target.netStatus = Utils.findRequiredViewAsType(source, R.id.net_status, "field 'netStatus'", TextView.class);
    target.dingweiStatus = Utils.findRequiredViewAsType(source, R.id.dingwei_status, "field 'dingweiStatus'", TextView.class);
    target.zhanghaoStatus = Utils.findRequiredViewAsType(source, R.id.zhanghao_status, "field 'zhanghaoStatus'", TextView.class);
    target.tingdanStatus = Utils.findRequiredViewAsType(source, R.id.tingdan_status, "field 'tingdanStatus'", TextView.class);
    // Looked up as a plain View first, so the same reference can both be cast into the field and
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureView = view;
    // The debouncing listener ignores taps in quick succession, on top of the activity turning off
    // clickability while a check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListenCheckActivity target = this.target;
    // A second unbind() throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.checkStatus = null;
    target.netStatus = null;
    target.dingweiStatus = null;
    target.zhanghaoStatus = null;
    target.tingdanStatus = null;
    target.sure = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
