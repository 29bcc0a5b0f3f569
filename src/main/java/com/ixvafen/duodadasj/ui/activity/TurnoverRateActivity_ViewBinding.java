/*
 * Connects TurnoverRateActivity's view fields to its layout and sends taps on the two tabs and two
 * arrows to onViewClicked. Each clickable view is looked up, cast and stored both in the
 * activity's field and in a private field here. That private copy lets unbind() remove its
 * listener after the activity's fields are nulled. Views that only display text or images are just
 * looked up and stored. unbind() works once per binding.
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

public class TurnoverRateActivity_ViewBinding implements Unbinder {
    private TurnoverRateActivity target;

    /**
     * Kept apart from target's fields so unbind can still reach these views to detach their
     * listeners after those fields are cleared.
     */
    private View tvNowView;
    private View tvAppointView;
    private View ivLeftView;
    private View ivRightView;

    @UiThread
    public TurnoverRateActivity_ViewBinding(TurnoverRateActivity target) {
        // Uses the window's decor view as the root, so the lookups cover the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TurnoverRateActivity_ViewBinding(TurnoverRateActivity target, View source) {
        this.target = target;

        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        View view;
        // The lookup and the cast are separate steps so the uncast View can be kept and given a
        // listener. The description names both the field and the method for the error thrown when
        // the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_now, "field 'tvNow' and method 'onViewClicked'");
        target.tvNow = Utils.castView(view, R.id.tv_now, "field 'tvNow'", TextView.class);
        tvNowView = view;
        // DebouncingOnClickListener ignores a click that arrives before its re-enable step has run
        // after the previous click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All four listeners call the same method, which tells the views apart by id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_appoint, "field 'tvAppoint' and method 'onViewClicked'");
        target.tvAppoint = Utils.castView(view, R.id.tv_appoint, "field 'tvAppoint'", TextView.class);
        tvAppointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Display-only views are bound by the single lookup-and-cast call and get no listener.
        target.chengjiaolv = Utils.findRequiredViewAsType(source, R.id.chengjiaolv, "field 'chengjiaolv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TurnoverRateActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.tvAction = null;
        target.toolbar = null;
        target.appBarLayout = null;
        target.tvNow = null;
        target.tvAppoint = null;
        target.chengjiaolv = null;
        target.ivLeft = null;
        target.tvDate = null;
        target.ivRight = null;
        target.tvContent = null;

        // The anonymous listeners capture target, so removing them leaves the activity no longer
        // referenced from these views.
        tvNowView.setOnClickListener(null);
        tvNowView = null;
        tvAppointView.setOnClickListener(null);
        tvAppointView = null;
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
    }
}
