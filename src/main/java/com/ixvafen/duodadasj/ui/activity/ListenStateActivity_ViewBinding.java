/*
 * Wires the views of a ListenStateActivity layout into the activity's fields and routes clicks on
 * six of them to its onViewClicked method, then undoes all of it on unbind. The constructor looks
 * up each view under the given root, casts it to the field's type and stores it on the target.
 * Clickable views are also kept in this class's own fields so unbind can detach their listeners.
 * unbind must be called once, after binding; a second call throws.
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

public class ListenStateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ListenStateActivity target;

  /**
   * Kept only so unbind can remove the listener; the same view is also stored on the target as
   * tvNow.
   */
  private View tvNowBoundView;

  private View tvAppointBoundView;

  private View tvAllBoundView;

  private View startTimeBoundView;

  private View endTimeBoundView;

  private View sureBoundView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public ListenStateActivity_ViewBinding(ListenStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListenStateActivity_ViewBinding(final ListenStateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field named in the message if the id is absent from source or
    // the view has another type, so the layout and the activity's fields must agree.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // Views that take clicks are found untyped first so the same reference can be cast for the
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_now, "field 'tvNow' and method 'onViewClicked'");
    target.tvNow = Utils.castView(view, R.id.tv_now, "field 'tvNow'", TextView.class);
    tvNowBoundView = view;
    // Debounced listener, so a second tap arriving at the same instant is dropped instead of
    // calling onViewClicked again; the tapped view is passed through so the one handler serves all
    // six views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appoint, "field 'tvAppoint' and method 'onViewClicked'");
    target.tvAppoint = Utils.castView(view, R.id.tv_appoint, "field 'tvAppoint'", TextView.class);
    tvAppointBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shezhisihjian = Utils.findRequiredViewAsType(source, R.id.shezhisihjian, "field 'shezhisihjian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onViewClicked'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    startTimeBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onViewClicked'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    endTimeBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shezhi = Utils.findRequiredViewAsType(source, R.id.shezhi, "field 'shezhi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureBoundView = view;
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
    ListenStateActivity target = this.target;
    // Reading into a local and nulling the field first makes a second unbind throw rather than
    // touch released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the target's references lets the views be collected together with the layout.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.tvNow = null;
    target.tvAppoint = null;
    target.tvAll = null;
    target.shezhisihjian = null;
    target.startTime = null;
    target.endTime = null;
    target.shezhi = null;
    target.sure = null;

    // Listeners are removed because each anonymous listener holds the target activity, which would
    // otherwise stay reachable from the views.
    tvNowBoundView.setOnClickListener(null);
    tvNowBoundView = null;
    tvAppointBoundView.setOnClickListener(null);
    tvAppointBoundView = null;
    tvAllBoundView.setOnClickListener(null);
    tvAllBoundView = null;
    startTimeBoundView.setOnClickListener(null);
    startTimeBoundView = null;
    endTimeBoundView.setOnClickListener(null);
    endTimeBoundView = null;
    sureBoundView.setOnClickListener(null);
    sureBoundView = null;
  }
}
