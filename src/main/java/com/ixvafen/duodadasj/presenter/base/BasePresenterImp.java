package com.ixvafen.duodadasj.presenter.base;

/**
 * Base of the presenters: holds the screen that shows their results while it is attached.
 */
public class BasePresenterImp<V> {

    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
