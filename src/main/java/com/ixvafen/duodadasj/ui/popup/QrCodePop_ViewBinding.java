/*
 * Connects a QrCodePop to its layout. It finds the close button, the code image and the save text
 * by id, assigns them to the popup's fields, and forwards clicks on the two clickable views to
 * onViewClicked. unbind reverses this by detaching the listeners and clearing the references, and
 * it can run only once per binding.
 */
package com.ixvafen.duodadasj.ui.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.duodadasj.R;

public class QrCodePop_ViewBinding implements Unbinder {
  private QrCodePop target;

  /**
   * Held so that unbind can remove the close button's click listener.
   */
  private View view2131296501;

  private View view2131297208;

  @UiThread
  public QrCodePop_ViewBinding(QrCodePop target) {
    this(target, target);
  }

  @UiThread
  public QrCodePop_ViewBinding(final QrCodePop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131296501 = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has already handled,
    // so a quick double tap does not dismiss or save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131297208 = view;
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
    QrCodePop target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivCode = null;
    target.tvSave = null;

    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131297208.setOnClickListener(null);
    view2131297208 = null;
  }
}
