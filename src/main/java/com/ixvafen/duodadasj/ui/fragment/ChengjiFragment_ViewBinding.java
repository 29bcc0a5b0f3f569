/*
 * Links ChengjiFragment's annotated fields to views found by id in the inflated layout, and sends
 * clicks on seven of those views to onViewClicked. The constructor looks up every view on source.
 * Views that take clicks are kept in the fields here so unbind can remove their listeners later.
 * unbind clears the fragment's fields and these stored views, and may run only once per binding.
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

public class ChengjiFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ChengjiFragment target;

  /**
   * Each clickable view is kept here because unbind must detach its listener after the fragment's
   * own field has been set to null.
   */
  private View llChengjiaoClick;

  private View llLiushuiClick;

  private View llJiedanClick;

  private View llShichangClick;

  private View ivModelClick;

  private View ivXiabanClick;

  private View ivTingdanClick;

  @UiThread
  public ChengjiFragment_ViewBinding(final ChengjiFragment target, View source) {
    this.target = target;

    View view;
    // Looks the view up and casts it in one step. The quoted description names the field in the
    // exception thrown if the id is missing or the type is wrong.
    target.tvChengjiao = Utils.findRequiredViewAsType(source, R.id.tv_chengjiao, "field 'tvChengjiao'", TextView.class);
    // Clickable views are found once, then cast into the field, stored for unbind and given a
    // listener. The description names both the field and the method for any error.
    view = Utils.findRequiredView(source, R.id.ll_chengjiao, "field 'llChengjiao' and method 'onViewClicked'");
    target.llChengjiao = Utils.castView(view, R.id.ll_chengjiao, "field 'llChengjiao'", LinearLayout.class);
    llChengjiaoClick = view;
    // The debouncing listener swallows further clicks that arrive right after one it has just
    // handled. This stops a double tap from posting the same duty request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLiushui = Utils.findRequiredViewAsType(source, R.id.tv_liushui, "field 'tvLiushui'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_liushui, "field 'llLiushui' and method 'onViewClicked'");
    target.llLiushui = Utils.castView(view, R.id.ll_liushui, "field 'llLiushui'", LinearLayout.class);
    llLiushuiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvJiedan = Utils.findRequiredViewAsType(source, R.id.tv_jiedan, "field 'tvJiedan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jiedan, "field 'llJiedan' and method 'onViewClicked'");
    target.llJiedan = Utils.castView(view, R.id.ll_jiedan, "field 'llJiedan'", LinearLayout.class);
    llJiedanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvShichang = Utils.findRequiredViewAsType(source, R.id.tv_shichang, "field 'tvShichang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shichang, "field 'llShichang' and method 'onViewClicked'");
    target.llShichang = Utils.castView(view, R.id.ll_shichang, "field 'llShichang'", LinearLayout.class);
    llShichangClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These three views receive no click listener, so only a field is set for each of them.
    target.recyclerViewDaichuli = Utils.findRequiredViewAsType(source, R.id.recyclerView_daichuli, "field 'recyclerViewDaichuli'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_model, "field 'ivModel' and method 'onViewClicked'");
    target.ivModel = Utils.castView(view, R.id.iv_model, "field 'ivModel'", ImageView.class);
    ivModelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The off-duty and on-duty icons are bound the same way. onViewClicked chooses between them by
    // view id.
    view = Utils.findRequiredView(source, R.id.iv_xiaban, "field 'ivXiaban' and method 'onViewClicked'");
    target.ivXiaban = Utils.castView(view, R.id.iv_xiaban, "field 'ivXiaban'", ImageView.class);
    ivXiabanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tingdan, "field 'ivTingdan' and method 'onViewClicked'");
    target.ivTingdan = Utils.castView(view, R.id.iv_tingdan, "field 'ivTingdan'", ImageView.class);
    ivTingdanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChengjiFragment target = this.target;
    // A second call throws instead of failing with a null pointer further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its layout is gone. Any
    // later use of these fields in the fragment then hits null.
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
    target.refreshLayout = null;
    target.ivModel = null;
    target.ivXiaban = null;
    target.ivTingdan = null;

    // Each listener captures target, so it is removed before the stored view reference is dropped.
    llChengjiaoClick.setOnClickListener(null);
    llChengjiaoClick = null;
    llLiushuiClick.setOnClickListener(null);
    llLiushuiClick = null;
    llJiedanClick.setOnClickListener(null);
    llJiedanClick = null;
    llShichangClick.setOnClickListener(null);
    llShichangClick = null;
    ivModelClick.setOnClickListener(null);
    ivModelClick = null;
    ivXiabanClick.setOnClickListener(null);
    ivXiabanClick = null;
    ivTingdanClick.setOnClickListener(null);
    ivTingdanClick = null;
  }
}
