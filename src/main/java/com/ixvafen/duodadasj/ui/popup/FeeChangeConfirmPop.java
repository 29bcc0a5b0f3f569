/*
 * Shows the given price, prefixed with the yuan sign, in a centred XPopup whose one button only
 * closes it.
 */
package com.ixvafen.duodadasj.ui.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.duodadasj.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Tells the driver the order's changed fee after arrival.
 */
public class FeeChangeConfirmPop extends CenterPopupView {
    String price;

    public FeeChangeConfirmPop(@NonNull Context context, String price) {
        super(context);
        // Stored because the text view exists only after onCreate inflates the layout. A price of
        // "35.5" shows as ¥35.5, and a null price would read ¥null.
        this.price = price;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_feechangeconfirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_fee_price)).setText("¥" + price);
        findViewById(R.id.tv_fee_sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
