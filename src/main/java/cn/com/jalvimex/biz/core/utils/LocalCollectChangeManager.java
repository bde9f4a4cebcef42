/*
 * A shared, eagerly created notifier that passes collection-state changes to every registered
 * listener: item id, type, new state and total. Listeners register and unregister themselves, and
 * a listener added twice is kept only once.
 */
package cn.com.jalvimex.biz.core.utils;

import java.util.ArrayList;

/**
 * 描述：收藏状态变化监听
 * 例如：
 * {@link LocalLikeChangeManager}
 * {@link LocalFollowChangeManager}
 * {@link LocalRegisterChangeManager}
 */

public class LocalCollectChangeManager {
    public interface OnCollectChangeListener {
        public void onCollectChange(String collect_id, int collect_type, boolean collected, long total);
    }

    private ArrayList<OnCollectChangeListener> mCollectListeners = new ArrayList<>();

    private static LocalCollectChangeManager INSTANCE = new LocalCollectChangeManager();

    private LocalCollectChangeManager() {
    }

    public static LocalCollectChangeManager getInstance() {
        return INSTANCE;
    }

    public void addCollectListener(OnCollectChangeListener listener) {
        if (mCollectListeners.contains(listener)) {
            return;
        }
        mCollectListeners.add(listener);
    }

    public void removeCollectListener(OnCollectChangeListener listener) {
        mCollectListeners.remove(listener);
    }

    //新闻收藏状态变化通知
    public void addLocalCollectStatusChange(String collect_id, int collect_type, boolean collected, long total) {
        // Listeners are called in registration order on the caller's thread. This loop uses a
        // for-each iterator, so a listener that adds or removes listeners inside onCollectChange
        // may cause a ConcurrentModificationException.
        for (OnCollectChangeListener item : mCollectListeners) {
            item.onCollectChange(collect_id, collect_type, collected, total);
        }
    }
}
