/*
 * A shared, eagerly created notifier for registration changes: the act_id and regView flag go to
 * each registered listener, in registration order, on the calling thread. Duplicate additions are
 * not filtered, so removing a listener once may leave another copy registered.
 */
package cn.com.jalvimex.biz.core.utils;

import java.util.ArrayList;

/**
 * 描述：注册状态变化监听
 * 例如：
 * {@link LocalLikeChangeManager}
 * {@link LocalFollowChangeManager}
 * {@link LocalCollectChangeManager}
 */

public class LocalRegisterChangeManager {

    public interface OnRegisterChangeListener {
        public void onRegisterChange(String act_id, boolean regView);
    }

    private ArrayList<OnRegisterChangeListener> mRegisterListeners = new ArrayList<>();

    private static LocalRegisterChangeManager INSTANCE = new LocalRegisterChangeManager();

    private LocalRegisterChangeManager() {
    }

    public static LocalRegisterChangeManager getInstance() {
        return INSTANCE;
    }

    public void addRegisterListener(OnRegisterChangeListener listener) {
        mRegisterListeners.add(listener);
    }

    public void removeRegisterListener(OnRegisterChangeListener listener) {
        mRegisterListeners.remove(listener);
    }

    //注册状态变化通知
    public void addLocalRegisterStatusChange(String act_id, boolean regView) {
        // Size is read on each pass, so a listener registered from inside a callback is also
        // notified this time.
        for (int i = 0; i < mRegisterListeners.size(); i++) {
            OnRegisterChangeListener item = mRegisterListeners.get(i);
            item.onRegisterChange(act_id, regView);
        }
    }
}
