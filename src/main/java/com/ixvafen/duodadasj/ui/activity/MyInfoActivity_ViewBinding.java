/*
 * Butter Knife binder for MyInfoActivity. The constructor finds each bound view in the given root,
 * stores it in the matching activity field, and attaches debounced click listeners to the sex, age
 * and verification rows; those listeners forward to onViewClicked. unbind undoes all of this: it
 * clears every field, removes the three listeners, and may be called only once.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.duodadasj.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binder as cleared.
   */
  private MyInfoActivity target;

  /**
   * The raw clickable views are kept so unbind can detach their listeners even after the
   * activity's fields are nulled.
   */
  private View xingbieLayoutView;
  private View nianlingLayoutView;
  private View llSmrzView;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // With only the activity given, views are searched in the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, so a
    // layout change that drops one of these ids fails here at bind time.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.xingbie = Utils.findRequiredViewAsType(source, R.id.xingbie, "field 'xingbie'", TextView.class);
    // Clickable rows are found and cast in two steps, so the same view object can be stored for
    // listener removal and used for the field.
    view = Utils.findRequiredView(source, R.id.xingbie_layout, "field 'xingbieLayout' and method 'onViewClicked'");
    target.xingbieLayout = Utils.castView(view, R.id.xingbie_layout, "field 'xingbieLayout'", LinearLayout.class);
    xingbieLayoutView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap opens one picker rather
    // than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nianling = Utils.findRequiredViewAsType(source, R.id.nianling, "field 'nianling'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nianling_layout, "field 'nianlingLayout' and method 'onViewClicked'");
    target.nianlingLayout = Utils.castView(view, R.id.nianling_layout, "field 'nianlingLayout'", LinearLayout.class);
    nianlingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phonenumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", TextView.class);
    target.phonenumberLayout = Utils.findRequiredViewAsType(source, R.id.phonenumber_layout, "field 'phonenumberLayout'", LinearLayout.class);
    target.tvRzContent = Utils.findRequiredViewAsType(source, R.id.tv_rz_content, "field 'tvRzContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_smrz, "field 'llSmrz' and method 'onViewClicked'");
    target.llSmrz = Utils.castView(view, R.id.ll_smrz, "field 'llSmrz'", LinearLayout.class);
    llSmrzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.photo = null;
    target.tvName = null;
    target.llName = null;
    target.xingbie = null;
    target.xingbieLayout = null;
    target.nianling = null;
    target.nianlingLayout = null;
    target.phonenumber = null;
    target.phonenumberLayout = null;
    target.tvRzContent = null;
    target.llSmrz = null;

    // Removing the listeners stops the rows from keeping a reference back to the activity through
    // target.
    xingbieLayoutView.setOnClickListener(null);
    xingbieLayoutView = null;
    nianlingLayoutView.setOnClickListener(null);
    nianlingLayoutView = null;
    llSmrzView.setOnClickListener(null);
    llSmrzView = null;
  }
}
