package com.selrovel.core.glide;

import android.content.Context;

/**
 * Glide's start-up hook, called from CoreAppGlideModule.applyOptions before the disk cache is
 * set. It keeps the application context of that start; nothing else in the app reads a mode.
 */
final class GlideMode {

    private static Context sContext;

    private GlideMode() {
    }

    static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
