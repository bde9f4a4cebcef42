package cn.com.jalvimex.me.util;

import android.os.CountDownTimer;

import cn.com.jalvimex.me.callback.OnTimerTickCallback;

/**
 * The resend countdown of a verification code: from startTimer it tells the callback the seconds
 * left once a second (seconds, seconds - 1, ..., 1), then onFinish. stopTimer ends it without
 * onFinish.
 */
public class ValidationCodeTimer {

    private final CountDownTimer timer;

    public ValidationCodeTimer(int seconds, final OnTimerTickCallback callback) {
        timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so the first tick shows the full count.
                callback.onTick((int) ((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        };
    }

    public void startTimer() {
        timer.start();
    }

    public void stopTimer() {
        timer.cancel();
    }
}
