/*
 * Provides two shared executors from one lazily built instance: a single-thread scheduled executor
 * and a task executor that grows on demand. Both thread factories name their threads, install a
 * handler that logs uncaught exceptions through GiLogger, and log each thread's creation.
 */
package com.getui.gis.sdk.support;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadPools {

    /**
     * 延时加载的单例
     */
    static final class ThreadPoolsHolder {
        /**
         * Built on the first call to either getter, since the JVM initializes this holder class
         * lazily.
         */
        private static final ThreadPools instance = new ThreadPools();
    }

    public static ScheduledThreadPoolExecutor getScheduledExecutor() {
        return ThreadPoolsHolder.instance.scheduledExecutor;
    }

    public static ThreadPoolExecutor getTaskExecutor() {
        return ThreadPoolsHolder.instance.taskExecutor;
    }

    /**
     * Static and never reset, so task thread numbers keep rising for the life of the process,
     * starting at GI-Task-Thread-1.
     */
    private static final AtomicInteger threadCounter = new AtomicInteger(1);

    private final ScheduledThreadPoolExecutor scheduledExecutor;
    private final ThreadPoolExecutor taskExecutor;

    private ThreadPools () {
        // One core thread, and every thread this factory makes shares the name GI-Schedule-Thread.
        scheduledExecutor = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable);
                thread.setName("GI-Schedule-Thread");
                thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread thread, Throwable throwable) {
                        GiLogger.error("caught an exception from " + thread.getName(), throwable);
                    }
                });
                GiLogger.debug(thread.getName() + " created");
                return thread;
            }
        });

        // With a SynchronousQueue no task waits in a queue: each goes to an idle thread or a new
        // one, so the thread count is limited only by Integer.MAX_VALUE, and threads above the
        // single core thread exit after one idle second.
        taskExecutor = new ThreadPoolExecutor(1, Integer.MAX_VALUE, 1, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable);
                thread.setName("GI-Task-Thread-" + threadCounter.getAndIncrement());
                thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread thread, Throwable throwable) {
                        // Only exceptions that escape a thread reach this handler; tasks passed to
                        // submit keep theirs inside the Future.
                        GiLogger.error("caught an exception from " + thread.getName(), throwable);
                    }
                });
                GiLogger.debug(thread.getName() + " created");
                return thread;
            }
        });
    }
}
