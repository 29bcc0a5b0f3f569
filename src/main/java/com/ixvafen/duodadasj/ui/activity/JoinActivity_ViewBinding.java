/*
 * Binds the join screen's views into JoinActivity fields with ButterKnife and sends clicks on
 * tv_chengnei and tv_chengji to the activity's onViewClicked(View). The constructor looks up each
 * required view by id and assigns it. It keeps the two clickable views in this object so that
 * unbind() can detach their listeners. unbind() then nulls every bound field and may run only
 * once.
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

public class JoinActivity_ViewBinding implements Unbinder {
  private JoinActivity target;

  /**
   * Held only so unbind() can remove the click listener from this exact view; the target's own
   * field is nulled separately.
   */
  private View tvChengneiView;

  private View tvChengjiView;

  @UiThread
  public JoinActivity_ViewBinding(JoinActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinActivity_ViewBinding(final JoinActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here, at bind time, rather than later when
    // the field is used.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_chengnei, "field 'tvChengnei' and method 'onViewClicked'");
    target.tvChengnei = Utils.castView(view, R.id.tv_chengnei, "field 'tvChengnei'", TextView.class);
    tvChengneiView = view;
    // Both views share the same handler, so onViewClicked must tell them apart by the view passed
    // in; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chengji, "field 'tvChengji' and method 'onViewClicked'");
    target.tvChengji = Utils.castView(view, R.id.tv_chengji, "field 'tvChengji'", TextView.class);
    tvChengjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinActivity target = this.target;
    // A second unbind() is rejected, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.tvChengnei = null;
    target.tvChengji = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    tvChengneiView.setOnClickListener(null);
    tvChengneiView = null;
    tvChengjiView.setOnClickListener(null);
    tvChengjiView = null;
  }
}
