/*
 * Holds the HTTP logging flag and the timeout settings. Each setter changes one field and returns
 * the same instance, so calls can chain. AdsManager hands an instance to HttpLoader.init.
 */
package com.ads.adscore.config

import java.util.concurrent.TimeUnit

class HttpConfig {

    var logEnabled: Boolean = false
        private set
    /**
     * Each timeout is a bare count that is read together with its matching unit field below.
     * Connect and read both default to 20 seconds.
     */
    var connectTimeout: Long = 20
        private set
    var readTimeout: Long = 20
        private set
    /**
     * The write timeout defaults to 3 seconds, which is shorter than the connect and read
     * timeouts.
     */
    var writeTimeout: Long = 3
        private set

    var connectTimeUnit: TimeUnit = TimeUnit.SECONDS
        private set
    var readTimeUnit: TimeUnit = TimeUnit.SECONDS
        private set
    var writeTimeUnit: TimeUnit = TimeUnit.SECONDS
        private set

    fun setLogEnabled(logEnabled: Boolean): HttpConfig {
        this.logEnabled = logEnabled
        return this
    }

    fun setWriteTimeout(writeTimeout: Long): HttpConfig {
        this.writeTimeout = writeTimeout
        return this
    }

    /**
     * Changing a unit leaves the number unchanged. For example, a write timeout of 3 with
     * MILLISECONDS means 3 ms.
     */
    fun setWriteTimeUnit(time: TimeUnit): HttpConfig {
        this.writeTimeUnit = time
        return this
    }

    fun setConnectTimeout(connectTimeout: Long): HttpConfig {
        this.connectTimeout = connectTimeout
        return this
    }

    fun setConnectTimeUnit(time: TimeUnit): HttpConfig {
        this.connectTimeUnit = time
        return this
    }

    fun setReadTimeout(readTimeout: Long): HttpConfig {
        this.readTimeout = readTimeout
        return this
    }

    fun setReadTimeUnit(time: TimeUnit): HttpConfig {
        this.readTimeUnit = time
        return this
    }

}
