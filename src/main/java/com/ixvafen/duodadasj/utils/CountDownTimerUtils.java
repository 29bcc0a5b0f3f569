/*
 * Turns a text view into a countdown: each tick disables it and shows the whole seconds left, and
 * the finish re-enables it with a retry label.
 */
package com.ixvafen.duodadasj.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The SMS code button's countdown: disabled and showing the seconds left, then enabled again.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView textView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Integer division truncates, so 59,400 ms left shows 59.
        textView.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取验证码");
        textView.setEnabled(true);
    }
}
