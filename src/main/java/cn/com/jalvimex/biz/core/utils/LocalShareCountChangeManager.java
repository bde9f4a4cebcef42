/*
 * A shared, eagerly created notifier that pushes a new share count for the item named by sgUid to
 * each registered listener. Adding a listener that is already present does nothing, so each
 * listener is called at most once per change. Removing an unknown listener has no effect.
 */
package cn.com.jalvimex.biz.core.utils;

import java.util.ArrayList;

public class LocalShareCountChangeManager {
    public interface OnLocalShareCountChangeListener {
        public void onShareCountChange(String sgUid, long total);
    }

    private ArrayList<OnLocalShareCountChangeListener> mShareListeners = new ArrayList<>();

    private static LocalShareCountChangeManager INSTANCE = new LocalShareCountChangeManager();

    private LocalShareCountChangeManager() {
    }

    public static LocalShareCountChangeManager getInstance() {
        return INSTANCE;
    }

    public void addShareListener(OnLocalShareCountChangeListener listener) {
        if (mShareListeners == null) return;
        if (mShareListeners.contains(listener)) {
            return;
        }
        mShareListeners.add(listener);
    }

    public void removeShareListener(OnLocalShareCountChangeListener listener) {
        if (mShareListeners == null) return;
        mShareListeners.remove(listener);
    }

    //分享数变化通知
    public void addLocalShareCountChange(String sgUid, long total) {
        if (mShareListeners == null) return;
        // Calls listeners in registration order. Because the size is re-read each step, any
        // listener added during this loop is called too.
        for (int i = 0; i < mShareListeners.size(); i++) {
            OnLocalShareCountChangeListener item = mShareListeners.get(i);
            item.onShareCountChange(sgUid, total);
        }
    }
}
