/*
 * Binds MainActivity's menu toggle text and menu container, and sends clicks from all eleven ids
 * in CLICK_IDS to onViewClicked through one shared listener. The clicked views are kept in
 * clickViews, index for index with CLICK_IDS, so unbind can detach the listener from each and drop
 * the references.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.duodadasj.R;

/**
 * ButterKnife binding for MainActivity: the menu toggle, the menu list, and each menu entry's
 * click sent to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private static final int[] CLICK_IDS = {R.id.tv_menu, R.id.menu_myinfo, R.id.menu_wallet, R.id.menu_order,
      R.id.menu_system_message, R.id.menu_order_message, R.id.menu_credit, R.id.menu_security,
      R.id.menu_feedback, R.id.menu_setting, R.id.menu_qrcode};

  private MainActivity target;

  private View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    // One listener serves every id, and onViewClicked tells them apart by the view's id;
    // ButterKnife's debouncing base filters out rapid repeated clicks.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    for (int i = 0; i < CLICK_IDS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMenu = null;
    target.llMenu = null;

    // Walks the same indices filled in the constructor, so every stored view loses its listener.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
