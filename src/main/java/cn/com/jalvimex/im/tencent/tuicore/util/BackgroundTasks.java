/*
 * A process-wide singleton that posts Runnables to the main looper's queue. Posting always queues,
 * even from the main thread, so the work runs later and never inline.
 */
package cn.com.jalvimex.im.tencent.tuicore.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public class BackgroundTasks {
    private static final BackgroundTasks instance = new BackgroundTasks();
    /**
     * Bound to the main looper at class load, so posting works from any thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static BackgroundTasks getInstance() {
        return instance;
    }

    public void runOnUiThread(Runnable runnable) {
        handler.post(runnable);
    }
}
