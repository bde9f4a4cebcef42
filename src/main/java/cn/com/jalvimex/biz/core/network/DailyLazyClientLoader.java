/*
 * Supplies the OkHttp client builder that the network library uses: two interceptors, retry on
 * connection failure, fixed timeouts, TLS settings from DailySSLSocketManager and a disk response
 * cache. Each newBuilder call creates new interceptor, SSL manager and Cache objects.
 */
package cn.com.jalvimex.biz.core.network;

import androidx.annotation.NonNull;

import com.core.network.option.LazyClientLoader;
import com.selrovel.core.utils.UIUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class DailyLazyClientLoader implements LazyClientLoader {

    public static final String CACHE_FILENAME = "HttpCache";

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes of disk cache.
     */
    public static final int CACHE_MAX_SIZE = 10 * 1024 * 1024;

    private static Cache getCache() {
        File diskCacheDir = new File(UIUtils.getApplication().getCacheDir(), CACHE_FILENAME);
        return new Cache(diskCacheDir, CACHE_MAX_SIZE);
    }

    @NonNull
    @Override
    public OkHttpClient.Builder newBuilder() {
        DailySSLSocketManager sslManager = new DailySSLSocketManager();

        // Interceptors run in the order they are added, so the header signature is computed before
        // SmSdkInterceptor adds check_token. Connect waits 5 s; read and write wait 20 s.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 超时时间单位均为秒
        builder.addInterceptor(new DailyHeaderInterceptor())
                .addInterceptor(new SmSdkInterceptor())
                .retryOnConnectionFailure(true)
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .sslSocketFactory(sslManager.getSSLSocketFactory(), sslManager.getX509TrustManager())
                .hostnameVerifier(sslManager.getHostnameVerifier())
                .cache(getCache());
        return builder;
    }
}
