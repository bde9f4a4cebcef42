/*
 * Detects repeated clicks per call site: isFastClick returns true when the same calling line fires
 * again within the interval. The caller is found from the current stack trace and used as a key
 * into a 15-entry LRU cache of soft references to trackers that hold the last accepted time. When
 * no caller is found, one static timestamp is shared instead. obtainTracker reuses an existing
 * tracker where it can before making a new one.
 */
package com.selrovel.core.utils.click;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.LruCache;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

public class ClickTracker {

    private static final int maxCacheSize = 15;
    private static final long fastClickInterval = 500L;
    private static final LruCache<String, SoftReference<ClickTracker>> trackerCache = new LruCache<>(maxCacheSize);
    private static ReferenceQueue<ClickTracker> recycleQueue = new ReferenceQueue<>();
    private static long lastClickTime;
    private long time;

    protected ClickTracker(long time) {
        this.time = time;
    }

    private static ClickTracker getTracker(String key) {
        if (key == null) return null;
        SoftReference<ClickTracker> softReference = trackerCache.get(key);
        ClickTracker tracker = null;
        return softReference != null && softReference.get() != null ? softReference.get() : tracker;
    }

    public static boolean isFastClick() {
        return isFastClick(fastClickInterval);
    }

    public static boolean isFastClick(long interval) {
        long now = SystemClock.uptimeMillis();
        String classname = ClickTracker.class.getName();
        String key = null;
        try {
            // 以调用处的类名、方法名和行号作为key
            boolean findTracker = false;
            // Frames before the first ClickTracker frame belong to the stack walk itself. The
            // first non-ClickTracker frame after it is the caller, whichever isFastClick overload
            // it used. Class, method and line are concatenated, so each call line gets its own
            // timer.
            for (StackTraceElement stackTrace : Thread.currentThread().getStackTrace()) {
                if (!findTracker) {
                    if (classname.equals(stackTrace.getClassName()))
                        findTracker = true;
                    continue;
                }
                if (!classname.equals(stackTrace.getClassName())) {
                    key = stackTrace.getClassName() + stackTrace.getMethodName() + stackTrace.getLineNumber();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(key)) {
            long diff = now - lastClickTime;
            // Only a gap above 50 ms and below the interval counts as fast, and in that case the
            // stored time is not updated. With interval 500 and a click at 1000, a click at 1300
            // gives 300 and true, and the time stays 1000. A click at 1600 gives 600 and false,
            // and the time becomes 1600.
            if (diff > 50 && diff < interval)
                return true;
            lastClickTime = now;
        } else {
            ClickTracker tracker = getTracker(key);

            if (tracker != null) {
                long diff = now - tracker.getTime();
                if (diff > 50 && diff < interval)
                    return true;
            }

            trackerCache.put(key, obtainTracker(tracker, now));
        }
        return false;
    }

    private static SoftReference<ClickTracker> obtainTracker(ClickTracker tracker, long time) {
        if (tracker == null) {
            Reference reference = recycleQueue.poll();
            if (reference != null) tracker = (ClickTracker) reference.get();
        }

        if (tracker == null) {
            tracker = new ClickTracker(time);
        } else {
            tracker.setTime(time);
        }

        return new SoftReference<>(tracker, recycleQueue);
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
