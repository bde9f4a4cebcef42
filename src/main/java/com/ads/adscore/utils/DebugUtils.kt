/*
 * Caches whether the app is debuggable, taken from the FLAG_DEBUGGABLE bit on the first init call;
 * later init calls are ignored. isDebug reads false until a value is set, and its setter overrides
 * the cached value.
 */
package com.ads.adscore.utils

import android.content.Context
import android.content.pm.ApplicationInfo

object DebugUtils {

    private var debug: Boolean? = null

    fun init(context: Context) {
        if (debug == null) {
            debug = context.applicationInfo != null && context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        }
    }

    var isDebug: Boolean
        get() = debug ?: false
        set(value) {
            debug = value
        }

}
