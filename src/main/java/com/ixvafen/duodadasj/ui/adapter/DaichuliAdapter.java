/*
 * Fills each daichuli_item row from an OrderDetail: departure time, route text, the user's avatar
 * loaded by Glide and cropped to a circle, and the mobile number. The ll_phone area is registered
 * as a child-click target, so the adapter's child-click listener receives taps on it.
 */
package com.ixvafen.duodadasj.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.beans.OrderDetail;
import com.ixvafen.duodadasj.network.Const;

import java.util.List;

public class DaichuliAdapter extends BaseQuickAdapter<OrderDetail, BaseViewHolder>{
    /**
     * The context passed in by the caller, used as the Glide.with source for avatar loads.
     */
    Context mContext;
    public DaichuliAdapter(@Nullable List<OrderDetail> data,Context mContext) {
        super(R.layout.daichuli_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderDetail item) {
        helper.setText(R.id.chufashijian,item.yuyueche_departtime);
        // Route text joins departure and destination with an arrow, so A and B give "A→B".
        helper.setText(R.id.luxian,item.departure + "→" + item.destination);
        // Const.getbase builds the load target from user.avatar, so item.user must be set for
        // every row.
        Glide.with(mContext)
                .load(Const.getbase(item.user.avatar))
                .apply(new RequestOptions().circleCrop())
                .into(((ImageView) helper.getView(R.id.touxiang)));
        helper.setText(R.id.tv_phone, item.user.mobile);
        helper.addOnClickListener(R.id.ll_phone);
    }
}
