/*
 * Builds the notice text with SpanUtils so the two agreement titles are coloured with theme_color
 * and clickable. Each title opens WebActivity with a bundle holding that title and a type code
 * ("2" or "8"), which WebActivity sends to the server. Agree and disagree both dismiss first.
 * Agree then posts FirstTipEvent, while disagree casts the context to Activity and finishes it, so
 * the popup must be built with an Activity context.
 */
package com.ixvafen.duodadasj.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.duodadasj.R;
import com.ixvafen.duodadasj.beans.FirstTipEvent;
import com.ixvafen.duodadasj.ui.activity.WebActivity;
import com.ixvafen.duodadasj.utils.Bun;
import com.ixvafen.duodadasj.utils.SpanUtils;
import com.lxj.xpopup.core.CenterPopupView;

import org.greenrobot.eventbus.EventBus;

/**
 * First-run notice of the user agreement and privacy notice. Agreeing posts FirstTipEvent;
 * disagreeing closes the screen that showed it.
 */
public class FirstTipPop extends CenterPopupView {
    /**
     * Needed after construction for resources, for starting WebActivity and for finishing the host
     * screen.
     */
    Context mContext;

    public FirstTipPop(@NonNull Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_firsttip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvContent = findViewById(R.id.tv_tip_content);
        int color = mContext.getResources().getColor(R.color.theme_color);
        // Each setForegroundColor and setClickSpan applies to the text appended just before it, so
        // only the two bracketed titles are coloured and clickable.
        tvContent.setText(SpanUtils.with(tvContent)
                .append("欢迎使用" + mContext.getString(R.string.app_name) + "！请您仔细阅读")
                .append("《司机用户协议》").setForegroundColor(color).setClickSpan(agreement("司机用户协议", "2"))
                .append("和")
                .append("《司机隐私协议》").setForegroundColor(color).setClickSpan(agreement("司机隐私协议", "8"))
                .append("，同意后开始使用。")
                .create());
        findViewById(R.id.tv_agree).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                EventBus.getDefault().post(new FirstTipEvent());
            }
        });
        findViewById(R.id.tv_disagree).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ((Activity) mContext).finish();
            }
        });
    }

    /**
     * Returns a new span for each title, capturing its title and type for the click.
     */
    private ClickableSpan agreement(final String title, final String type) {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
                mContext.startActivity(new Intent(mContext, WebActivity.class)
                        .putExtra("data", new Bun().putString("title", title).putString("type", type).ok()));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Turns off the underline without calling super, so the link colour is not
                // applied; the text keeps the foreground colour set when the notice text was
                // built.
                ds.setUnderlineText(false);
            }
        };
    }
}
