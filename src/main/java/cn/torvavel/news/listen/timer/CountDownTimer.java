package cn.torvavel.news.listen.timer;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts whole seconds down on the main thread. start() reports the full length at once, then
 * the seconds left once a second, and onFinish instead of a tick at 0. start() again begins anew
 * from the full length; stop() drops the pending tick.
 */
public class CountDownTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int seconds;
    private final OnTimerTickListener listener;
    private int left;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            left--;
            if (left > 0) {
                handler.postDelayed(this, 1000);
                listener.onTick(left);
            } else {
                listener.onFinish();
            }
        }
    };

    public CountDownTimer(int seconds, OnTimerTickListener listener) {
        this.seconds = seconds;
        this.listener = listener;
    }

    public void start() {
        handler.removeCallbacks(tick);
        left = seconds;
        if (left <= 0) {
            listener.onFinish();
            return;
        }
        handler.postDelayed(tick, 1000);
        listener.onTick(left);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}
