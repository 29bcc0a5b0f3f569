/*
 * Binds a TrackPop's four text views by id and gives each one the same debounced listener, which
 * passes the tapped view to onViewClicked, where the view id picks the action. The four view
 * fields keep the clickable views so that unbind can detach every listener. unbind also sets the
 * popup's fields to null and may run only once.
 */
package com.ixvafen.duodadasj.ui.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.duodadasj.R;

public class TrackPop_ViewBinding implements Unbinder {
  private TrackPop target;

  /**
   * One stored view per listener; unbind clears them in the same order in which they were set.
   */
  private View view2131296456;

  private View view2131296314;

  private View view2131297115;

  private View view2131296343;

  @UiThread
  public TrackPop_ViewBinding(TrackPop target) {
    this(target, target);
  }

  @UiThread
  public TrackPop_ViewBinding(final TrackPop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so all four ids must exist, even though
    // TrackPop may make only some of them visible.
    view = Utils.findRequiredView(source, R.id.gaode, "field 'gaode' and method 'onViewClicked'");
    target.gaode = Utils.castView(view, R.id.gaode, "field 'gaode'", TextView.class);
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.baidu, "field 'baidu' and method 'onViewClicked'");
    target.baidu = Utils.castView(view, R.id.baidu, "field 'baidu'", TextView.class);
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tengxun, "field 'tengxun' and method 'onViewClicked'");
    target.tengxun = Utils.castView(view, R.id.tengxun, "field 'tengxun'", TextView.class);
    view2131297115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The cancel view uses the same listener as the map buttons; onViewClicked has no case for it
    // and only dismisses the popup.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view2131296343 = view;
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
    TrackPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw at the check above.
    this.target = null;

    target.gaode = null;
    target.baidu = null;
    target.tengxun = null;
    target.cancel = null;

    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
  }
}
