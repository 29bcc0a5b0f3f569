/*
 * Renders date headers and order cards in one list. The multi-item base adapter picks the layout
 * registered for each MultipleItem's type, and convert fills either the header text or the order
 * card. For order cards, time_type picks the order-kind label. State codes "6" to "9" each map to
 * a status label and color, and any other state falls back to 行程中.
 */
package com.ixvafen.duodadasj.ui.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.beans.MultipleItem;

import java.util.List;

public class ChengneiOrderListAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    /**
     * The data list goes to the base class first, and each addItemType call then binds one type
     * constant to its row layout.
     */
    public ChengneiOrderListAdapter(List<MultipleItem> data) {
        super(data);
        // TITLE is the group_time2 header and CONTENT is an order card.
        addItemType(MultipleItem.TITLE, R.layout.item_order_time_title);
        addItemType(MultipleItem.CONTENT, R.layout.chuxing_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultipleItem item) {
        // Switching on the holder's view type keeps the views being filled in step with the layout
        // inflated for that row. A type other than TITLE or CONTENT leaves the row untouched.
        switch (helper.getItemViewType()) {
            case MultipleItem.TITLE:
                helper.setText(R.id.tv_title, item.group_time2);
                break;
            case MultipleItem.CONTENT:
                // time_type and state are compared with equals on the field, so order rows need
                // them non-null. orderDetail must be set for CONTENT items.
                if (item.orderDetail.time_type.equals("1")){
                    // Only time_type "1" and "2" write this view; for any other value the type
                    // text is left as it was.
                    helper.setText(R.id.type,"实时订单");}
                   else  if (item.orderDetail.time_type.equals("2")){
                        helper.setText(R.id.type,"预约订单");
                    }
                helper.setText(R.id.departure, item.orderDetail.departure);
                helper.setText(R.id.destination, item.orderDetail.destination);
                helper.setText(R.id.add_time, item.orderDetail.yuyueche_departtime);
                // Price gets a 元 suffix, so price 25 displays as "25元".
                helper.setText(R.id.tv_price, item.orderDetail.price + "元");
                // States are tested in the order "6", "7", "8", "9". States 8 and 9 use black
                // text, while 6, 7 and the fallback use theme_color.
                if (item.orderDetail.state.equals("6")) {
                    helper.setText(R.id.status, "待支付");
                    helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.theme_color));
                } else if (item.orderDetail.state.equals("7")) {
                    //1：已评价
                    if (item.orderDetail.driver_ping == 1) {
                        // Within state "7", driver_ping 1 picks 已评价 and any other value picks 待评价.
                        helper.setText(R.id.status, "已评价");
                    } else {
                        helper.setText(R.id.status, "待评价");
                    }
                    helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.theme_color));
                } else if (item.orderDetail.state.equals("8")) {
                    helper.setText(R.id.status, "已完成");
                    helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.black));
                } else if (item.orderDetail.state.equals("9")) {
                    helper.setText(R.id.status, "已取消");
                    helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.black));
                } else {
                    // Any state not matched above, including an empty or unknown code, lands here.
                    helper.setText(R.id.status, "行程中");
                    helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.theme_color));
                }
                break;
        }
    }
}
