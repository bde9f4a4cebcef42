package cn.com.jalvimex.biz.core.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Last play position per media key (URL, title or article id) for this process, so a player
 * resumes where it stopped.
 */
public class PlayerCache {
    private static final PlayerCache INSTANCE = new PlayerCache();
    private final Map<String, Long> mProgress = new HashMap<>();

    private PlayerCache() {
    }

    public static PlayerCache getInstance() {
        return INSTANCE;
    }

    public synchronized void setProgress(String key, long progress) {
        if (key != null) {
            mProgress.put(key, progress);
        }
    }

    /** 0 for an unknown key. */
    public synchronized long getProgress(String key) {
        Long value = key == null ? null : mProgress.get(key);
        return value == null ? 0L : value;
    }
}
