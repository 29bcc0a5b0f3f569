/*
 * Mirrors BaseActivity for fragments. The view is inflated, bound, given a presenter, then passed
 * to initThings before it is returned. onDestroyView undoes this by detaching the presenter and
 * then unbinding the views, so a fragment whose view is rebuilt gets fresh bindings each time.
 */
package com.ixvafen.duodadasj.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ixvafen.duodadasj.presenter.base.BasePresenterImp;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the home fragments: inflates provideLayoutId(), binds its views, creates the
 * presenter, then runs initThings and initListeners.
 */
public abstract class BaseFragment<P extends BasePresenterImp> extends Fragment {

    protected P presenter;
    /**
     * Kept from bind so onDestroyView can release the fields. It is null before the first
     * onCreateView.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves adding the view to the container to the fragment manager.
        View view = inflater.inflate(provideLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // initThings receives the root view directly, because getView() still returns null until
        // this method returns.
        initThings(view);
        initListeners();
        return view;
    }

    public abstract int provideLayoutId();

    public abstract P createPresenter();

    protected abstract void initThings(View view);

    public abstract void initListeners();

    public void toast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /** The target screen reads the bundle with getIntent().getBundleExtra("data"). */
    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(getActivity(), cls).putExtra("data", bundle));
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
