/*
 * Binds thirty views of a ChengjiOrderDetailActivity's window to fields of the activity. It also
 * wires six of them (imgBack, ivBaojing, phone, zhedie, daohang, sure) so that a click calls the
 * activity's single onViewClicked method with the clicked view. Because every click goes to that
 * one method, the activity has to tell the six apart by the view it receives. The binding keeps
 * its own references to the six clickable views, because unbind nulls the activity's fields first
 * and still needs the views afterwards to detach their listeners. Unbind may run only once; a
 * second call throws.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ixvafen.duodadasj.R;

public class ChengjiOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind.
   */
  private ChengjiOrderDetailActivity target;

  /**
   * The binding's own copies of the clickable views, kept so unbind can remove their listeners
   * after the activity's fields are already null.
   */
  private View imgBackView;
  private View ivBaojingView;
  private View phoneView;
  private View zhedieView;
  private View daohangView;
  private View sureView;

  @UiThread
  public ChengjiOrderDetailActivity_ViewBinding(ChengjiOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChengjiOrderDetailActivity_ViewBinding(final ChengjiOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    // Lookup and cast are separate steps here because the untyped view is also needed for the
    // listener and this binding's copy. The message names both the field and the method, so a
    // missing ID points at both.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's reset has
    // run on the main thread, so a quick double tap calls onViewClicked once. The anonymous
    // listener captures target, so the view keeps the activity reachable until unbind removes the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the view that was actually clicked, so onViewClicked can compare its ID with
        // R.id.img_back and the other five IDs wired the same way.
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_baojing, "field 'ivBaojing' and method 'onViewClicked'");
    target.ivBaojing = Utils.castView(view, R.id.iv_baojing, "field 'ivBaojing'", ImageView.class);
    ivBaojingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // Only the MapView reference is stored; the binding calls no methods on it.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.dengji1 = Utils.findRequiredViewAsType(source, R.id.dengji1, "field 'dengji1'", ImageView.class);
    target.dengji2 = Utils.findRequiredViewAsType(source, R.id.dengji2, "field 'dengji2'", ImageView.class);
    target.dengji3 = Utils.findRequiredViewAsType(source, R.id.dengji3, "field 'dengji3'", ImageView.class);
    target.dengji4 = Utils.findRequiredViewAsType(source, R.id.dengji4, "field 'dengji4'", ImageView.class);
    target.dengji5 = Utils.findRequiredViewAsType(source, R.id.dengji5, "field 'dengji5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewClicked'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", ImageView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhedie, "field 'zhedie' and method 'onViewClicked'");
    target.zhedie = Utils.castView(view, R.id.zhedie, "field 'zhedie'", ImageView.class);
    zhedieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.addTime = Utils.findRequiredViewAsType(source, R.id.add_time, "field 'addTime'", TextView.class);
    target.departure = Utils.findRequiredViewAsType(source, R.id.departure, "field 'departure'", TextView.class);
    target.destination = Utils.findRequiredViewAsType(source, R.id.destination, "field 'destination'", TextView.class);
    // xiangqing must be a LinearLayout in the layout; any other view type makes this lookup throw
    // at construction.
    target.xiangqing = Utils.findRequiredViewAsType(source, R.id.xiangqing, "field 'xiangqing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.daohang, "field 'daohang' and method 'onViewClicked'");
    target.daohang = Utils.castView(view, R.id.daohang, "field 'daohang'", RelativeLayout.class);
    daohangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvLinkman = Utils.findRequiredViewAsType(source, R.id.tv_linkman, "field 'tvLinkman'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The last seven lookups bind display-only views with no listeners. A missing ID here still
    // throws, after all six click listeners are already attached.
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.llLinkman = Utils.findRequiredViewAsType(source, R.id.ll_linkman, "field 'llLinkman'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChengjiOrderDetailActivity target = this.target;
    // Target is nulled before the fields, so a repeated unbind reaches this check and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's thirty view fields are nulled first; the listeners are removed afterwards
    // through the binding's own copies.
    target.statusBarView = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.ivBaojing = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.map = null;
    target.photo = null;
    target.nickname = null;
    target.dengji1 = null;
    target.dengji2 = null;
    target.dengji3 = null;
    target.dengji4 = null;
    target.dengji5 = null;
    target.phone = null;
    target.zhedie = null;
    target.addTime = null;
    target.departure = null;
    target.destination = null;
    target.xiangqing = null;
    target.daohang = null;
    target.tishi = null;
    target.sure = null;
    target.tvType = null;
    target.tvLinkman = null;
    target.tvNum = null;
    target.llNum = null;
    target.tvRemark = null;
    target.llRemark = null;
    target.llLinkman = null;

    // Listeners are detached through the binding's own references because target.imgBack and the
    // rest are already null. Without this, the views would keep holding the activity and could
    // still call onViewClicked after unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    ivBaojingView.setOnClickListener(null);
    ivBaojingView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    zhedieView.setOnClickListener(null);
    zhedieView = null;
    daohangView.setOnClickListener(null);
    daohangView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
