/*
 * Binds the login layout's six views into LoginActivity's fields and sends clicks on the sure,
 * register and forgot-password views to its onViewClicked, which dispatches by view id. The three
 * clickable views are also kept here so unbind can detach their listeners; unbind clears
 * everything and throws if called a second time.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View sureBoundView;

  private View tvRegisterBoundView;

  private View tvForgetpasswordBoundView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws with the field named in the message.
    target.phonenumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureBoundView = view;
    // Debounced, so a second tap arriving at the same instant is dropped instead of calling
    // onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetpassword, "field 'tvForgetpassword' and method 'onViewClicked'");
    target.tvForgetpassword = Utils.castView(view, R.id.tv_forgetpassword, "field 'tvForgetpassword'", TextView.class);
    tvForgetpasswordBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shengming = Utils.findRequiredViewAsType(source, R.id.shengming, "field 'shengming'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind throw instead of reaching released views.
    this.target = null;

    target.phonenumber = null;
    target.etPassword = null;
    target.sure = null;
    target.tvRegister = null;
    target.tvForgetpassword = null;
    target.shengming = null;

    // Removing the listeners breaks the views' hold on the activity through the anonymous listener
    // classes.
    sureBoundView.setOnClickListener(null);
    sureBoundView = null;
    tvRegisterBoundView.setOnClickListener(null);
    tvRegisterBoundView = null;
    tvForgetpasswordBoundView.setOnClickListener(null);
    tvForgetpasswordBoundView = null;
  }
}
