/*
 * Process-wide singleton that holds a shared web view reference and an enabled flag, clears
 * cookies, and checks whether a string looks like a URL.
 */
package com.common.bridge.util;

import android.content.Context;
import android.webkit.CookieManager;

import com.common.bridge.widget.CommonWebView;

import java.util.regex.Pattern;

public class WebViewUtils {

    /**
     * 单例模式
     */
    private volatile static WebViewUtils instance;

    private WebViewUtils() {
    }

    /**
     * Double-checked locking: the volatile field makes an instance created by one thread visible
     * to the others, and the lock stops two threads from both creating one.
     */
    public static WebViewUtils getInstance() {
        if (instance == null) {
            synchronized (WebViewUtils.class) {
                if (instance == null) {
                    instance = new WebViewUtils();
                }
            }
        }
        return instance;
    }

    public CommonWebView webView;
    public boolean enabled = true;

    public void initialize(Context context) {

    }

    /**
     * Drops session cookies and persistent cookies, then flushes so the removal is written to
     * storage.
     */
    public void clearCookies(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookies(null);
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    public boolean isUrl(String content) {
        String regex = "(((https|http)?://)?([a-z0-9]+[.])|(www.))"
                + "\\w+[.|/]([a-z0-9]*)?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]*|/?)"; // 设置正则表达式
        Pattern p = Pattern.compile(regex);
        // Matches the whole trimmed string rather than searching for a URL inside it.
        return p.matcher(content.trim()).matches();
    }
}
