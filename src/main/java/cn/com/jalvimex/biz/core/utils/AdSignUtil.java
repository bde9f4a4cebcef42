/*
 * Builds an ad signature from the app id and current millisecond timestamp, followed by the SHA-1
 * of app id, timestamp and secret. The whole string is then Base64-encoded.
 */
package cn.com.jalvimex.biz.core.utils;

import com.selrovel.core.utils.SignatureChecker;

public class AdSignUtil {

    private static final String app_id="YOUR_AD_APP_ID";
    private static final String secret="YOUR_AD_SECRET";

    public static String getAdSign() {
        long timestamp=System.currentTimeMillis();
        String sign = app_id + timestamp + SignatureChecker.sha1(app_id + timestamp + secret);
        return Base64Utils.encodeToString(sign);
    }

}
