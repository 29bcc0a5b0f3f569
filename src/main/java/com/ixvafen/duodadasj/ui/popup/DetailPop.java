/*
 * A centred XPopup opened from an order screen. Each choice first closes the popup, then either
 * dials through CommonUtil.callPhone or opens SecurityCenterActivity. Both actions use the stored
 * context, so it must be able to start activities.
 */
package com.ixvafen.duodadasj.ui.popup;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.ui.activity.SecurityCenterActivity;
import com.ixvafen.duodadasj.utils.CommonUtil;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * The safety menu of an order: call the police (110) or open the security centre.
 */
public class DetailPop extends CenterPopupView {
    /**
     * Kept because the click handlers need it after construction.
     */
    Context mContext;

    public DetailPop(@NonNull Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_detail;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_detail_alarm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                CommonUtil.callPhone(mContext, "110");
            }
        });
        findViewById(R.id.tv_detail_security).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mContext.startActivity(new Intent(mContext, SecurityCenterActivity.class));
            }
        });
    }
}
