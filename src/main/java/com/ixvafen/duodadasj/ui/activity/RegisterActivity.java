/*
 * Registers a driver account. It reads a type and coordinates from the launching intent and shows
 * an agreement line with two tappable links that open WebActivity. Two buttons post to the server:
 * one requests an SMS code for the entered phone number, and the other validates the form and
 * submits the registration. Each request body is a JSON map, encrypted with AESCrypt and sent as a
 * single "args" form parameter. A successful registration opens a follow-up activity chosen by
 * type, passing the returned id and the coordinates, and then closes this screen.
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
import com.ixvafen.duodadasj.beans.UserBean;
import com.ixvafen.duodadasj.network.BaseBean;
import com.ixvafen.duodadasj.network.Const;
import com.ixvafen.duodadasj.presenter.base.BasePresenterImp;
import com.ixvafen.duodadasj.ui.activity.base.BaseActivity;
import com.ixvafen.duodadasj.utils.AESCrypt;
import com.ixvafen.duodadasj.utils.Bun;
import com.ixvafen.duodadasj.utils.CountDownTimerUtils;
import com.ixvafen.duodadasj.utils.JsonUtils;
import com.ixvafen.duodadasj.utils.PhoneUtil;
import com.ixvafen.duodadasj.utils.SpanUtils;
import com.ixvafen.duodadasj.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.phonenumber)
    EditText phonenumber;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.shengming)
    TextView shengming;
    /**
     * Replaced in initThings by the values from the intent bundle; type later decides which
     * activity opens after registration.
     */
    String type = "";
    /**
     * Shared by both requests and cleared before each one, so keys from the SMS request never
     * reach the registration request.
     */
    Map<String, Object> mMap = new HashMap<>();
    String lat = "";
    String lng = "";

    @Override
    public BasePresenterImp createPresenter() {
        // No presenter is used here; both network calls are made directly from the click handler.
        return null;
    }

    @Override
    public void initListeners() {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
        // The launching intent must carry a Bundle under "data" holding "type", "lat" and "lng".
        Bundle bundle = getIntent().getBundleExtra("data");
        type = bundle.getString("type");
        lat = bundle.getString("lat");
        lng = bundle.getString("lng");
        // Builds the agreement text as a plain prefix followed by two theme-coloured clickable
        // spans joined by a plain word.
        shengming.setText(
                SpanUtils.with(shengming)
                        .append("我已经同意哆达达的")
                        .append("用户协议").setForegroundColor(getResources().getColor(R.color.theme_color)).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
                        // Opens WebActivity with a title and type "2" for the user agreement; the
                        // privacy span below passes "8".
                        startActivity(WebActivity.class, new Bun().putString("title", "司机用户协议").putString("type","2").ok());
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // ClickableSpan underlines its text by default; turning that off leaves
                        // only the colour to mark the link.
                        ds.setUnderlineText(false);
                    }
                })
                        .append("和")
                        .append("隐私声明").setForegroundColor(getResources().getColor(R.color.theme_color)).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
                        startActivity(WebActivity.class, new Bun().putString("title", "司机隐私协议").putString("type","8").ok());
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                })
                        .create()
        );

    }

    /**
     * shengming is also routed here, but no case matches its id, so a tap on it that does not hit
     * a span does nothing in this method.
     */
    @OnClick({R.id.get_code, R.id.sure, R.id.shengming})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                // An empty or non-mobile number stops here with a toast, and no request is sent.
                if (StringUtil.isEmpty(phonenumber.getText().toString()) || !StringUtil.isMobile(phonenumber.getText().toString())) {
                    toast("请输入手机号");
                    return;
                }
                // The SMS request carries only the "mobile" key.
                mMap.clear();
                mMap.put("mobile", phonenumber.getText().toString());
                // The map is serialised to JSON, encrypted, and posted as the only form field
                // "args".
                String args = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                OkGo.<String>post(Const.SEND_SMS).params("args", args).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean= JsonUtils.GsonToBean(response.body(),BaseBean.class);
                        // The server message is shown in both branches; only a code equal to
                        // Const.OK starts the countdown.
                        if (bean.code==Const.OK){
                            toast(bean.message);
                            // A 60 000 ms total with 1 000 ms steps gives 60 ticks on the getCode
                            // view.
                            new CountDownTimerUtils(getCode, 60 * 1000, 1000).start();
                        }else {
                            toast(bean.message);
                        }
                    }
                });

                break;
            case R.id.sure:


                // Checks run in this order and the first one that fails shows its toast and
                // returns, e.g. a valid phone with an empty code reports only the missing code.
                if (StringUtil.isEmpty(phonenumber.getText().toString()) || !StringUtil.isMobile(phonenumber.getText().toString())) {
                    toast("请输入手机号");
                    return;
                }
                if (StringUtil.isEmpty(etCode.getText().toString())) {
                    toast("请输入验证码");
                    return;
                }
                if (StringUtil.isEmpty(password.getText().toString())) {
                    toast("请输入密码");
                    return;
                }
                if (StringUtil.isEmpty(etPassword2.getText().toString())) {
                    toast("请再次确认密码");
                    return;
                }
                // The two passwords must match exactly, by case-sensitive string equality.
                if (!password.getText().toString().equals(etPassword2.getText().toString())) {
                    toast("两次密码不一致");
                    return;
                }

                // The registration payload uses "mob" for the phone number, where the SMS request
                // used "mobile".
                mMap.clear();
                mMap.put("mob", phonenumber.getText().toString());
                mMap.put("lat", lat);
                mMap.put("lng", lng);
                mMap.put("password", password.getText().toString());
                mMap.put("type", type);
                mMap.put("code", etCode.getText().toString());
                // A device identifier from PhoneUtil is sent with the account data.
                mMap.put("device_number", PhoneUtil.getDeviceUni(this));
                String args1 = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                OkGo.<String>post(Const.REGISTER).params("args", args1).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                       // The returned UserBean's datas.id is forwarded as "id" to the next screen,
                       // together with the same lat and lng.
                       UserBean bean= JsonUtils.GsonToBean(response.body(),UserBean.class);
                        if (bean.code==Const.OK){

                            toast(bean.message);
                            // Type "1" opens RZChengneiActivity and "2" opens RZChengjiActivity;
                            // any other type opens nothing.
                            if (type.equals("1")){
                                startActivity(RZChengneiActivity.class,new Bun().putString("id",bean.datas.id).putString("lat",lat).putString("lng",lng).ok());
                            } else if (type.equals("2")){
                                      startActivity(RZChengjiActivity.class,new Bun().putString(
                                              "id"
                                              ,bean.datas.id
                                      ).putString("lat",lat).putString("lng",lng).ok());
                            }
                            // Runs on every successful registration, whichever branch above was
                            // taken.
                            finishActivity();
                        }else {
                            toast(bean.message);
                        }

                    }
                });
                break;
        }
    }
}
