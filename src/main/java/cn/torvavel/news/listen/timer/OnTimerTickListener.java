package cn.torvavel.news.listen.timer;

/**
 * Receives the seconds left of a {@link CountDownTimer}.
 */
public interface OnTimerTickListener {
    void onTick(int time);

    void onFinish();
}
