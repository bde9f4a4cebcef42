/*
 * Holds network tasks that need real-name auth until auth ends, through one shared instance from
 * get(). toAuth queues each task and opens the bind-mobile page only for the first task while
 * authLock is false. finishAuth then clears the lock and retries or fails every queued task. Each
 * call must be matched by finishAuth, or later tasks stay queued and no page opens.
 */
package cn.com.jalvimex.biz.core.utils;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.nav.Nav;

import com.core.network.BaseTask;
import com.selrovel.core.utils.UIUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class RealNameAuthHelper {
    private boolean authLock;
    /**
     * A set, so adding a task already in the queue adds it only once.
     */
    private Set<BaseTask> waitQueue = Collections.synchronizedSet(new HashSet<>());
    /**
     * Only the last toAuth call's code and msg are kept, and finishAuth reports them to every
     * queued task.
     */
    private int code;
    private String msg;
    private volatile static RealNameAuthHelper sInstance;

    private RealNameAuthHelper() {
    }

    public static RealNameAuthHelper get() {

        if (sInstance == null) {
            synchronized (RealNameAuthHelper.class) {
                if (sInstance == null) {
                    sInstance = new RealNameAuthHelper();
                }
            }
        }

        return sInstance;
    }

    public synchronized void finishAuth(boolean isAuth) {
        authLock = false;
        if (!waitQueue.isEmpty()) {
            // Iterating a synchronized set needs a lock on the set itself.
            synchronized (waitQueue) {
                if (isAuth) {
                    for (BaseTask baseTask : waitQueue) {
                        baseTask.retryExe(false);
                    }
                } else {
                    for (BaseTask baseTask : waitQueue) {
                        baseTask.onError(code, msg);
                    }
                }
                // Cleared after use so a later auth round starts with an empty queue.
                waitQueue.clear();
            }
        }
    }

    public synchronized void toAuth(BaseTask baseTask, int code, String msg) {
        this.code = code;
        this.msg = msg;
        waitQueue.add(baseTask);
        if (!authLock) {
            synchronized (RealNameAuthHelper.class) {
                if (!authLock) {
                    // The flag is set before navigating so more tasks arriving during auth only
                    // join the queue.
                    authLock = true;
                    Nav.with(UIUtils.getApplication()).to(UIUtils.getStringById(R.string.router_path_login_bind_mobile));
                }
            }


        }
    }
}
