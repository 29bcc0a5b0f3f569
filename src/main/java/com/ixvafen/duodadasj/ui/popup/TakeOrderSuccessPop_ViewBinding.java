/*
 * Binds a TakeOrderSuccessPop's cancel and content views by id and sends taps on the cancel view
 * to the popup's no-argument onViewClicked. unbind clears both fields and the stored listener
 * view, and it throws if the bindings were already cleared.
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

public class TakeOrderSuccessPop_ViewBinding implements Unbinder {
  private TakeOrderSuccessPop target;

  /**
   * The cancel view, kept so that unbind can detach its listener.
   */
  private View view2131297157;

  @UiThread
  public TakeOrderSuccessPop_ViewBinding(TakeOrderSuccessPop target) {
    this(target, target);
  }

  @UiThread
  public TakeOrderSuccessPop_ViewBinding(final TakeOrderSuccessPop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // tvContent gets no listener, only a required lookup, and that lookup throws if the layout
    // lacks this id.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeOrderSuccessPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvContent = null;

    view2131297157.setOnClickListener(null);
    view2131297157 = null;
  }
}
