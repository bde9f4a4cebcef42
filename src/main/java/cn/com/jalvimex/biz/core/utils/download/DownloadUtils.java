/*
 * Process-wide singleton that runs file downloads on a cached thread pool and tracks tasks by
 * caller tag so they can be cancelled. download builds one task per ParamsBody and cancels any
 * earlier task under the same tag before caching the new one. It then submits the task. Untagged
 * bodies still run but are never cached, so they cannot be cancelled later. Cache entries are soft
 * references: if a task has been reclaimed, or has no call yet, cancelling it only drops the
 * entry.
 */
package cn.com.jalvimex.biz.core.utils.download;

import cn.com.jalvimex.biz.core.utils.download.bean.ParamsBody;
import cn.com.jalvimex.biz.core.utils.download.task.DownloadTask;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 文件下载管理
 */
public final class DownloadUtils {

    private Map<Object, SoftReference<DownloadTask>> mTaskCache = new HashMap<>();
    private ExecutorService mExecutorService;

    /**
     * Double-checked locking in get relies on this field being volatile, so other threads see a
     * fully constructed instance.
     */
    private static volatile DownloadUtils mInstance;

    private DownloadUtils() {
        mExecutorService = Executors.newCachedThreadPool();
    }

    public static DownloadUtils get() {
        if (mInstance == null) {
            synchronized (DownloadUtils.class) {
                if (mInstance == null) {
                    mInstance = new DownloadUtils();
                }
            }
        }
        return mInstance;
    }

    public void cancel(Object tag) {
        if (tag == null) {
            return;
        }
        // remove drops the entry even when its referent is gone, so a tag is cancelled at most
        // once.
        SoftReference<DownloadTask> softReference = mTaskCache.remove(tag);
        if (softReference != null && softReference.get() != null && softReference.get().getCall() != null) {
            softReference.get().getCall().cancel();
        }
    }

    public void cancelAll() {
        for (SoftReference<DownloadTask> softReference : mTaskCache.values()) {
            if (softReference != null && softReference.get() != null && softReference.get().getCall() != null) {
                softReference.get().getCall().cancel();
            }
        }
        // Cleared after the loop so every cached task gets its cancel attempt first.
        mTaskCache.clear();
    }

    public void download(ParamsBody body) {
        DownloadTask downloadTask = new DownloadTask(body);
        if (body != null && body.tag != null) {
            // A second download with the same tag stops the first before replacing its cache
            // entry.
            cancel(body.tag);
            mTaskCache.put(body.tag, new SoftReference<>(downloadTask));
        }
        //执行下载任务
        mExecutorService.submit(downloadTask);
    }

}
