/*
 * Renders selectable title chips. Each StringSelectBean's title goes into tv_title, and its
 * isSelect flag picks white text on the shape_solid_corner20_themecolor background or
 * normal_text_color on shape_stroke_corner20_gray. Both branches set text color and background, so
 * a recycled row always matches its current item.
 */
package com.ixvafen.duodadasj.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.beans.StringSelectBean;

import java.util.List;

public class TitleAdapter extends BaseQuickAdapter<StringSelectBean, BaseViewHolder> {
        /**
         * Context used only to resolve color resources in convert.
         */
        Context mContext;
        public TitleAdapter(@Nullable List<StringSelectBean> data,Context mContext) {
            super(R.layout.item_title, data);
            this.mContext = mContext;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, StringSelectBean item) {
            helper.setText(R.id.tv_title, item.title);
            if (item.isSelect){
                helper.setTextColor(R.id.tv_title,mContext.getResources().getColor(R.color.white));
                helper.setBackgroundRes(R.id.tv_title,R.drawable.shape_solid_corner20_themecolor);
            }else {
                helper.setTextColor(R.id.tv_title,mContext.getResources().getColor(R.color.normal_text_color));
                helper.setBackgroundRes(R.id.tv_title,R.drawable.shape_stroke_corner20_gray);
            }
        }
    }
