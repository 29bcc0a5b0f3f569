/*
 * Shows a centred popup that fetches a QR code image for the current user from the server and
 * offers to save a screenshot to the gallery. The constructor stores the context, the activity and
 * a UserUtil. onCreate binds the views and immediately starts the request, and the request's
 * callback loads the returned data into ivCode with Glide. Clicks go through onViewClicked, which
 * either dismisses the popup or captures the activity and shows a centred toast with the result.
 */
package com.ixvafen.duodadasj.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.beans.StringBean;
import com.ixvafen.duodadasj.network.Const;
import com.ixvafen.duodadasj.utils.AESCrypt;
import com.ixvafen.duodadasj.utils.ImageUtils;
import com.ixvafen.duodadasj.utils.JsonUtils;
import com.ixvafen.duodadasj.utils.ScreenUtils;
import com.ixvafen.duodadasj.utils.StringUtil;
import com.ixvafen.duodadasj.utils.ToastUtils;
import com.ixvafen.duodadasj.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class QrCodePop extends CenterPopupView {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_save)
    TextView tvSave;
    Context mContext;
    /**
     * Kept apart from the context because the save action captures this activity's screen.
     */
    Activity activity;
    UserUtil userUtil;
    /**
     * Request parameter map; getData clears it before each use so that only driver_id is sent.
     */
    Map<String, Object> mMap = new HashMap<>();


    public QrCodePop(@NonNull Context mContext, Activity activity) {
        super(mContext);
        this.mContext = mContext;
        this.activity = activity;
        userUtil = new UserUtil(this.mContext);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_qrcode;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding has to come before getData, because the request's success callback writes into
        // ivCode.
        ButterKnife.bind(this);

        getData();
    }

    @OnClick({R.id.iv_close, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_save:
                // The whole activity is captured, not just ivCode.
                boolean saved = ImageUtils.saveImageToGallery(mContext, ScreenUtils.screenShot(activity));
                ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                ToastUtils.showShort(saved ? "图片保存成功" : "图片保存失败");
                break;
        }
    }

    private void getData() {
        mMap.clear();
        mMap.put("driver_id",userUtil.getUserId());
        // The parameters are serialised to JSON, encrypted with AESCrypt and posted as the single
        // "args" form field.
        String data = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
        OkGo.<String>post(Const.QRCODE).params("args", data).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                StringBean stringBean = JsonUtils.GsonToBean(response.body(), StringBean.class);
                // Only a response whose code equals Const.OK updates the image; any other code
                // leaves ivCode as it was.
                if (stringBean.code == Const.OK) {
                    // The datas string is converted by Const.getbase, and the result is handed to
                    // Glide as the image source.
                    Glide.with(mContext).load(Const.getbase(stringBean.datas)).into(ivCode);
                }
            }
        });
    }
}
