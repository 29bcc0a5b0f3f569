/*
 * Connects ForgetPasswordActivity's fields to views in a layout and sends clicks to its handler.
 * The constructor finds each required view by id in the source view and assigns it to the target.
 * For get_code, sure and shengming it also keeps the view in a field of its own and attaches a
 * DebouncingOnClickListener that calls onViewClicked. unbind reverses all of this.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value afterwards means the bindings are cleared.
   */
  private ForgetPasswordActivity target;

  /**
   * Kept so unbind can remove the click listener from the get_code view.
   */
  private View view2131296457;

  /**
   * Kept so unbind can remove the click listener from the sure view.
   */
  private View view2131297109;

  /**
   * Kept so unbind can remove the click listener from the shengming view.
   */
  private View view2131296725;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Searches the window's decor view, so ids are looked up across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing or has the wrong
    // type.
    target.phonenumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    view2131296457 = view;
    // A debouncing listener ignores rapid repeat taps, so one double tap does not send two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.password2 = Utils.findRequiredViewAsType(source, R.id.password2, "field 'password2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    view2131297109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shengming, "field 'shengming' and method 'onViewClicked'");
    target.shengming = Utils.castView(view, R.id.shengming, "field 'shengming'", TextView.class);
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second call to unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phonenumber = null;
    target.code = null;
    target.getCode = null;
    target.password = null;
    target.password2 = null;
    target.sure = null;
    target.shengming = null;

    // The listeners are removed so the views stop referring back to the activity.
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
  }
}
