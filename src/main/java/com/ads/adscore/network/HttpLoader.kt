/*
 * Builds one shared OkHttpClient from an HttpConfig and hands out Retrofit service proxies that
 * use it. init stores the header interceptors and the logging flag, builds the client through
 * configureClient, then publishes the config. init must therefore run before createService,
 * because createRetrofit dereferences the client. Each createService call builds a fresh Retrofit
 * bound to the client that exists at that moment, so a later init does not change proxies already
 * created.
 */
package com.ads.adscore.network

import android.util.Log
import com.ads.adscore.config.HttpConfig
import java.io.File
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object HttpLoader {
    private val tag = HttpLoader::class.java.simpleName

    private var client: OkHttpClient? = null
    private var headerInterceptors: Array<out Interceptor>? = null
    private var loggingEnabled = false

    var config : HttpConfig = HttpConfig()
        private set

    private fun addLoggingInterceptor(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        return if (!loggingEnabled) {
            builder
        } else {
            val interceptor = HttpLoggingInterceptor { message: String -> log(message) }
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(interceptor)
        }
    }

    private fun log(message: String) {
        Log.d(tag, "log() called with: message = [$message]")
    }

    private fun createRetrofit(baseurl: String): Retrofit {
        var builder = Retrofit.Builder().baseUrl(baseurl)
        // Scalars comes first so String bodies, such as sendBid's JSON text, are sent unchanged
        // instead of being re-encoded by Gson as a quoted string.
        builder.addConverterFactory(ScalarsConverterFactory.create())
        builder.addConverterFactory(GsonConverterFactory.create())
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        // Throws NullPointerException when init has not yet built the client.
        builder = builder.client(client!!)
        return builder.build()
    }

    private fun configureClient(config: HttpConfig) {
        var builder = OkHttpClient.Builder()
        // 超时时间
        builder.connectTimeout(config.connectTimeout, config.connectTimeUnit) // 设置连接超时
            .readTimeout(config.readTimeout, config.readTimeUnit) // 设置读取超时时间
            .writeTimeout(config.writeTimeout, config.writeTimeUnit) // 设置写入超时时间
            .retryOnConnectionFailure(true) // 是否获得一个连接，失败时重试
            .followRedirects(true)
            .cache(Cache(File(""), 100))
            .followSslRedirects(true)
        // In this branch the socket factory, trust manager and hostname verifier all come from
        // SSLSocketClient, which wraps the platform defaults.
        if (config.logEnabled) {
            builder.sslSocketFactory(
                SSLSocketClient.createSocketFactory(), SSLSocketClient.getTrustManager()!!
            ).hostnameVerifier(SSLSocketClient.getHostnameVerifier())
        }
        builder = if (headerInterceptors != null) {
            for (interceptor in headerInterceptors!!) {
                builder.addInterceptor(interceptor)
            }
            builder
        } else {
            builder
        }
        // The logging interceptor is added after the header interceptors, and OkHttp runs
        // interceptors in the order they were added, so logged requests already carry those
        // headers.
        builder = addLoggingInterceptor(builder)
        client = builder.build()
    }

    fun <T> createService(baseurl: String, cls: Class<T>): T {
        return createRetrofit(baseurl).create(cls)
    }

    fun init(enableLogging: Boolean, httpConfig: HttpConfig, vararg headerInterceptor: Interceptor) {
        headerInterceptors = headerInterceptor
        loggingEnabled = enableLogging
        configureClient(httpConfig)
        // The config is set only after the client is built, so a failing build leaves the previous
        // config in place.
        config = httpConfig
    }
}
