/*
 * Shows each CitySelect route as one text line and registers iv_close as a child-click target, so
 * the adapter's child-click listener receives taps on it.
 */
package com.ixvafen.duodadasj.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.beans.CitySelect;

import java.util.List;

public class CitySelectAdapter extends BaseQuickAdapter<CitySelect, BaseViewHolder> {
    public CitySelectAdapter(@Nullable List<CitySelect> data) {
        super(R.layout.item_cityselect, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CitySelect item) {
        // Start and end are joined by a double dash, so start A and end B display as "A——B".
        helper.setText(R.id.tv_content, item.start_place + "——" + item.end_place);
        helper.addOnClickListener(R.id.iv_close);
    }
}
