/*
 * Holds HTTP header names and builds a User-Agent string from app, device, screen, OS, locale and
 * channel data. userAgent computes the string once and caches it in a static field. Every later
 * call in the process skips the lookups and returns the same text, even if the underlying values
 * change.
 */
package cn.com.jalvimex.biz.core.constant;

import android.os.Build;
import android.text.TextUtils;

import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.UIUtils;

import java.net.URLEncoder;
import java.util.Locale;

/**
 * HTTP 请求header 定义
 */

public class HttpHeader {

    public static final String KEY_USER_AGENT = "User-Agent";
    public static final String KEY_REQUEST_ID = "X-REQUEST-ID";
    public static final String KEY_SESSION_ID = "X-SESSION-ID";
    public static final String KEY_SIGNATURE = "X-SIGNATURE";
    public static final String KEY_TIMESTAMP = "X-TIMESTAMP";
    /**
     * Null until userAgent first runs. After that it is never empty, because the builder always
     * starts with a fixed prefix.
     */
    private static String mUserAgent;

    //    User-Agent: xsb_dujia; <versionName>; <deviceUniqueIdentifier>;
    //    <model> <屏幕尺寸>; Android; <version>; <language>; <channel>; native_app;<versionName>

    public static String userAgent() {
        // Cache hit: the string is returned unchanged, so the version, channel and locale are
        // those read on the first call.
        if (!TextUtils.isEmpty(mUserAgent))
            return mUserAgent;

        StringBuilder sb = new StringBuilder();

        // app 标识和版本
        sb.append("xsb_dujia");
        sb.append("; ");
        sb.append(AppUtils.getVersionName());
        sb.append("; ");

        // 设备唯一字符串
        sb.append(AppUtils.getUniqueDeviceId());
        sb.append("; ");

        // 机型 屏幕分辨率
        try {
            sb.append(URLEncoder.encode(Build.MODEL, "utf-8"));
            sb.append(" ");
            sb.append(UIUtils.getScreenSize());
            sb.append("; ");
        } catch (Exception e) {
            sb.append("; ");
        }

        // 操作系统
        sb.append("Android; ");
        // 系统版本
        try {
            sb.append(URLEncoder.encode(Build.VERSION.RELEASE, "utf-8"));
            sb.append("; ");
        } catch (Exception e) {
            sb.append("; ");
        }
        // 语言
        sb.append(Locale.getDefault().getLanguage());
        sb.append("; ");
        // 渠道
        try {
            sb.append(URLEncoder.encode(AppUtils.getChannel(), "utf-8"));
            sb.append("; ");
        } catch (Exception e) {
            e.printStackTrace();
            sb.append("; ");
        }

        // Ends with the version name a second time and no trailing separator, so the string closes
        // with native_app; followed directly by the version name.
        sb.append("native_app;");
        sb.append(AppUtils.getVersionName());

        return mUserAgent = sb.toString();
    }
}
