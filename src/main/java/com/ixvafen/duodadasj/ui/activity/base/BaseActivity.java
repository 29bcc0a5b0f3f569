/*
 * Runs the shared screen setup in a fixed order in onCreate and the matching teardown in
 * onDestroy. It also gives subclasses toasts, a progress dialog built on first use, and Intent
 * helpers that pass a bundle under "data". Views are bound before createPresenter and initThings,
 * so both can use the bound fields. The presenter is attached before initThings runs and detached
 * before super.onDestroy.
 */
package com.ixvafen.duodadasj.ui.activity.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.ixvafen.duodadasj.presenter.base.BasePresenterImp;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.duodadasj.utils.SPUtils;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout, binds its views, creates and attaches the presenter,
 * then runs initThings and initListeners.
 */
public abstract class BaseActivity<P extends BasePresenterImp> extends AppCompatActivity {

    protected P presenter;
    private ProgressDialog dialog;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any subclass hook, so initThings and initListeners can already use SPUtils.
        SPUtils.init(this);
        setContentView(provideContentViewId());
        // Needs the content view set first, so this binding must stay after setContentView.
        ButterKnife.bind(this);
        // A null presenter is allowed; attach and detach are both skipped for it.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initThings(savedInstanceState);
        initListeners();
    }

    protected abstract int provideContentViewId();

    public abstract P createPresenter();

    protected abstract void initThings(Bundle savedInstanceState);

    public abstract void initListeners();

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showDialog() {
        // The dialog is built once and then reused. It is not cancelable, so the back key cannot
        // close it; only dismissDialog or onDestroy does.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setMessage("加载中...");
            dialog.setCancelable(false);
        }
        dialog.show();
    }

    public void dismissDialog() {
        // Does nothing when no dialog was ever built or it is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** A request made while the progress dialog shows: a failure closes the dialog and says so. */
    protected abstract class DialogCallback extends StringCallback {
        /**
         * Only failures are handled here. Subclasses implement onSuccess, and closing the dialog
         * on success is left to them.
         */
        @Override
        public void onError(Response<String> response) {
            dismissDialog();
            toast("网络请求失败");
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /** The target screen reads the bundle with getIntent().getBundleExtra("data"). */
    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtra("data", bundle));
    }

    public void finishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog before the window goes away, so it is not left attached to a destroyed
        // activity.
        dismissDialog();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
