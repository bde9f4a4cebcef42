package cn.com.jalvimex.me.callback;

/**
 * The ticks of a ValidationCodeTimer: the seconds left, once a second, then the end.
 */
public interface OnTimerTickCallback {

    void onTick(int seconds);

    void onFinish();
}
