package com.core.network.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts task results to the main thread.
 */
public final class Handlers {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Handlers() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
