/*
 * Shows the app's label and the installed version name under the title "关于我们"; the screen has no
 * presenter and sets no listeners.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.presenter.base.BasePresenterImp;
import com.ixvafen.duodadasj.ui.activity.base.ToolBarActivity;

/**
 * The app's name and version.
 */
public class AboutUsActivity extends ToolBarActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected CharSequence provideTitle() {
        return "关于我们";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_aboutus;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // loadLabel reads the label of the application entry in the manifest.
        tvName.setText(getApplicationInfo().loadLabel(getPackageManager()));
        try {
            // The lookup is for this app's own package; if it still fails, the trace is printed
            // and the version text stays as the layout set it.
            tvVersion.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public BasePresenterImp createPresenter() {
        return null;
    }

    @Override
    public void initListeners() {

    }
}
