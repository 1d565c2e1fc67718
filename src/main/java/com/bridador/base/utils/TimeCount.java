/*
 * Runs a countdown on a button, showing whole seconds left on each tick and enabling it again at
 * the end.
 */
package com.bridador.base.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the verify-code button ("60s", "59s", ...), disabled until the end.
 */
public class TimeCount extends CountDownTimer {
    private final TextView mButton;

    public TimeCount(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        mButton = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setEnabled(false);
        // Adding 999 rounds up: 59001 ms left shows "60s", and 1 ms shows "1s".
        mButton.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        // This re-enables the button and puts back its request label.
        mButton.setEnabled(true);
        mButton.setText("获取验证码");
    }
}
