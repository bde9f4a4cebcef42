/*
 * Answers connectivity questions from the ConnectivityManager's active NetworkInfo, which each
 * public method looks up afresh. A missing service or no active network reads as not connected.
 */
package cn.com.jalvimex.biz.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The state of the active network connection.
 */
public final class NetUtils {

    private NetUtils() {
    }

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the system service is unavailable; callers treat that the same as having no
        // network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobile(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * "wifi", "mobile", "none", or "other" for any other connected network.
     */
    public static String getNetworkState(Context context) {
        // The checks run in this order, each with its own lookup. A connected network that is
        // neither the Wi-Fi nor the mobile type, such as Ethernet, yields "other".
        if (!isAvailable(context)) {
            return "none";
        }
        if (isWifi(context)) {
            return "wifi";
        }
        return isMobile(context) ? "mobile" : "other";
    }
}
