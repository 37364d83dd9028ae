/*
 * Shows a button that disables itself for a 60-second countdown and displays the seconds left. The
 * countdown start time is stored in shared preferences, so an instance created within 60 seconds
 * of a send picks up the remaining time. A Handler reposts one runnable every second until the
 * count runs out. resetCountDown restores the label, re-enables the button, cancels pending posts
 * and clears the stored time.
 */
package com.lanrelin.app.jiangtan.user.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.lanrelin.app.common.util.SharedPrefsHelper;
import com.lanrelin.app.jiangtan.framework.di.AppComponentHolder;

import java.util.Date;

public class CountDownButton extends AppCompatButton {
    private Handler handler = new Handler();
    private int countDown;
    private SharedPrefsHelper prefs;

    /**
     * Shows the current value and then decrements it. From 60 the label reads "60s" down to "1s"
     * over about 60 seconds, and the next tick, at 0, calls resetCountDown.
     */
    private Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countDown > 0) {
                setText((countDown--) + "s");
                handler.postDelayed(this, 1000);
            } else {
                resetCountDown();
            }
        }
    };

    public CountDownButton(Context context) {
        super(context);
        init();
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setAllCaps(false);
        // The preferences helper has to be set here, before any call to startCountDown or
        // resetCountDown, because both write through it.
        prefs = AppComponentHolder.getInstance().getComponent().getCommonHelper();
        long lastSendTime = prefs.getLong("lastSendTime", 0);
        long now = new Date().getTime();
        // Resume a countdown that was still running when the view was last created
        if ((now - lastSendTime) < 60 * 1000) {
            // Integer division drops the partial second. For example, 15400 ms elapsed gives
            // 15400/1000 = 15, so countDown is 60 - 15 = 45.
            countDown = (int) (60 - (now - lastSendTime) / 1000);
            handler.post(countDownRunnable);
            setEnabled(false);
        } else {
            setText("发送验证码");
        }
    }

    public void startCountDown() {
        countDown = 60;
        handler.post(countDownRunnable);
        setEnabled(false);
        // Records the start time so that a button created later can resume the countdown in init.
        prefs.putLong("lastSendTime", new Date().getTime());
    }

    public void resetCountDown() {
        countDown = 0;
        setText("发送验证码");
        setEnabled(true);
        handler.removeCallbacksAndMessages(null);
        // Storing 0 makes the elapsed time in init far larger than 60 s, so a new instance does
        // not resume.
        prefs.putLong("lastSendTime", 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the ticks while detached but leaves the stored time in place. The countdown is
        // resumed only by a newly constructed button, not by reattaching this one.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
