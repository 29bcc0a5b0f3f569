/*
 * Binds each system message to the tongzhi_item layout, copying title, addtime and content
 * straight into three text views with no formatting. The base adapter calls convert per row, and
 * this class keeps no state beyond the data list.
 */
package com.ixvafen.duodadasj.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.beans.SystemMessageBean;

import java.util.List;

public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessageBean.SystemMessage, BaseViewHolder> {
    public SystemMessageAdapter(@Nullable List<SystemMessageBean.SystemMessage> data) {
        super(R.layout.tongzhi_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SystemMessageBean.SystemMessage item) {
        helper.setText(R.id.biaoti, item.title);
        helper.setText(R.id.shijian, item.addtime);
        helper.setText(R.id.neirong, item.content);
    }
}
