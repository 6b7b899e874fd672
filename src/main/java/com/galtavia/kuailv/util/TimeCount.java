package com.galtavia.kuailv.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on the "get code" view: while it runs the view is disabled and shows the seconds
 * left; at the end it shows its former text again and is enabled.
 */
public class TimeCount extends CountDownTimer {

    private final TextView view;
    private final CharSequence text;

    public TimeCount(long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.text = view.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        view.setText(millisUntilFinished / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        view.setText(text);
        view.setEnabled(true);
    }
}
