package cn.com.jalvimex.me.util;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the help-chat items of closed feedback pages in memory for this process, keyed by the time
 * the page closed, in the order they were put.
 */
public class FeedbackCache {

    private static final FeedbackCache INSTANCE = new FeedbackCache();

    private final Map<Long, List> cache = new LinkedHashMap<>();

    public static FeedbackCache getInstance() {
        return INSTANCE;
    }

    public void put(long time, List items) {
        cache.put(time, items);
    }

    public Map<Long, List> getCache() {
        return cache;
    }

    public void clear() {
        cache.clear();
    }
}
