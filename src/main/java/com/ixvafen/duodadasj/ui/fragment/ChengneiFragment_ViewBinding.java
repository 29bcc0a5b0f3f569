/*
 * Connects ChengneiFragment's view fields to views looked up by id in the given layout root, and
 * routes taps on seven of them to target.onViewClicked. The constructor finds each required view,
 * casts it to its field's type, and keeps a private reference to each clickable view so unbind can
 * detach its listener. unbind nulls every field on the fragment and every kept view, and works
 * only once. A second call finds target null and throws.
 */
package com.ixvafen.duodadasj.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixvafen.duodadasj.R;

public class ChengneiFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is the marker the repeat-call guard checks.
   */
  private ChengneiFragment target;

  /**
   * Kept only so unbind can remove the click listeners, which hold a reference to the fragment.
   */
  private View llChengjiaoView;
  private View llLiushuiView;
  private View llJiedanView;
  private View llShichangView;
  private View ivModelView;
  private View ivXiabanView;
  private View ivTingdanView;

  /**
   * Any required id missing from source makes the lookup fail with the description string passed
   * to it. A layout change that drops one of these ids therefore fails here instead of later.
   */
  @UiThread
  public ChengneiFragment_ViewBinding(final ChengneiFragment target, View source) {
    this.target = target;

    target.tvChengjiao = Utils.findRequiredViewAsType(source, R.id.tv_chengjiao, "field 'tvChengjiao'", TextView.class);
    View view;
    // The description names both the field and onViewClicked, so a missing-view error points at
    // both users of the view.
    view = Utils.findRequiredView(source, R.id.ll_chengjiao, "field 'llChengjiao' and method 'onViewClicked'");
    target.llChengjiao = Utils.castView(view, R.id.ll_chengjiao, "field 'llChengjiao'", LinearLayout.class);
    llChengjiaoView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the main thread has
    // handled the first one. A double tap therefore produces one onViewClicked, which matters for
    // the OPEN_CAR posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLiushui = Utils.findRequiredViewAsType(source, R.id.tv_liushui, "field 'tvLiushui'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_liushui, "field 'llLiushui' and method 'onViewClicked'");
    target.llLiushui = Utils.castView(view, R.id.ll_liushui, "field 'llLiushui'", LinearLayout.class);
    llLiushuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJiedan = Utils.findRequiredViewAsType(source, R.id.tv_jiedan, "field 'tvJiedan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jiedan, "field 'llJiedan' and method 'onViewClicked'");
    target.llJiedan = Utils.castView(view, R.id.ll_jiedan, "field 'llJiedan'", LinearLayout.class);
    llJiedanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShichang = Utils.findRequiredViewAsType(source, R.id.tv_shichang, "field 'tvShichang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shichang, "field 'llShichang' and method 'onViewClicked'");
    target.llShichang = Utils.castView(view, R.id.ll_shichang, "field 'llShichang'", LinearLayout.class);
    llShichangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two RecyclerViews are bound as fields only and get no click listener.
    target.recyclerViewDaichuli = Utils.findRequiredViewAsType(source, R.id.recyclerView_daichuli, "field 'recyclerViewDaichuli'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_model, "field 'ivModel' and method 'onViewClicked'");
    target.ivModel = Utils.castView(view, R.id.iv_model, "field 'ivModel'", ImageView.class);
    ivModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xiaban, "field 'ivXiaban' and method 'onViewClicked'");
    target.ivXiaban = Utils.castView(view, R.id.iv_xiaban, "field 'ivXiaban'", ImageView.class);
    ivXiabanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tingdan, "field 'ivTingdan' and method 'onViewClicked'");
    target.ivTingdan = Utils.castView(view, R.id.iv_tingdan, "field 'ivTingdan'", ImageView.class);
    ivTingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChengneiFragment target = this.target;
    // Guards against a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these stops the fragment from holding views after its view hierarchy has gone.
    target.tvChengjiao = null;
    target.llChengjiao = null;
    target.tvLiushui = null;
    target.llLiushui = null;
    target.tvJiedan = null;
    target.llJiedan = null;
    target.tvShichang = null;
    target.llShichang = null;
    target.recyclerViewDaichuli = null;
    target.recyclerView = null;
    target.ivModel = null;
    target.ivXiaban = null;
    target.ivTingdan = null;
    target.refreshLayout = null;

    // Removing each listener drops the reference its anonymous class holds to the fragment. Each
    // kept view is then cleared as well.
    llChengjiaoView.setOnClickListener(null);
    llChengjiaoView = null;
    llLiushuiView.setOnClickListener(null);
    llLiushuiView = null;
    llJiedanView.setOnClickListener(null);
    llJiedanView = null;
    llShichangView.setOnClickListener(null);
    llShichangView = null;
    ivModelView.setOnClickListener(null);
    ivModelView = null;
    ivXiabanView.setOnClickListener(null);
    ivXiabanView = null;
    ivTingdanView.setOnClickListener(null);
    ivTingdanView = null;
  }
}
