/*
 * A shared, eagerly created notifier that sends each like change to all registered listeners as
 * item id, new liked flag and updated total. The list accepts the same listener more than once,
 * and each copy is called.
 */
package cn.com.jalvimex.biz.core.utils;

import java.util.ArrayList;

/**
 * 描述：赞状态变化监听
 * 例如：
 * {@link LocalFollowChangeManager}
 * {@link LocalCollectChangeManager}
 * {@link LocalRegisterChangeManager}
 */

public class LocalLikeChangeManager {

    public interface OnLikeChangeListener {
        public void onLikeChange(String liked_id, boolean liked, long total);
    }

    private ArrayList<OnLikeChangeListener> mLikeListeners = new ArrayList<>();

    private static LocalLikeChangeManager INSTANCE = new LocalLikeChangeManager();

    private LocalLikeChangeManager() {
    }

    public static LocalLikeChangeManager getInstance() {
        return INSTANCE;
    }

    public void addLikeListener(OnLikeChangeListener listener) {
        mLikeListeners.add(listener);
    }

    public void removeLikeListener(OnLikeChangeListener listener) {
        mLikeListeners.remove(listener);
    }

    //赞状态变化通知
    public void addLocalLikeStatusChange(String liked_id, boolean liked, long total) {
        // Runs synchronously on the caller's thread: each listener returns before the next one, in
        // registration order, is called.
        for (int i = 0; i < mLikeListeners.size(); i++) {
            OnLikeChangeListener item = mLikeListeners.get(i);
            item.onLikeChange(liked_id, liked, total);
        }
    }
}
