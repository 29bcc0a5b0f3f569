/*
 * Fills the common toolbar before subclass setup: the title comes from provideTitle, img_back
 * finishes the screen, and tv_action is wired to action() but shown only when canAction() is true.
 * Subclasses that override initThings must call super first, as WebActivity does.
 */
package com.ixvafen.duodadasj.ui.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.presenter.base.BasePresenterImp;

/**
 * A screen with the app's toolbar: title from provideTitle(), back on img_back, and an action
 * on tv_action when canAction().
 */
public abstract class ToolBarActivity<P extends BasePresenterImp> extends BaseActivity<P> {

    protected abstract CharSequence provideTitle();

    /**
     * By default tv_action is hidden; override this together with action().
     */
    public boolean canAction() {
        return false;
    }

    protected void action() {
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(provideTitle());
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View tvAction = findViewById(R.id.tv_action);
        // Layouts without tv_action are allowed. tv_title and img_back are used without a null
        // check, so they must exist.
        if (tvAction != null) {
            tvAction.setVisibility(canAction() ? View.VISIBLE : View.GONE);
            tvAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action();
                }
            });
        }
    }
}
