/*
 * Callbacks that receive the countdown time, a tap on skip, and a tap on the ad.
 */
package zjol.com.cn.launcher.listener;

public interface OnAdEventListener {

    /**
     * 时间回调
     */
    void onCountdown(long time);

    /**
     * 点击跳过广告
     */
    void onAdSkip();


    /**
     * 点击广告
     */
    void onAdClick();



}
