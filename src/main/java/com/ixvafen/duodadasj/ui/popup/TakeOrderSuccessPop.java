/*
 * Bottom popup confirming that an order was taken. It stores the time, departure and destination
 * given by the caller and, once created, writes them into one styled sentence in tvContent. The
 * only action, tv_cancel, dismisses it.
 */
package com.ixvafen.duodadasj.ui.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.utils.SpanUtils;

public class TakeOrderSuccessPop extends BottomPopupView {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_content)
    TextView tvContent;
    Context mContext;
    String time;
    String departure;
    String destination;

    public TakeOrderSuccessPop(@NonNull Context mContext, String time, String departure, String destination) {
        super(mContext);
        this.mContext = mContext;
        this.time = time;
        this.departure = departure;
        this.destination = destination;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_takeordersuccess;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        // The sentence reads "order taken, please go at <time> to <departure> to <destination>",
        // with departure and destination coloured in theme_color. Each setForegroundColor applies
        // to the text appended just before it, so the fixed words keep the default colour.
        tvContent.setText(SpanUtils.with(tvContent)
                .append("抢单成功,请于")
                .append(time)
                .append("前往")
                .append(departure).setForegroundColor(mContext.getResources().getColor(R.color.theme_color))
                .append("到")
                .append(destination).setForegroundColor(mContext.getResources().getColor(R.color.theme_color))
                .create());
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        dismiss();
    }
}
