/*
 * Runs a four-step check when the sure button is clicked: network, location permission, login and
 * a server test, one after another. Each step writes 正常 or 异常 into its own status TextView. The
 * steps are chained Runnables: each one finishes its check, then posts the next with a one-second
 * delay on a Handler, so the rows update in sequence on the UI thread. The last step's network
 * callback reads back all four status texts to build the summary shown on the button, and then
 * makes the button clickable again.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import com.ixvafen.duodadasj.network.BaseBean;
import com.ixvafen.duodadasj.network.Const;
import com.ixvafen.duodadasj.presenter.base.BasePresenterImp;
import com.ixvafen.duodadasj.ui.activity.base.ToolBarActivity;
import com.ixvafen.duodadasj.utils.AESCrypt;
import com.ixvafen.duodadasj.utils.JsonUtils;
import com.ixvafen.duodadasj.utils.NetworkUtil;
import com.ixvafen.duodadasj.utils.StringUtil;
import com.ixvafen.duodadasj.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class ListenCheckActivity extends ToolBarActivity {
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
    @BindView(R.id.check_status)
    TextView checkStatus;
    @BindView(R.id.net_status)
    TextView netStatus;
    @BindView(R.id.dingwei_status)
    TextView dingweiStatus;
    @BindView(R.id.zhanghao_status)
    TextView zhanghaoStatus;
    @BindView(R.id.tingdan_status)
    TextView tingdanStatus;
    @BindView(R.id.sure)
    TextView sure;
    /**
     * Created in initThings and read by AccountCheck and ListeningCheck, so it must exist before
     * the button can start the chain.
     */
    UserUtil userUtil;

    @Override
    public BasePresenterImp createPresenter() {
        return null;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_jiance;
    }

    @Override
    protected CharSequence provideTitle() {
        return "听单检测";
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        userUtil = new UserUtil(ListenCheckActivity.this);
    }

    @OnClick(R.id.sure)
    public void onViewClicked() {
        // Disabling the button stops a second chain from starting while one is running; only the
        // server step's success or error callback turns it back on.
        sure.setClickable(false);
        // run() is called directly, not posted, so the network check runs synchronously on the
        // click's UI thread.
        new NetworkCheck().run();
    }

    public class NetworkCheck implements Runnable {
        @Override
        public void run() {
            netStatus.setText("检测中");
            //网络检测
            if (NetworkUtil.getNetWorkType(ListenCheckActivity.this) == -1) {
                netStatus.setText("异常");
                netStatus.setTextColor(getResources().getColor(R.color.red));
            } else {
                netStatus.setText("正常");
                netStatus.setTextColor(getResources().getColor(R.color.theme_color));
            }
            // new Handler() binds to the current thread's looper, here the main one, so the posted
            // step may touch views; the delay only spaces the row updates and waits for nothing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LocationCheck locationCheck = new LocationCheck();
                    dingweiStatus.setText("检测中");
                    locationCheck.run();
                }
            }, 1000);
        }
    }

    public class LocationCheck implements Runnable {
        @Override
        public void run() {
            //定位检测
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Only coarse location is checked; fine location is not looked at.
                if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    dingweiStatus.setText("正常");
                    dingweiStatus.setTextColor(getResources().getColor(R.color.theme_color));
                } else {
                    dingweiStatus.setText("异常");
                    dingweiStatus.setTextColor(getResources().getColor(R.color.red));
                }
            } else {
                dingweiStatus.setText("正常");
                dingweiStatus.setTextColor(getResources().getColor(R.color.theme_color));
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AccountCheck accountCheck = new AccountCheck();
                    zhanghaoStatus.setText("检测中");
                    accountCheck.run();
                }
            }, 1000);
        }
    }

    public class AccountCheck implements Runnable {
        @Override
        public void run() {
            // The account row depends only on the login state kept by UserUtil.
            if (!userUtil.isLogin()) {
                zhanghaoStatus.setText("异常");
                zhanghaoStatus.setTextColor(getResources().getColor(R.color.red));
            } else {
                zhanghaoStatus.setText("正常");
                zhanghaoStatus.setTextColor(getResources().getColor(R.color.theme_color));
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ListeningCheck listeningCheck = new ListeningCheck();
                    tingdanStatus.setText("检测中");
                    listeningCheck.run();
                }
            }, 1000);

        }
    }

    public class ListeningCheck implements Runnable {
        @Override
        public void run() {
            // The request body is the user id as JSON, encrypted and sent as the args query
            // parameter.
            Map<String, Object> mMap = new HashMap<>();
            mMap.put("userid", userUtil.getUserId());
            try {
                String encrypt = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                OkGo.<String>get(Const.TINGDAN_TEST)
                        .params("args", encrypt)
                        .tag(this)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                                // Any code other than Const.OK marks this row as abnormal, even
                                // though the request itself succeeded.
                                if(baseBean.code == Const.OK ){
                                    tingdanStatus.setText("正常");
                                    tingdanStatus.setTextColor(getResources().getColor(R.color.theme_color));
                                }else{
                                    tingdanStatus.setText("异常");
                                    tingdanStatus.setTextColor(getResources().getColor(R.color.red));
                                }
                                checkStatus.setText("检测完成");
                                // The summary compares the displayed texts, so the status labels
                                // double as the results of the earlier steps; changing the 正常
                                // literal in one place but not the others makes this test fail.
                                if(tingdanStatus.getText().toString().equals("正常") &&
                                        dingweiStatus.getText().toString().equals("正常") &&
                                        zhanghaoStatus.getText().toString().equals("正常") &&
                                        netStatus.getText().toString().equals("正常")){
                                    sure.setText("检测结果：正常");
                                }else{
                                    sure.setText("检测结果：存在异常");
                                }
                                sure.setClickable(true);
                            }

                            @Override
                            public void onError(Response<String> response) {
                                // A failed request marks the whole result as abnormal without
                                // re-reading the other rows.
                                tingdanStatus.setText("异常");
                                tingdanStatus.setTextColor(getResources().getColor(R.color.red));
                                checkStatus.setText("检测完成");
                                sure.setText("检测结果：存在异常");
                                sure.setClickable(true);
                                toast("网络请求失败");
                            }
                        });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
