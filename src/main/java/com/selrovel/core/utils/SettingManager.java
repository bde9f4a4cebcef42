/*
 * Keeps the app's persisted settings in the private SharedPreferences file "daily_setting" behind
 * a single shared instance. Every getter and setter first calls initPreferences, which opens the
 * file on first use, so callers need no setup call. The getters for host, scheme and passport are
 * the exception: in non-debug builds they return fixed resource values without reading the file.
 * Setters mostly write with apply, but a few use commit and block until the write finishes.
 */
package com.selrovel.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.selrovel.core.R;

public class SettingManager {

    /**
     * Static and filled lazily from UIUtils.getApplication the first time preferences are needed;
     * the same context also supplies default strings in getHost and isHttps.
     */
    private static Context appContext;
    /**
     * Created eagerly at class load; the constructor does no work, so creating it needs no
     * Context.
     */
    private static final SettingManager instance = new SettingManager();
    public static final String settingFileName = "daily_setting";

    /**
     * Null until the first accessor runs; after that every call reuses the same SharedPreferences
     * object.
     */
    private SharedPreferences preferences;

    /**
     * Opens the file only once, and every public accessor calls it first, so the methods can be
     * called in any order.
     */
    private void initPreferences() {
        if (preferences == null) {
            if (appContext == null) {
                appContext = UIUtils.getApplication();
            }
            preferences = appContext.getSharedPreferences(settingFileName, Context.MODE_PRIVATE);
        }
    }

    public static SettingManager getInstance() {
        return instance;
    }

    /**
     * Keys for the stored values; renaming a value here makes earlier saved data unreachable,
     * because reads fall back to their defaults.
     */
    interface Name {
        String adCacheKey = "ad_cache";//广告缓存

        String lastReadingMessageTimeKey = "last_reading_message_time";//阅览消息阅读时间
        String lastReadingMsgPraiseTimeKey = "last_reading_msg_praise_time";//阅览消息赞消息时间
        String lastReadingMsgCommentTimeKey = "last_reading_msg_comment_time";//阅览消息评论消息时间
        String lastReadingMsgNoticeTimeKey = "last_reading_msg_notice_time";//阅览消息公告消息时间
        String lastReadingMsgFansTimeKey = "last_reading_msg_fans_time";//阅览消息粉丝消息时间
        String lastReadingMsgMentionTimeKey = "last_reading_msg_mention_time";//阅览消息提到我消息时间

        String contactsTimestampKey = "contacts_timestamp";//通信录缓存时间

        String clearCacheTimeKey = "clear_cache_time";//清除缓存时间

        String httpsKey = "https";//协议切换key
        String hostKey = "host";//环境切换key

        String passportKey = "passport";//不同环境切换key

        String shortVideoGestureGuideKey = "short_video_gesture_guide";//视频动画指引页，true显示
        String ugcInitWithFrontCameraKey = "ugc_init_with_front_camera";//前置摄像头默认启动
        String ugcBeautyParamsKey = "ugc_beauty_params";//美颜参数
    }

    /**
     * 是否显示视频手势引导
     * TRUE=是 / FALSE=否
     */
    public boolean isShortVideoGestureGuide() {
        initPreferences();
        // Defaults to false, so the guide stays hidden until something stores true.
        return preferences.getBoolean(Name.shortVideoGestureGuideKey, false);
    }

    public void setShortVideoGestureGuide(boolean shortVideoGestureGuide) {
        initPreferences();
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // read right after this call already sees the new value.
        preferences.edit().putBoolean(Name.shortVideoGestureGuideKey, shortVideoGestureGuide).apply();
    }

    public String getAdCache() {
        initPreferences();
        // An empty string means nothing has been cached yet.
        return preferences.getString(Name.adCacheKey, "");
    }

    public void setAdCache(String adCache) {
        initPreferences();
        preferences.edit().putString(Name.adCacheKey, adCache).apply();
    }

    public String getUgcBeautyParams() {
        initPreferences();
        return preferences.getString(Name.ugcBeautyParamsKey, "");
    }

    public void setUgcBeautyParams(String cache) {
        initPreferences();
        // commit writes synchronously on the calling thread; its boolean result is dropped here.
        preferences.edit().putString(Name.ugcBeautyParamsKey, cache).commit();
    }
    public String getClearCacheTime() {
        initPreferences();
        return preferences.getString(Name.clearCacheTimeKey, "");
    }

    public void setClearCacheTime(String time) {
        initPreferences();
        preferences.edit().putString(Name.clearCacheTimeKey, time).apply();
    }

    public long getContactsTimestamp() {
        initPreferences();
        // Returns 0 until a timestamp has been stored.
        return preferences.getLong(Name.contactsTimestampKey, 0);
    }

    public void setContactsTimestamp(long timestamp) {
        initPreferences();
        preferences.edit().putLong(Name.contactsTimestampKey, timestamp).apply();
    }


    /*Release版本固定为线上环境*/
    public String getHost() {
        // Release builds always return the online environment string, so a value saved with
        // setHost only takes effect in debug builds.
        if (!UIUtils.isDebug()) {
            return UIUtils.getStringById(R.string.env_online);
        }
        initPreferences();
        // If no host was saved, the default comes from the env_host_default resource.
        return preferences.getString(Name.hostKey, appContext.getString(R.string.env_host_default));
    }

    public void setHost(String host) {
        initPreferences();
        preferences.edit().putString(Name.hostKey, host).apply();
    }

    /*Release版本固定为https协议*/
    public boolean isHttps() {
        // Non-debug builds skip the file and always report https.
        if (!UIUtils.isDebug()) {
            return true;
        }
        initPreferences();
        String defaultScheme = appContext.getString(R.string.env_scheme_default);
        // If the user never chose a scheme, the default is true only when env_scheme_default
        // equals the https scheme string exactly.
        return preferences.getBoolean(Name.httpsKey, TextUtils.equals(appContext.getString(R.string.data_scheme_https), defaultScheme));
    }

    public void setHttps(boolean isHttps) {
        initPreferences();
        preferences.edit().putBoolean(Name.httpsKey, isHttps).apply();
    }

    /*Release版本固定为线上环境*/
    public String getPassport() {
        if (!UIUtils.isDebug()) {
            // As with getHost, a saved passport is ignored outside debug builds.
            return UIUtils.getStringById(R.string.passport_online);
        }
        initPreferences();
        return preferences.getString(Name.passportKey, UIUtils.getStringById(R.string.passport_default));
    }

    public void setPassport(String passport) {
        initPreferences();
        // Saved synchronously with commit, unlike the host and https setters.
        preferences.edit().putString(Name.passportKey, passport).commit();
    }

    public boolean isUgcInitWithFrontCamera() {
        initPreferences();
        // Defaults to true, so the camera starts on the front lens until the user turns this off.
        return preferences.getBoolean(Name.ugcInitWithFrontCameraKey, true);
    }

    public void setUgcInitWithFrontCamera(boolean isFrontCamera) {
        initPreferences();
        preferences.edit().putBoolean(Name.ugcInitWithFrontCameraKey, isFrontCamera).commit();
    }

    /**
     * Each of these six read-time pairs uses its own key, defaults to 0 until set, and saves with
     * apply.
     */
    public long getLastReadingMessageTime() {
        initPreferences();
        return preferences.getLong(Name.lastReadingMessageTimeKey, 0);
    }

    public void setLastReadingMessageTime(long value) {
        initPreferences();
        preferences.edit().putLong(Name.lastReadingMessageTimeKey, value).apply();
    }

    public long getLastReadingMsgCommentTime() {
        initPreferences();
        return preferences.getLong(Name.lastReadingMsgCommentTimeKey, 0);
    }

    public void setLastReadingMsgCommentTime(long value) {
        initPreferences();
        preferences.edit().putLong(Name.lastReadingMsgCommentTimeKey, value).apply();
    }

    public long getLastReadingMsgFansTime() {
        initPreferences();
        return preferences.getLong(Name.lastReadingMsgFansTimeKey, 0);
    }

    public void setLastReadingMsgFansTime(long value) {
        initPreferences();
        preferences.edit().putLong(Name.lastReadingMsgFansTimeKey, value).apply();
    }

    public long getLastReadingMsgMentionTime() {
        initPreferences();
        return preferences.getLong(Name.lastReadingMsgMentionTimeKey, 0);
    }

    public void setLastReadingMsgMentionTime(long value) {
        initPreferences();
        preferences.edit().putLong(Name.lastReadingMsgMentionTimeKey, value).apply();
    }

    public long getLastReadingMsgNoticeTime() {
        initPreferences();
        return preferences.getLong(Name.lastReadingMsgNoticeTimeKey, 0);
    }

    public void setLastReadingMsgNoticeTime(long value) {
        initPreferences();
        preferences.edit().putLong(Name.lastReadingMsgNoticeTimeKey, value).apply();
    }

    public long getLastReadingMsgPraiseTime() {
        initPreferences();
        return preferences.getLong(Name.lastReadingMsgPraiseTimeKey, 0);
    }

    public void setLastReadingMsgPraiseTime(long value) {
        initPreferences();
        preferences.edit().putLong(Name.lastReadingMsgPraiseTimeKey, value).apply();
    }
}
