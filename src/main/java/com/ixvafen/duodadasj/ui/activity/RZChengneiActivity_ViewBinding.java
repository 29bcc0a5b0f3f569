/*
 * Binds the views of the layout shown by RZChengneiActivity into that activity's fields and routes
 * taps on ten of them to its single onViewClicked method; unbind undoes both. The constructors
 * resolve every view at once and throw on the first required id that is missing or of the wrong
 * type. A binding must be created after the activity's content view is set and unbound once, when
 * the views are no longer needed. The ten view fields of this class keep the clickable views so
 * that unbind can detach their listeners.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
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

public class RZChengneiActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind; a null value marks the binding as cleared, so a second unbind call
   * throws.
   */
  private RZChengneiActivity target;

  /**
   * Each of these View fields keeps a clickable view so unbind can remove its listener, because
   * the matching fields on the activity are nulled first.
   */
  private View ivHeadView;

  private View shenfenzhengView;

  private View shenfenzhengfView;

  private View xingshizhengView;

  private View xingshizhengfView;

  private View jiashizhengView;

  private View jiashizhengfView;

  private View yunshuzhengView;

  private View baoxianView;

  private View tvSureView;

  /**
   * The root is the window's decor view, so the content view must already be inflated, or the
   * first required lookup fails with an exception that names the field.
   */
  @UiThread
  public RZChengneiActivity_ViewBinding(RZChengneiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RZChengneiActivity_ViewBinding(final RZChengneiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the id under source and casts it; the quoted description is
    // used only in the exception message when the view is missing or has the wrong type.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // Clickable views are found and cast in two steps so the uncast View can be kept in ivHeadView
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // Butter Knife's DebouncingOnClickListener shares one enabled flag across all its instances
    // and re-enables it on the next posted main-thread task, so a second tap that lands before
    // then is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same activity method, which has to tell them apart by the
        // id of the view it is passed.
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.xingshizheng, "field 'xingshizheng' and method 'onViewClicked'");
    target.xingshizheng = Utils.castView(view, R.id.xingshizheng, "field 'xingshizheng'", ImageView.class);
    xingshizhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row layouts such as llXsz are bound as fields only and get no listener.
    target.llXsz = Utils.findRequiredViewAsType(source, R.id.ll_xsz, "field 'llXsz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.xingshizhengf, "field 'xingshizhengf' and method 'onViewClicked'");
    target.xingshizhengf = Utils.castView(view, R.id.xingshizhengf, "field 'xingshizhengf'", ImageView.class);
    xingshizhengfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.baoxian, "field 'baoxian' and method 'onViewClicked'");
    target.baoxian = Utils.castView(view, R.id.baoxian, "field 'baoxian'", ImageView.class);
    baoxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBx = Utils.findRequiredViewAsType(source, R.id.ll_bx, "field 'llBx'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etSfz = Utils.findRequiredViewAsType(source, R.id.et_sfz, "field 'etSfz'", EditText.class);
    target.etChexing = Utils.findRequiredViewAsType(source, R.id.et_chexing, "field 'etChexing'", EditText.class);
    target.etCarcolor = Utils.findRequiredViewAsType(source, R.id.et_carcolor, "field 'etCarcolor'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // statusBarView is bound as a plain View with no cast, so any view type under that id is
    // accepted.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    // Lookups run in this order, so if an id is missing, fields bound earlier stay set and later
    // ones are never bound.
    target.etPinpai = Utils.findRequiredViewAsType(source, R.id.et_pinpai, "field 'etPinpai'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RZChengneiActivity target = this.target;
    // Guards against unbinding twice: the first call has already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call hits the guard above even if a later step
    // throws.
    this.target = null;

    // Dropping the activity's references to its views lets them be collected once the activity is
    // gone.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.ivHead = null;
    target.shenfenzheng = null;
    target.shenfenzhengf = null;
    target.xingshizheng = null;
    target.llXsz = null;
    target.xingshizhengf = null;
    target.llXszf = null;
    target.jiashizheng = null;
    target.llJsz = null;
    target.jiashizhengf = null;
    target.llJszf = null;
    target.yunshuzheng = null;
    target.llYsz = null;
    target.baoxian = null;
    target.llBx = null;
    target.etName = null;
    target.etSfz = null;
    target.etChexing = null;
    target.etCarcolor = null;
    target.tvSure = null;
    target.statusBarView = null;
    target.etPinpai = null;

    // The anonymous listeners capture the final target, so detaching them stops each view from
    // keeping the activity reachable.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    shenfenzhengView.setOnClickListener(null);
    shenfenzhengView = null;
    shenfenzhengfView.setOnClickListener(null);
    shenfenzhengfView = null;
    xingshizhengView.setOnClickListener(null);
    xingshizhengView = null;
    xingshizhengfView.setOnClickListener(null);
    xingshizhengfView = null;
    jiashizhengView.setOnClickListener(null);
    jiashizhengView = null;
    jiashizhengfView.setOnClickListener(null);
    jiashizhengfView = null;
    yunshuzhengView.setOnClickListener(null);
    yunshuzhengView = null;
    baoxianView.setOnClickListener(null);
    baoxianView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
