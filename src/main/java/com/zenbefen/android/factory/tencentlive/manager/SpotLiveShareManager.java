/*
 * Maps share platform names to the numeric codes that the share screen expects. It is a single
 * shared instance, and its lookup table is built once and is static.
 */
package com.zenbefen.android.factory.tencentlive.manager;

import java.util.HashMap;
import java.util.Map;

public class SpotLiveShareManager {
    private static volatile SpotLiveShareManager mXXShareManager;
    private static volatile Map<String, Integer> shareXXSDKMap;

    public final static int KEY_WEIXIN_SESSION = 0;
    public final static int KEY_WEIXIN_TIMELINE = 1;
    public final static int KEY_WEIBO = 2;
    public final static int KEY_QQ = 3;
    public final static int KEY_QZONE = 4;

    private void init() {
        if (shareXXSDKMap == null) {
            // Locks on the current instance while the static table is built, so that it is created
            // only once.
            synchronized (SpotLiveShareManager.this) {
                if (shareXXSDKMap == null) {
                    shareXXSDKMap = new HashMap<>();
                    shareXXSDKMap.put("weixin_session", KEY_WEIXIN_SESSION);
                    shareXXSDKMap.put("weixin_timeline", KEY_WEIXIN_TIMELINE);
                    shareXXSDKMap.put("qzone", KEY_QZONE);
                    shareXXSDKMap.put("qq", KEY_QQ);
                    shareXXSDKMap.put("weibo", KEY_WEIBO);
                }
            }
        }
    }

    private SpotLiveShareManager() {
        init();
    }

    public static SpotLiveShareManager getInstance() {
        if (mXXShareManager == null) {
            synchronized (SpotLiveShareManager.class) {
                if (mXXShareManager == null) {
                    mXXShareManager = new SpotLiveShareManager();
                }
            }
        }
        return mXXShareManager;
    }

    public String getPlatformAsXXSDK(String platformKey) {
        // Calling init here as well makes sure the table exists even if the constructor has not
        // built it.
        init();
        // For example, "weibo" returns "2", while an unknown name or null returns "-1".
        return shareXXSDKMap.containsKey(platformKey) ? String.valueOf(shareXXSDKMap.get(platformKey)) : "-1";
    }
}
