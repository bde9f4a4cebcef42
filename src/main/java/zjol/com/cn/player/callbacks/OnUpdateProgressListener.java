/*
 * Callback that reports a progress value in milliseconds and, separately, a progress reset.
 */
package zjol.com.cn.player.callbacks;

public interface OnUpdateProgressListener {

    void onProgressChanged(long milliseconds);

    void onProgressReset();
}
