/*
 * Binds the toolbar parts, the image views, their container layouts, the text inputs, the sure
 * button and the RecyclerView of RZChengjiActivity to views of its layout. Eleven of them, ivHead,
 * nine image views from baoxian to jiashizhengf, and tvSure, get a debouncing click listener that
 * passes the tapped view to onViewClicked, so the activity tells them apart by id. Each of those
 * eleven is also kept in a matching View field; unbind nulls every bound field of the activity
 * first and then detaches and drops those eleven listeners.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.duodadasj.R;

/**
 * Holds the activity only until unbind, which sets target to null.
 */
public class RZChengjiActivity_ViewBinding implements Unbinder {
  private RZChengjiActivity target;

  /**
   * A clickable view kept only so unbind can remove its listener; the ten fields below follow the
   * same pattern.
   */
  private View ivHeadView;

  private View baoxianView;

  private View congyeView;

  private View shenfenzhengView;

  private View shenfenzhengfView;

  private View yunshuzhengView;

  private View xingshizhengView;

  private View xingshizhengfView;

  private View jiashizhengView;

  private View jiashizhengfView;

  private View tvSureView;

  @UiThread
  public RZChengjiActivity_ViewBinding(RZChengjiActivity target) {
    // With no root view given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RZChengjiActivity_ViewBinding(final RZChengjiActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the activity's field, stored in its
    // own View field, then given a listener.
    View view;
    // Plain fields use findRequiredViewAsType, which throws when the id is absent or the view has
    // another class; the string names the field in that error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names both the field and the method, since a missing view would leave both
    // unbound.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // Each clickable view gets its own listener instance, but every one forwards the tapped view
    // to the same onViewClicked(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoxian, "field 'baoxian' and method 'onViewClicked'");
    target.baoxian = Utils.castView(view, R.id.baoxian, "field 'baoxian'", ImageView.class);
    baoxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Container layouts and text inputs are bound as plain fields, with no click handling here.
    target.llBx = Utils.findRequiredViewAsType(source, R.id.ll_bx, "field 'llBx'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.congye, "field 'congye' and method 'onViewClicked'");
    target.congye = Utils.castView(view, R.id.congye, "field 'congye'", ImageView.class);
    congyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCy = Utils.findRequiredViewAsType(source, R.id.ll_cy, "field 'llCy'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etSfz = Utils.findRequiredViewAsType(source, R.id.et_sfz, "field 'etSfz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shenfenzheng, "field 'shenfenzheng' and method 'onViewClicked'");
    target.shenfenzheng = Utils.castView(view, R.id.shenfenzheng, "field 'shenfenzheng'", ImageView.class);
    shenfenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shenfenzhengf, "field 'shenfenzhengf' and method 'onViewClicked'");
    target.shenfenzhengf = Utils.castView(view, R.id.shenfenzhengf, "field 'shenfenzhengf'", ImageView.class);
    shenfenzhengfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yunshuzheng, "field 'yunshuzheng' and method 'onViewClicked'");
    target.yunshuzheng = Utils.castView(view, R.id.yunshuzheng, "field 'yunshuzheng'", ImageView.class);
    yunshuzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llYsz = Utils.findRequiredViewAsType(source, R.id.ll_ysz, "field 'llYsz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.xingshizheng, "field 'xingshizheng' and method 'onViewClicked'");
    target.xingshizheng = Utils.castView(view, R.id.xingshizheng, "field 'xingshizheng'", ImageView.class);
    xingshizhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xingshizhengf, "field 'xingshizhengf' and method 'onViewClicked'");
    target.xingshizhengf = Utils.castView(view, R.id.xingshizhengf, "field 'xingshizhengf'", ImageView.class);
    xingshizhengfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llXsz = Utils.findRequiredViewAsType(source, R.id.ll_xsz, "field 'llXsz'", LinearLayout.class);
    target.llXszf = Utils.findRequiredViewAsType(source, R.id.ll_xszf, "field 'llXszf'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.jiashizheng, "field 'jiashizheng' and method 'onViewClicked'");
    target.jiashizheng = Utils.castView(view, R.id.jiashizheng, "field 'jiashizheng'", ImageView.class);
    jiashizhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llJsz = Utils.findRequiredViewAsType(source, R.id.ll_jsz, "field 'llJsz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.jiashizhengf, "field 'jiashizhengf' and method 'onViewClicked'");
    target.jiashizhengf = Utils.castView(view, R.id.jiashizhengf, "field 'jiashizhengf'", ImageView.class);
    jiashizhengfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llJszf = Utils.findRequiredViewAsType(source, R.id.ll_jszf, "field 'llJszf'", LinearLayout.class);
    target.etPinpai = Utils.findRequiredViewAsType(source, R.id.et_pinpai, "field 'etPinpai'", EditText.class);
    target.etChexing = Utils.findRequiredViewAsType(source, R.id.et_chexing, "field 'etChexing'", EditText.class);
    target.etCarcolor = Utils.findRequiredViewAsType(source, R.id.et_carcolor, "field 'etCarcolor'", EditText.class);
    // tvSure shares onViewClicked with the image views, so that handler has to tell it apart by
    // its id.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last and given no listener.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RZChengjiActivity target = this.target;
    // A second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, while the local copy is used to null the activity's fields below.
    this.target = null;

    // Every field set in the constructor is nulled, so the activity holds no views once the
    // binding is released.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.ivHead = null;
    target.baoxian = null;
    target.llBx = null;
    target.congye = null;
    target.llCy = null;
    target.etName = null;
    target.etSfz = null;
    target.shenfenzheng = null;
    target.shenfenzhengf = null;
    target.yunshuzheng = null;
    target.llYsz = null;
    target.xingshizheng = null;
    target.xingshizhengf = null;
    target.llXsz = null;
    target.llXszf = null;
    target.jiashizheng = null;
    target.llJsz = null;
    target.jiashizhengf = null;
    target.llJszf = null;
    target.etPinpai = null;
    target.etChexing = null;
    target.etCarcolor = null;
    target.tvSure = null;
    target.recyclerView = null;

    // The stored views are used here because the activity's own fields were just set to null;
    // detaching each listener also drops its reference to the activity.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    baoxianView.setOnClickListener(null);
    baoxianView = null;
    congyeView.setOnClickListener(null);
    congyeView = null;
    shenfenzhengView.setOnClickListener(null);
    shenfenzhengView = null;
    shenfenzhengfView.setOnClickListener(null);
    shenfenzhengfView = null;
    yunshuzhengView.setOnClickListener(null);
    yunshuzhengView = null;
    xingshizhengView.setOnClickListener(null);
    xingshizhengView = null;
    xingshizhengfView.setOnClickListener(null);
    xingshizhengfView = null;
    jiashizhengView.setOnClickListener(null);
    jiashizhengView = null;
    jiashizhengfView.setOnClickListener(null);
    jiashizhengfView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
