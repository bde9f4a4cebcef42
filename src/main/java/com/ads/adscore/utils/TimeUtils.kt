/*
 * Estimates the wall-clock time the device booted by subtracting the time elapsed since boot from
 * the current time.
 */
package com.ads.adscore.utils

import android.os.Build
import android.os.SystemClock
import androidx.annotation.RequiresApi

/**
 * 时间工具类，提供与时间相关的实用方法。
 */
object TimeUtils {


    /**
     * 获取设备开机时刻的时间戳（毫秒）。
     *
     * @return 设备开机时刻的时间戳（毫秒）。
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun getBootTimeMillis(): Long {
        val currentTimeNanos = System.currentTimeMillis()
        // Dividing nanoseconds by 1,000,000 gives milliseconds to match currentTimeMillis. For
        // example, 1,000,000 ms now minus 250,000 ms since boot gives 750,000.
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() / 1000000
        return currentTimeNanos - elapsedRealtimeNanos
    }

}
