/*
 * Process-wide player flags held in static fields with plain getters and setters. Nothing is
 * persisted, so the values reset when the process restarts. Auto-play starts true and the two
 * mobile-network flags start false. ShortVideoNetworkChangeReceiver sets the warning flag after
 * its first mobile-network notice.
 */
package zjol.com.cn.player.utils;

/**
 * 播放器设置
 */
public class PlayerSettings {

    // 是否允许使用移动网络播放
    private static boolean mobileNetAllowed;

    // 移动网络播放警告是否展示过
    private static boolean mobileWarningShown;

    // 是否自动播放
    private static boolean autoPlay = true;

    public static boolean isMobileNetAllowed() {
        return mobileNetAllowed;
    }

    public static boolean isAutoPlay() {
        return autoPlay;
    }

    public static boolean isMobileWarningShown() {
        return mobileWarningShown;
    }

    public static void setAutoPlay(boolean autoPlay) {
        PlayerSettings.autoPlay = autoPlay;
    }

    public static void setMobileNetAllowed(boolean allowed) {
        PlayerSettings.mobileNetAllowed = allowed;
    }

    public static void setMobileWarningShown(boolean mobileWarningShown) {
        PlayerSettings.mobileWarningShown = mobileWarningShown;
    }
}
