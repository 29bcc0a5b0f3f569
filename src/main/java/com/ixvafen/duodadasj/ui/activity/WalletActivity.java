/*
 * Shows the user's account balance and links to balance details and withdrawal. Each onResume
 * posts the encrypted user id to the user-info endpoint. On a success code it stores the returned
 * user through UserUtil and shows its account field as the balance. The toolbar action opens
 * BalanceDetailActivity and the withdraw button opens WithDrawActivity. Requests go through OkGo
 * directly, so createPresenter returns null.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.beans.UserBean;
import com.ixvafen.duodadasj.network.Const;
import com.ixvafen.duodadasj.presenter.base.BasePresenterImp;
import com.ixvafen.duodadasj.ui.activity.base.ToolBarActivity;
import com.ixvafen.duodadasj.utils.AESCrypt;
import com.ixvafen.duodadasj.utils.JsonUtils;
import com.ixvafen.duodadasj.utils.StringUtil;
import com.ixvafen.duodadasj.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class WalletActivity extends ToolBarActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.yue)
    TextView yue;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;

    Map<String, Object> mMap = new HashMap<>();
    UserUtil userUtil;

    @Override
    protected CharSequence provideTitle() {
        return "钱包";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_qianbao;
    }

    @Override
    protected void action() {
        super.action();
        startActivity(BalanceDetailActivity.class);

    }

    @Override
    public boolean canAction() {
        return true;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // The label of the toolbar action is set here; tapping it runs action().
        tvAction.setText("余额明细");
        userUtil = new UserUtil(this);


    }

    @Override
    protected void onResume() {
        // Fetching here rather than in initThings reloads the balance each time the screen comes
        // to the front, including on first open and after returning from withdrawal.
        super.onResume();
        getUserData();
    }

    private void getUserData() {
        mMap.clear();
        // The id is read from the user object held by UserUtil, and getUserData runs after
        // initThings has created userUtil.
        mMap.put("userid", userUtil.getUser().id);
        final String args = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
        OkGo.<String>post(Const.USERINFO)
                .params("args", args)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UserBean bean = JsonUtils.GsonToBean(response.body(), UserBean.class);
                        // Any other code leaves the balance text unchanged. No onError is
                        // overridden, so a failed request is also silent.
                        if (bean.code == Const.OK) {
                            // Replaces the user held by UserUtil with the returned one before its
                            // account field is shown.
                            userUtil.putUser(bean.datas);
                            yue.setText("￥" + bean.datas.account);
                        }
                    }
                });

    }

    @Override
    public BasePresenterImp createPresenter() {
        return null;
    }

    @Override
    public void initListeners() {

    }


    @OnClick(R.id.tv_withdraw)
    public void onViewClicked() {
        startActivity(WithDrawActivity.class);
    }
}
