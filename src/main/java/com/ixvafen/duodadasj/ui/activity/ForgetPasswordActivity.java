/*
 * Lets a user reset a password by phone: one click asks the server to send an SMS code for the
 * entered mobile number, and another submits the number, code and new password once local checks
 * pass. Both requests fill the shared mMap, turn it into JSON, encrypt it with AESCrypt and post
 * it through OkGo as a single "args" form parameter. Each reply is parsed into a BaseBean, and the
 * server's message is toasted whether or not the call succeeded. A successful code request starts
 * a 60-second countdown on the get-code view, and a successful reset closes the activity.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.network.BaseBean;
import com.ixvafen.duodadasj.network.Const;
import com.ixvafen.duodadasj.presenter.base.BasePresenterImp;
import com.ixvafen.duodadasj.ui.activity.base.BaseActivity;
import com.ixvafen.duodadasj.utils.AESCrypt;
import com.ixvafen.duodadasj.utils.Bun;
import com.ixvafen.duodadasj.utils.CountDownTimerUtils;
import com.ixvafen.duodadasj.utils.JsonUtils;
import com.ixvafen.duodadasj.utils.SpanUtils;
import com.ixvafen.duodadasj.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.phonenumber)
    EditText phonenumber;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.password2)
    EditText password2;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.shengming)
    TextView shengming;
    /**
     * Holds the request body for both calls. Each branch clears it first, so keys left by a reset
     * (type, password, code) don't end up in an SMS request.
     */
    Map<String, Object>mMap=new HashMap<>();
    @Override
    public BasePresenterImp createPresenter() {
        // There is no presenter; the network calls are made directly in onViewClicked.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_forgetpassword;
    }

    @Override
    protected void initThings(Bundle bundle) {
        // Hides the system bars for this screen.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        // Builds the consent line with SpanUtils. Each setForegroundColor and setClickSpan styles
        // the segment appended just before it, so only the two linked phrases are coloured and
        // clickable.
        shengming.setText(SpanUtils.with(shengming)
                .append("我已经同意哆达达的").append("用户协议").setForegroundColor(getResources().getColor(R.color.theme_color)).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        ((TextView) view).setHighlightColor(Color.TRANSPARENT);
                        // Opens WebActivity with a title and type "2" packed by Bun. The second
                        // link sends type "8", and these two values are all that differs between
                        // the links.
                        startActivity(WebActivity.class, new Bun().putString("title", "司机用户协议").putString("type", "2").ok());

                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Leaves the link colour as set but removes the default underline.
                        ds.setUnderlineText(false);
                    }
                }).append("和").append("隐私声明").setForegroundColor(getResources().getColor(R.color.theme_color)).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        ((TextView) view).setHighlightColor(Color.TRANSPARENT);
                        startActivity(WebActivity.class, new Bun().putString("title", "司机隐私协议").putString("type", "8").ok());

                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }).create());
    }

    @Override
    public void initListeners() {

    }

    @OnClick({R.id.get_code, R.id.sure, R.id.shengming})
    public void onViewClicked(View view) {
        // Chooses the action by the id of the clicked view.
        switch (view.getId()) {
            case R.id.get_code:
                // An empty or non-mobile number stops here before any request. Both cases show the
                // same prompt.
                if (StringUtil.isEmpty(phonenumber.getText().toString()) || !StringUtil.isMobile(phonenumber.getText().toString())) {
                    toast("请输入手机号");
                    return;
                }
                mMap.clear();
                mMap.put("mobile", phonenumber.getText().toString());
                // Only the encrypted JSON goes over the wire, for example the encryption of
                // {"mobile":"<number>"}.
                String secret = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                OkGo.<String>post(Const.SEND_SMS)
                        .params("args", secret)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                BaseBean bean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                                // Success is decided by comparing the code to Const.OK; the server
                                // message is shown in either branch.
                                if (bean.code == Const.OK) {
                                    toast(bean.message);
                                    // Counts down 60000 ms in 1000 ms ticks on the get-code view,
                                    // which is 60 ticks. It starts only after the server accepts
                                    // the request.
                                    new CountDownTimerUtils(getCode, 60000, 1000).start();
                                } else {
                                    toast(bean.message);
                                }
                            }
                        });
                break;
            case R.id.sure:
                // The checks run in order and stop at the first failure, so the user sees one
                // prompt at a time: phone, code, password, confirmation, then the match.
                if (StringUtil.isEmpty(phonenumber.getText().toString()) || !StringUtil.isMobile(phonenumber.getText().toString())) {
                    toast("请输入手机号");
                    return;
                }
                if (StringUtil.isEmpty(code.getText().toString())) {
                    toast("请输入验证码");
                    return;
                }
                if (StringUtil.isEmpty(password.getText().toString())) {
                    toast("请输入密码");
                    return;
                }
                if (StringUtil.isEmpty(password2.getText().toString())) {
                    toast("请再次确认密码");
                    return;
                }
                // This is an exact string comparison, so "abc" and "abc " count as different.
                if (!password.getText().toString().equals(password2.getText().toString())) {
                    toast("两次密码不一致");
                    return;
                }
                // Rebuilds the body with four keys (type, mobile, password, code) before it is
                // encrypted the same way as the SMS request.
                mMap.clear();
                mMap.put("type",2);
                mMap.put("mobile", phonenumber.getText().toString());
                mMap.put("password", password.getText().toString());
                mMap.put("code", code.getText().toString());
                String secret1 = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                OkGo.<String>post(Const.FORGET_PASSWORD)
                        .params("args", secret1)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                BaseBean bean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                                if (bean.code == Const.OK) {
                                    toast(bean.message);
                                    // The activity closes only on success. On failure the form
                                    // stays filled in so the user can correct it.
                                    finishActivity();
                                } else {
                                    toast(bean.message);
                                }
                            }
                        });
                break;
        }
    }
}
