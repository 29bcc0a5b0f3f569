/*
 * A centred XPopup with two buttons. Cancel only closes it, while confirm closes it and then posts
 * an OrderEvent with code "1" and an empty second value on the default EventBus. The popup keeps
 * no reference to the order; whichever subscriber is registered at post time handles the event.
 */
package com.ixvafen.duodadasj.ui.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.beans.OrderEvent;
import com.lxj.xpopup.core.CenterPopupView;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks the driver to confirm arrival at the destination; confirming posts OrderEvent "1", which
 * the order screen answers by reporting the arrival.
 */
public class ArriveConfirmPop extends CenterPopupView {

    public ArriveConfirmPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_arriveconfirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_arrive_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_arrive_sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                EventBus.getDefault().post(new OrderEvent("1", ""));
            }
        });
    }
}
