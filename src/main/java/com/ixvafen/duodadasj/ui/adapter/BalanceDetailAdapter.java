/*
 * Binds each balance-detail record to a yuemingxi_item row. It fills the title, time and amount
 * text views. The base adapter calls convert once per visible row, and this class keeps no state
 * beyond the data list.
 */
package com.ixvafen.duodadasj.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.beans.BalanceDetailBean;

import java.util.List;

public class BalanceDetailAdapter extends BaseQuickAdapter<BalanceDetailBean.BalanceDetail, BaseViewHolder> {
    public BalanceDetailAdapter(@Nullable List<BalanceDetailBean.BalanceDetail> data) {
        super(R.layout.yuemingxi_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BalanceDetailBean.BalanceDetail item) {
        helper.setText(R.id.tv_title, item.remark);
        helper.setText(R.id.tv_time, item.add_time);
        // The amount is type_p joined straight to price with no separator, so values "-" and "5"
        // display as "-5".
        helper.setText(R.id.tv_money, item.type_p + item.price);

    }
}
