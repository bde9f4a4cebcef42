/*
 * Keeps the Application in a singleton and sets up the debug flag and the HTTP loader. One of the
 * three init methods must run before adsContext is read.
 */
package com.ads.adscore.manager

import android.app.Application
import android.content.Context

import com.ads.adscore.config.HttpConfig
import com.ads.adscore.network.HttpLoader
import com.ads.adscore.utils.DebugUtils

import java.util.Objects

import kotlin.jvm.JvmStatic

object AdsManager {

    private val TAG = AdsManager::class.java.simpleName
    private var application: Application? = null

    /**
     * 获取 Application 容器
     *
     * @return Context
     */
    @JvmStatic
    val adsContext: Context
        get() {
            // Throws NullPointerException with this message until an init method has stored the
            // application.
            Objects.requireNonNull(application, "adsContext is null")
            return application!!
        }

    @JvmStatic
    fun init(application: Application) {
        this.application = application
        // The debug flag is set by DebugUtils.init, so that call must come before HttpLoader.init
        // reads isDebug.
        DebugUtils.init(application.applicationContext)
        HttpLoader.init(DebugUtils.isDebug, HttpConfig())
    }

    @JvmStatic
    fun initWithDebug(application: Application, isDebug: Boolean = true) {
        this.application = application
        // Sets the flag directly rather than calling DebugUtils.init.
        DebugUtils.isDebug = isDebug
        HttpLoader.init(DebugUtils.isDebug, HttpConfig())
    }

    /**
     * Works like initWithDebug but takes caller-supplied HTTP settings. By default, debug is on
     * and a fresh HttpConfig is used.
     */
    @JvmStatic
    fun initWithConfig(application: Application, isDebug: Boolean = true, httpConfig: HttpConfig = HttpConfig()) {
        this.application = application
        DebugUtils.isDebug = isDebug
        HttpLoader.init(DebugUtils.isDebug, httpConfig)
    }
}
