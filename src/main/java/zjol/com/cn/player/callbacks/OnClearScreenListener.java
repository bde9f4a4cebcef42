/*
 * Callback with a single no-argument clearScreen() method that returns nothing.
 */
package zjol.com.cn.player.callbacks;

public interface OnClearScreenListener {

    void clearScreen();

}
