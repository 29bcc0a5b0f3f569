/*
 * Shows a phone-and-password login screen, signs the user in over HTTP and routes to the next
 * screen from the server's reply. initThings builds a clickable agreement line, creates a location
 * client and starts it once the requested permission groups are granted. The listener set in
 * initListeners stores the first good fix in lat and lng and then stops the client. onViewClicked
 * validates the input, encrypts the request and, on success, saves the user and opens
 * MainActivity, while the stored coordinates are passed on to the registration and follow-up
 * screens; the location client is released in onDestroy.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.beans.UserBean;
import com.ixvafen.duodadasj.network.Const;
import com.ixvafen.duodadasj.presenter.base.BasePresenterImp;
import com.ixvafen.duodadasj.ui.activity.base.BaseActivity;
import com.ixvafen.duodadasj.utils.AESCrypt;
import com.ixvafen.duodadasj.utils.Bun;
import com.ixvafen.duodadasj.utils.DeviceUtils;
import com.ixvafen.duodadasj.utils.JsonUtils;
import com.ixvafen.duodadasj.utils.PermissionUtils;
import com.ixvafen.duodadasj.utils.PhoneUtil;
import com.ixvafen.duodadasj.utils.SpanUtils;
import com.ixvafen.duodadasj.utils.StringUtil;
import com.ixvafen.duodadasj.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.phonenumber)
    EditText phonenumber;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forgetpassword)
    TextView tvForgetpassword;
    @BindView(R.id.shengming)
    TextView shengming;

    /**
     * Created in initThings; stores the user data from a successful login.
     */
    UserUtil userUtil;
    /**
     * Reused across login attempts; cleared before each request so no stale key from an earlier
     * attempt is sent.
     */
    Map<String, Object> mMap = new HashMap<String, Object>();
    private AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Text forms of the last good fix; both stay null until the listener gets one, so the screens
     * opened below may receive null coordinates.
     */
    String lat, lng;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Hides both the status and navigation bars for this full-screen page.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        userUtil = new UserUtil(this);
        // Builds one line of text with two tappable spans; each opens WebActivity with a title and
        // a type value, and clears the tap highlight so the span does not stay tinted after a
        // press.
        shengming.setText(SpanUtils.with(shengming)
                .append("登录即代表同意哆达达的")
                .append("用户协议")
                .setForegroundColor(getResources().getColor(R.color.theme_color))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
                        startActivity(WebActivity.class, new Bun().putString("title", "司机用户协议").putString("type", "2").ok());
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        //设置去掉下划线
                        ds.setUnderlineText(false);
                    }
                })
                .append("和").append("隐私声明")
                .setForegroundColor(getResources().getColor(R.color.theme_color))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
                        startActivity(WebActivity.class, new Bun().putString("title", "司机隐私协议").putString("type", "8").ok());
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        //设置去掉下划线
                        ds.setUnderlineText(false);
                    }
                })
                .create());
        // High-accuracy mode with a 1000 ms interval; the client only starts after the permission
        // grant, and the listener stops it after the first good fix, so the interval matters only
        // while fixes keep failing.
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(1000);
        mlocationClient.setLocationOption(mLocationOption);
        // On denial nothing happens, so location never starts and lat and lng stay null.
        PermissionUtils.permission(Manifest.permission_group.PHONE, Manifest.permission_group.LOCATION,
                        Manifest.permission_group.CAMERA, Manifest.permission_group.STORAGE)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        mlocationClient.startLocation();
                    }

                    @Override
                    public void onDenied() {

                    }
                })
                .request();
    }

    @Override
    public void initListeners() {
        // Relies on mlocationClient having been created in initThings.
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (null != aMapLocation) {
                    // An error code of 0 marks a usable fix; other codes are only logged and the
                    // client keeps running at its interval.
                    if (aMapLocation.getErrorCode() == 0) {
                        aMapLocation.getLocationType();//定位类型
                        aMapLocation.getAccuracy();//定位精度
                        lat = "" + aMapLocation.getLatitude();//纬度
                        lng = "" + aMapLocation.getLongitude();//经度
                        // Stopping after the first fix means lat and lng hold that one position,
                        // not a live track.
                        mlocationClient.stopLocation();
                    } else {
                        Log.v("dingwei", aMapLocation.getErrorInfo());
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and frees the location client; both calls rely on it having been created in
        // initThings.
        mlocationClient.stopLocation();
        mlocationClient.onDestroy();
    }

    @Override
    public BasePresenterImp createPresenter() {
        // No presenter: this screen calls the network directly.
        return null;
    }

    @OnClick({R.id.sure, R.id.tv_register, R.id.tv_forgetpassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure:
                // An empty number and one that fails the mobile-format check get the same prompt;
                // the password is only checked for emptiness.
                if (StringUtil.isEmpty(phonenumber.getText().toString()) || !StringUtil.isMobile(phonenumber.getText().toString())) {
                    toast("请输入手机号");
                } else if (StringUtil.isEmpty(etPassword.getText().toString())) {
                    toast("请输入密码");
                } else {
                    mMap.clear();
                    mMap.put("mobile", phonenumber.getText().toString());
                    mMap.put("password", etPassword.getText().toString());
                    // The device's manufacturer and model text and a per-device id travel with the
                    // credentials.
                    mMap.put("device", DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel());
                    mMap.put("device_number", PhoneUtil.getDeviceUni(this));
                    // The map is turned into JSON, encrypted with AESCrypt and sent as the single
                    // form field args.
                    String args = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                    OkGo.<String>post(Const.LOGIN)
                            .params("args", args)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // Parses the body into UserBean; the branches below read code,
                                    // message and datas from it.
                                    UserBean userBean = JsonUtils.GsonToBean(response.body(), UserBean.class);
                                    // Success stores datas, opens MainActivity and closes this
                                    // screen so pressing back does not return to login.
                                    if (userBean.code == Const.OK) {
                                        userUtil.putUser(userBean.datas);
                                        startActivity(MainActivity.class);
                                        finishActivity();
                                    } else if (userBean.code == 9000) {
                                        toast(userBean.message);
                                        if (userBean.datas.type.equals("1")) {
                                            startActivity(RZChengneiActivity.class, new Bun().putString("id", userBean.datas.id)
                                                    .putString("lat", lat)
                                                    .putString("lng", lng)
                                                    .ok());
                                        } else if (userBean.datas.type.equals("2")) {
                                            startActivity(RZChengjiActivity.class, new Bun().putString("id", userBean.datas.id)
                                                    .putString("lat", lat)
                                                    .putString("lng", lng)
                                                    .ok());
                                        }
                                    } else {
                                        toast(userBean.message);
                                    }
                                }
                            });
                }
                break;
            case R.id.tv_register:
                // Registration receives the stored coordinates, which may still be null if no fix
                // has arrived.
                startActivity(JoinActivity.class, new Bun()
                        .putString("lat", lat)
                        .putString("lng", lng)
                        .ok());
                break;
            case R.id.tv_forgetpassword:
                startActivity(ForgetPasswordActivity.class);
                break;
        }
    }
}
