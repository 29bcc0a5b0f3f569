/*
 * Binds each OrderDetail to a weijie_item card: the user's avatar, name, route and time, a
 * five-icon star rating, and optional rows for passenger count, remark and contact. Every optional
 * row is explicitly shown or hidden with setGone on each bind, so a recycled card does not keep
 * the previous order's visibility. The order-type label combines time_type with car_type. The
 * qiangdan view is registered as a child-click target, so the adapter's child-click listener
 * receives taps on it.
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
import com.ixvafen.duodadasj.utils.StringUtil;

import java.util.List;

public class MissedOrderAdapter extends BaseQuickAdapter<OrderDetail, BaseViewHolder> {
    Context mContext;
    public MissedOrderAdapter(@Nullable List<OrderDetail> data, Context context) {
        super(R.layout.weijie_item, data);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderDetail item) {
        // The avatar URL comes from Const.getbase applied to user.avatar and is drawn
        // circle-cropped, so item.user must be non-null for every row.
        Glide.with(mContext)
                .load(Const.getbase(item.user.avatar))
                .apply(new RequestOptions().circleCrop())
                .into(((ImageView)helper.getView(R.id.photo)));
        helper.setText(R.id.nickname, item.user.username);
        helper.setText(R.id.departure, item.departure);
        helper.setText(R.id.destination, item.destination);
        helper.setText(R.id.tv_time, item.yuyueche_departtime);
        // user.star sets how many of the five dengji icons get group65, with the rest getting
        // group64. For example, star 3 sets dengji1 to dengji3 to group65 and dengji4 and dengji5
        // to group64. A star outside 0 to 5 sets no icon, so the views keep whatever they showed
        // before.
        if (item.user.star == 0){
            helper.setImageResource(R.id.dengji1,R.drawable.group64);
            helper.setImageResource(R.id.dengji2,R.drawable.group64);
            helper.setImageResource(R.id.dengji3,R.drawable.group64);
            helper.setImageResource(R.id.dengji4,R.drawable.group64);
            helper.setImageResource(R.id.dengji5,R.drawable.group64);
        }else if (item.user.star == 1){
            helper.setImageResource(R.id.dengji1,R.drawable.group65);
            helper.setImageResource(R.id.dengji2,R.drawable.group64);
            helper.setImageResource(R.id.dengji3,R.drawable.group64);
            helper.setImageResource(R.id.dengji4,R.drawable.group64);
            helper.setImageResource(R.id.dengji5,R.drawable.group64);
        }else if (item.user.star == 2){
            helper.setImageResource(R.id.dengji1,R.drawable.group65);
            helper.setImageResource(R.id.dengji2,R.drawable.group65);
            helper.setImageResource(R.id.dengji3,R.drawable.group64);
            helper.setImageResource(R.id.dengji4,R.drawable.group64);
            helper.setImageResource(R.id.dengji5,R.drawable.group64);
        }else if (item.user.star == 3){
            helper.setImageResource(R.id.dengji1,R.drawable.group65);
            helper.setImageResource(R.id.dengji2,R.drawable.group65);
            helper.setImageResource(R.id.dengji3,R.drawable.group65);
            helper.setImageResource(R.id.dengji4,R.drawable.group64);
            helper.setImageResource(R.id.dengji5,R.drawable.group64);
        } else if (item.user.star == 4){
            helper.setImageResource(R.id.dengji1,R.drawable.group65);
            helper.setImageResource(R.id.dengji2,R.drawable.group65);
            helper.setImageResource(R.id.dengji3,R.drawable.group65);
            helper.setImageResource(R.id.dengji4,R.drawable.group65);
            helper.setImageResource(R.id.dengji5,R.drawable.group64);
        }else if (item.user.star == 5){
            helper.setImageResource(R.id.dengji1,R.drawable.group65);
            helper.setImageResource(R.id.dengji2,R.drawable.group65);
            helper.setImageResource(R.id.dengji3,R.drawable.group65);
            helper.setImageResource(R.id.dengji4,R.drawable.group65);
            helper.setImageResource(R.id.dengji5,R.drawable.group65);
        }
        // car_type "3" hides the passenger-count row. Any other car_type shows it with people plus
        // 人, so people 2 gives "2人".
        if (item.car_type.equals("3")){
            helper.setGone(R.id.ll_num,false);
        }else {
            helper.setGone(R.id.ll_num,true);
            helper.setText(R.id.tv_num, item.people + "人");
        }

        // StringUtil.isEmpty decides visibility, so an empty remark_title hides ll_remark instead
        // of showing a blank line.
        if (StringUtil.isEmpty(item.remark_title)){
            helper.setGone(R.id.ll_remark,false);
        }else {
            helper.setGone(R.id.ll_remark,true);
            helper.setText(R.id.tv_remark, item.remark_title);
        }

        // Visibility depends only on linkman_name. When the row is shown, name and linkman_tel2
        // are joined by one space, so N and T give "N T".
        if (StringUtil.isEmpty(item.linkman_name)){
            helper.setGone(R.id.ll_info,false);
        }else {
            helper.setGone(R.id.ll_info,true);
            helper.setText(R.id.tv_info, item.linkman_name + " " + item.linkman_tel2);
        }
        // Only car_type "2" gets the 城际订单 suffix, and every other car_type, including "3", gets
        // 包裹订单. Likewise, only time_type "1" gives 实时订单, and any other value gives 预约订单.
        if (item.car_type.equals("2")){
            if (item.time_type.equals("1")){
                helper.setText(R.id.order_type,"实时订单/城际订单");
            }else {
                helper.setText(R.id.order_type,"预约订单/城际订单");
            }

        }else {
            if (item.time_type.equals("1")){
                helper.setText(R.id.order_type,"实时订单/包裹订单");
            }else {
                helper.setText(R.id.order_type,"预约订单/包裹订单");
            }
        }
        helper.addOnClickListener(R.id.qiangdan);
    }
}
