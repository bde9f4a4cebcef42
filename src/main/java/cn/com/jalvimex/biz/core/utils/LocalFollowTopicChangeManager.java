/*
 * A shared, eagerly created notifier for topic follow state. Each change passes the topic id and
 * its new followed flag to every registered listener, in registration order. Duplicate
 * registrations are kept, and each copy is called.
 */
package cn.com.jalvimex.biz.core.utils;

import java.util.ArrayList;

/**
 * 描述：订阅状态变化监听
 */

public class LocalFollowTopicChangeManager {

    public interface OnFollowTopicChangeListener {
        public void onFollowTopicChanged(String id, boolean liked);
    }

    private ArrayList<OnFollowTopicChangeListener> mFollowListeners = new ArrayList<>();

    private static LocalFollowTopicChangeManager INSTANCE = new LocalFollowTopicChangeManager();

    private LocalFollowTopicChangeManager() {
    }

    public static LocalFollowTopicChangeManager getInstance() {
        return INSTANCE;
    }

    public void addFollowListener(OnFollowTopicChangeListener listener) {
        mFollowListeners.add(listener);
    }

    public void removeFollowListener(OnFollowTopicChangeListener listener) {
        mFollowListeners.remove(listener);
    }

    //话题订阅状态变化通知
    public void addLocalFollowStatusChange(String id, boolean follow) {
        // size() is checked on every step, so a listener added from inside a callback is reached
        // before the loop ends.
        for (int i = 0; i < mFollowListeners.size(); i++) {
            OnFollowTopicChangeListener item = mFollowListeners.get(i);
            item.onFollowTopicChanged(id, follow);
        }
    }
}
