/*
 * Builds the agreement request by putting the bundle's "type" into a JSON map, AES-encrypting it
 * and posting it as the single "args" form field. The bound WebView then renders the returned
 * HTML. The bundle must hold both "title" and "type", because the toolbar title also reads it
 * during setup.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.beans.XitongBean;
import com.ixvafen.duodadasj.network.Const;
import com.ixvafen.duodadasj.presenter.base.BasePresenterImp;
import com.ixvafen.duodadasj.ui.activity.base.ToolBarActivity;
import com.ixvafen.duodadasj.utils.AESCrypt;
import com.ixvafen.duodadasj.utils.JsonUtils;
import com.ixvafen.duodadasj.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows one agreement: the "title" and "type" of the "data" bundle pick it, its HTML comes from
 * XIEYI.
 */
public class WebActivity extends ToolBarActivity {

    @BindView(R.id.webView)
    WebView webView;

    /**
     * Reused request map. It is cleared before each build so no stale key ends up in args.
     */
    Map<String, Object> mMap = new HashMap<>();

    @Override
    protected CharSequence provideTitle() {
        return getIntent().getBundleExtra("data").getString("title");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Super sets the title and back button first, which already needs provideTitle and
        // therefore the bundle.
        super.initThings(savedInstanceState);
        mMap.clear();
        mMap.put("type", getIntent().getBundleExtra("data").getString("type"));
        // A bundle type of "2" becomes the JSON {"type":"2"}, which is then encrypted; only the
        // encrypted string is posted.
        String args = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
        OkGo.<String>post(Const.XIEYI)
                .params("args", args)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        XitongBean bean = JsonUtils.GsonToBean(response.body(), XitongBean.class);
                        // Only a code equal to Const.OK loads the page; any other code shows the
                        // server's message instead.
                        if (bean.code == Const.OK) {
                            // With a null base URL and no history URL, the HTML is shown as given,
                            // read as UTF-8.
                            webView.loadDataWithBaseURL(null, bean.datas.content, "text/html", "utf-8", null);
                        } else {
                            toast(bean.message);
                        }
                    }
                });
    }

    @Override
    public BasePresenterImp createPresenter() {
        // Returns no presenter, so BaseActivity skips both attachView and detachView.
        return null;
    }

    @Override
    public void initListeners() {

    }
}
