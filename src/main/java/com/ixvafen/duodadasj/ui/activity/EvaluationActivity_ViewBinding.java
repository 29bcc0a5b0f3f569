/*
 * Connects EvaluationActivity's annotated fields and its star and confirm clicks to the inflated
 * layout, and undoes that in unbind. The constructor looks up each view under the source view and
 * assigns it to the matching activity field. For the six clickable views it also keeps its own
 * reference and installs a listener that forwards the click to onViewClicked. unbind may run only
 * once: it drops the target, nulls every bound field and removes the six listeners through the
 * kept references.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.duodadasj.R;

public class EvaluationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private EvaluationActivity target;

  /**
   * Each clickable view is also kept in a field of its own so unbind can remove its listener after
   * the activity's fields have been nulled.
   */
  private View view2131297094;

  private View view2131297095;

  private View view2131297096;

  private View view2131297097;

  private View view2131297098;

  private View view2131297109;

  @UiThread
  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field if the id is not present, so a
    // layout missing one of these views fails at bind time, not at first use.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    // A clickable view is looked up once, cast to the field's type and reused for the listener, so
    // the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.star1, "field 'star1' and method 'onViewClicked'");
    target.star1 = Utils.castView(view, R.id.star1, "field 'star1'", ImageView.class);
    view2131297094 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, then passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star2, "field 'star2' and method 'onViewClicked'");
    target.star2 = Utils.castView(view, R.id.star2, "field 'star2'", ImageView.class);
    view2131297095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star3, "field 'star3' and method 'onViewClicked'");
    target.star3 = Utils.castView(view, R.id.star3, "field 'star3'", ImageView.class);
    view2131297096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star4, "field 'star4' and method 'onViewClicked'");
    target.star4 = Utils.castView(view, R.id.star4, "field 'star4'", ImageView.class);
    view2131297097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star5, "field 'star5' and method 'onViewClicked'");
    target.star5 = Utils.castView(view, R.id.star5, "field 'star5'", ImageView.class);
    view2131297098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    view2131297109 = view;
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
    EvaluationActivity target = this.target;
    // A second unbind throws instead of working on an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.photo = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.sure = null;

    // Listeners are removed through the kept references because the activity's fields were already
    // set to null above.
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
    view2131297095.setOnClickListener(null);
    view2131297095 = null;
    view2131297096.setOnClickListener(null);
    view2131297096 = null;
    view2131297097.setOnClickListener(null);
    view2131297097 = null;
    view2131297098.setOnClickListener(null);
    view2131297098 = null;
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
  }
}
