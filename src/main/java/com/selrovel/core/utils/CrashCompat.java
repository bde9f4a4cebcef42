/*
 * Installs a default uncaught-exception handler that drops a TimeoutException thrown on the thread
 * named FinalizerWatchdogDaemon and passes every other throwable to the earlier default handler.
 * install only creates the object; the constructor registers it, and does nothing when an
 * UncaughtHandler is already the default.
 */
package com.selrovel.core.utils;

import java.util.concurrent.TimeoutException;

public final class CrashCompat {

    static final class UncaughtHandler implements Thread.UncaughtExceptionHandler {

        Thread.UncaughtExceptionHandler previousHandler;

        public UncaughtHandler() {
            if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof UncaughtHandler)) {
                previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(this);
            }
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            /*忽略FinalizerWatchdogDaemon的超时异常*/
            if ("FinalizerWatchdogDaemon".equals(t.getName())) {
                if (e instanceof TimeoutException) {
                    return;
                }
            }

            /*如果不是同一个处理器，就回调给原来的处理器*/
            if (previousHandler != Thread.getDefaultUncaughtExceptionHandler()) {
                if (previousHandler != null) {
                    previousHandler.uncaughtException(t, e);
                }
            }
        }
    }

    public static void install() {
        new UncaughtHandler();
    }

}
