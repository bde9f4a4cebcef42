/*
 * A shared, eagerly created notifier that tells each registered listener the id and type of an
 * item whose follow state changed. Registration does not check for duplicates: a listener added
 * twice is called twice per change, and one remove takes out only one copy.
 */
package cn.com.jalvimex.biz.core.utils;

import java.util.ArrayList;

/**
 * 描述：订阅状态变化监听
 * 例如：
 * {@link LocalLikeChangeManager}
 * {@link LocalCollectChangeManager}
 * {@link LocalRegisterChangeManager}
 */

public class LocalFollowChangeManager {

    public interface OnFollowChangeListener {
        public void onFollowChanged(String id, int type);
    }

    private ArrayList<OnFollowChangeListener> mFollowListeners = new ArrayList<>();

    private static LocalFollowChangeManager INSTANCE = new LocalFollowChangeManager();

    private LocalFollowChangeManager() {
    }

    public static LocalFollowChangeManager getInstance() {
        return INSTANCE;
    }

    public void addFollowListener(OnFollowChangeListener listener) {
        mFollowListeners.add(listener);
    }

    public void removeFollowListener(OnFollowChangeListener listener) {
        mFollowListeners.remove(listener);
    }

    //订阅状态变化通知
    public void addLocalFollowStatusChange(String id, int type) {
        // The loop re-reads size on each step, so listeners added during dispatch are called in
        // the same pass.
        for (int i = 0; i < mFollowListeners.size(); i++) {
            OnFollowChangeListener item = mFollowListeners.get(i);
            item.onFollowChanged(id, type);
        }
    }
}
