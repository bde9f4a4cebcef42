/*
 * Holds the passport SDK settings. The constructor reads the client id from the manifest metadata
 * and opens SharedPreferencesUtil, and Builder.applyTo then overrides fields and rebuilds the user
 * agent. Token, cookie and account are read from and written to preferences on each call, while
 * the other values live only in memory.
 */
package com.selrovel.passport;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.selrovel.passport.constant.ZbConstants;
import com.selrovel.passport.util.Logger;
import com.selrovel.passport.util.SharedPreferencesUtil;

public final class ZbConfig {
    /**
     * Stays 0 until the manifest or a Builder supplies a value; NetWork sends it as client_id on
     * most requests.
     */
    private int clientId;
    private String channel;
    private String userAgent;
    private String appName;
    private boolean debug;
    private String deviceId;
    private String baseUrl;
    private String signatureKey;
    private String captchaType;
    //关联sp的工具类，（SharedPreferencesUtil）
    private SharedPreferencesUtil preferences;

    /**
     * With a null context the constructor returns at once, leaving clientId at 0 and preferences
     * null.
     */
    ZbConfig(Context context) {
        if (context == null) {
            return;
        }
        ApplicationInfo appInfo = null;
        // A missing package is only logged; appInfo then stays null and the manifest client id is
        // skipped.
        try {
            appInfo = context.getPackageManager().getApplicationInfo(
                context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(e.getMessage());
        }

        // Preferences are opened from the application context even when the manifest lookup
        // failed.
        preferences = SharedPreferencesUtil.getInstance(context.getApplicationContext());
        if (appInfo != null) {
            Bundle metaData = appInfo.metaData;
            // Bundle.getInt returns 0 when ZBP_CLIENT_ID is absent or not an int.
            if (metaData != null) {
                // id from manifest
                clientId = metaData.getInt("ZBP_CLIENT_ID");
            }
        }
    }

    public String getAppName() {
        return appName;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getClientId() {
        return clientId;
    }

    /**
     * Read from preferences on each call rather than kept in a field.
     */
    public String getStoredToken() {
        //从sp文件中读取授权实体信息
        return preferences.getString(ZbConstants.SP_KEY_TOKEN);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * @return cookie串
     */
    public String getStoredCookie() {
        //从sp文件中读取cookie信息
        return preferences.getString(ZbConstants.SP_KEY_COOKIE);
    }

    /**
     * @return SharedPreferencesUtil
     */
    public SharedPreferencesUtil getPreferences() {
        return preferences;
    }

    public String getStoredAccount() {
        return preferences.getString(ZbConstants.SP_KEY_ACCOUNT);
    }

    public String getUserAgent() {
        return userAgent;
    }

    /**
     * Joins seven parts with "; ": platform, OS release, clientId, channel, a fixed 1.0, appName
     * and device model. With clientId 7, channel "store" and appName "app" this gives ANDROID;
     * <release>; 7; store; 1.0; app; <model>. A null channel or appName is appended as the text
     * null, and the setters do not refresh the result, so it must be rebuilt after those values
     * change.
     */
    public void buildUserAgent() {
        StringBuilder sb = new StringBuilder();
        sb.append("ANDROID").append("; ")
            .append(Build.VERSION.RELEASE).append("; ")
            .append(clientId).append("; ")
            .append(channel).append("; ")
            .append("1.0").append("; ")
            .append(appName).append("; ")
            .append(Build.MODEL);
        userAgent = sb.toString();
    }

    public boolean isDebug() {
        return debug;
    }

    void setAppName(String appName) {
        this.appName = appName;
    }

    void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public void setStoredToken(String token) {
        //将授权信息写入sp文件中
        preferences.putString(ZbConstants.SP_KEY_TOKEN, token);
    }

    void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setStoredCookie(String cookie) {
        //将cookie持久化到sp文件中
        preferences.putString(ZbConstants.SP_KEY_COOKIE, cookie);
    }

    void setStoredAccount(String account) {
        preferences.putString(ZbConstants.SP_KEY_ACCOUNT, account);
    }

    /**
     * Key for request signatures, from /web/init.
     */
    public String getSignatureKey() {
        return signatureKey;
    }

    void setSignatureKey(String signatureKey) {
        this.signatureKey = signatureKey;
    }

    /**
     * Captcha shown before an SMS code is sent: "blockPuzzle", "clickWord" or none.
     */
    public String getCaptchaType() {
        return captchaType;
    }

    void setCaptchaType(String captchaType) {
        this.captchaType = captchaType;
    }

    /**
     * Collects settings before they are copied into an existing ZbConfig by applyTo.
     */
    public static class Builder {
        /**
         * -1 marks an unset client id, so applyTo keeps the manifest value unless setClientId was
         * called.
         */
        private int clientId = -1;
        private String channel;
        private String appName;
        private boolean debug;
        private String baseUrl;
        private String account;

        public void applyTo(ZbConfig config) {
            if (clientId != -1) {
                config.setClientId(clientId);
            }
            // Apart from clientId, every field is copied even if it was never set, so an unset
            // channel or baseUrl overwrites the current one with null.
            config.setDebug(debug);
            config.setChannel(channel);
            config.setAppName(appName);
            // Runs after clientId, channel and appName are applied, so the user agent reflects the
            // new values.
            config.buildUserAgent();
            config.setStoredAccount(account);
            config.setBaseUrl(baseUrl);
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setClientId(int clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setAccount(String account) {
            this.account = account;
            return this;
        }
    }
}
