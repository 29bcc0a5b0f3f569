/*
 * Looks up fourteen views in a CarInfoActivity's window by resource ID and stores each one in a
 * field of that activity, then sets those fields back to null when unbind is called. The only
 * state the binding keeps is the target reference, which unbind clears so that a second unbind
 * fails. No listeners are attached, so the binding does no work between construction and unbind.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.duodadasj.R;

public class CarInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private CarInfoActivity target;

  @UiThread
  public CarInfoActivity_ViewBinding(CarInfoActivity target) {
    // Searches the whole window starting from its decor view, so the activity's content view must
    // already be set; otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarInfoActivity_ViewBinding(CarInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field when the ID is absent or,
    // for the typed lookups, when the view is not of the given class. Fields assigned before the
    // failing lookup stay set.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.pingpai = Utils.findRequiredViewAsType(source, R.id.pingpai, "field 'pingpai'", TextView.class);
    target.xinghao = Utils.findRequiredViewAsType(source, R.id.xinghao, "field 'xinghao'", TextView.class);
    target.carnumber = Utils.findRequiredViewAsType(source, R.id.carnumber, "field 'carnumber'", TextView.class);
    target.carcolor = Utils.findRequiredViewAsType(source, R.id.carcolor, "field 'carcolor'", TextView.class);
    target.cheliangsuozaidi = Utils.findRequiredViewAsType(source, R.id.cheliangsuozaidi, "field 'cheliangsuozaidi'", TextView.class);
    target.chezhuxingming = Utils.findRequiredViewAsType(source, R.id.chezhuxingming, "field 'chezhuxingming'", TextView.class);
    target.cheliangzhuceriqi = Utils.findRequiredViewAsType(source, R.id.cheliangzhuceriqi, "field 'cheliangzhuceriqi'", TextView.class);
    target.riqiLl = Utils.findRequiredViewAsType(source, R.id.riqi_ll, "field 'riqiLl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarInfoActivity target = this.target;
    // Target is cleared before any field, so a second call reaches this check and throws instead
    // of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds its views after unbind.
    target.statusBarView = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.pingpai = null;
    target.xinghao = null;
    target.carnumber = null;
    target.carcolor = null;
    target.cheliangsuozaidi = null;
    target.chezhuxingming = null;
    target.cheliangzhuceriqi = null;
    target.riqiLl = null;
  }
}
