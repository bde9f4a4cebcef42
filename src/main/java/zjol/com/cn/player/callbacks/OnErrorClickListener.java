/*
 * Callback with one no-argument method, onErrorClick(), that returns nothing.
 */
package zjol.com.cn.player.callbacks;

public interface OnErrorClickListener {

    void onErrorClick();
}
