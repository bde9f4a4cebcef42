/*
 * Returns a new OkHttpClient.Builder set up with connection retry, the socket factory, trust
 * manager and hostname verifier from SSLSocketManager, and a disk cache. Callers can add settings
 * before calling build.
 */
package com.core.network.option.impl;

import androidx.annotation.NonNull;

import com.core.network.okhttp.SSLSocketManager;
import com.core.network.option.LazyClientLoader;
import com.selrovel.core.utils.UIUtils;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class LazyClientLoaderImpl implements LazyClientLoader {

    public static final String CACHE_DIR = "HttpCache";
    /**
     * 10 * 1024 * 1024 = 10485760 bytes.
     */
    public static final int CACHE_SIZE = 10 * 1024 * 1024;

    /**
     * Each call makes a new Cache over the "HttpCache" folder in the app's cache directory.
     */
    private static Cache createCache() {
        //设定缓存的目录和大小
        File file = new File(UIUtils.getApplication().getCacheDir(), CACHE_DIR);
        return new Cache(file, CACHE_SIZE);
    }

    @NonNull
    @Override
    public OkHttpClient.Builder newBuilder() {
        SSLSocketManager manager = new SSLSocketManager();
        return new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .sslSocketFactory(manager.getSslSocketFactory(), manager.getTrustManager())
                .hostnameVerifier(manager.getHostnameVerifier())
                .cache(createCache());
    }

}
