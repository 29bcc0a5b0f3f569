/*
 * Binds the old, new and confirm password fields and the sure button of ModifyPasswordActivity,
 * and routes taps on the button to onViewClicked through a debouncing listener. The button view is
 * also kept in sureView so unbind can remove that listener after clearing the activity's fields.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.duodadasj.R;

/**
 * ButterKnife binding for ModifyPasswordActivity: the three password fields and the submit button,
 * whose click goes to onViewClicked.
 */
public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  private View sureView;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
    // Found once as a plain View and then cast, so the same view serves as both the field and the
    // click source.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    // castView throws if the view isn't a TextView, naming the field in the message.
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPassword = null;
    target.etPassword = null;
    target.etPassword2 = null;
    target.sure = null;

    // Detaching the listener drops the inner class's hold on the activity it captured as target.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
