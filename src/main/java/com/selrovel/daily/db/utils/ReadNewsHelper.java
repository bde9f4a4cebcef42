package com.selrovel.daily.db.utils;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory ids of the articles read, mirrored from the read-news table so list items can show
 * their read state without a query.
 */
public final class ReadNewsHelper {

    private static final ReadNewsHelper INSTANCE = new ReadNewsHelper();

    private final Set<String> ids = Collections.newSetFromMap(new ConcurrentHashMap<>());

    private ReadNewsHelper() {
    }

    public static ReadNewsHelper getInstance() {
        return INSTANCE;
    }

    public void add(String id) {
        if (id != null) {
            ids.add(id);
        }
    }

    public void clear() {
        ids.clear();
    }

    public boolean isRead(String id) {
        return id != null && ids.contains(id);
    }
}
