/*
 * Applies a per-request cache policy taken from custom headers, then rewrites the response's
 * caching headers. A missing policy header falls back to the default policy. An optional time
 * header replaces the configured cache time when it parses to a non-negative int. The two custom
 * headers are removed only in the branches that rebuild the request.
 */
package com.core.network.cache;

import android.text.TextUtils;

import com.core.network.ApiConfig;
import com.core.network.ApiManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {

    /**
     * Built on first use from the configured cache time, then shared by every request that uses
     * that time.
     */
    private static CacheControl cacheControl = null;

    //创建一个缓存控制器
    private static CacheControl getCacheControl() {
        if (cacheControl == null) {
            // The second check runs under the lock, so concurrent first calls build only one
            // instance.
            synchronized (CacheInterceptor.class) {
                if (cacheControl == null) {
                    cacheControl = new CacheControl.Builder()
                            .maxAge(ApiManager.getConfig().getCacheTime(), TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return cacheControl;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        String cachePolicy = request.header(CachePolicy.getHeaderKey());
        if (TextUtils.isEmpty(cachePolicy)) {
            cachePolicy = CachePolicy.getDefaultPolicy();
        }

        ApiConfig clientConfig = ApiManager.getConfig();
        // This starts as the configured cache time and may be replaced by the time header below.
        int cacheTime = clientConfig.getCacheTime();
        String timeHeader = request.header(CachePolicy.getCacheTimeHeader());
        // For example, "30" sets cacheTime to 30, while "-5" or "abc" keep the configured value; a
        // parse failure is only printed.
        if (!TextUtils.isEmpty(timeHeader)) {
            try {
                int time = Integer.parseInt(timeHeader);
                if (time >= 0) {
                    cacheTime = time;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        boolean cacheOnly = TextUtils.equals(cachePolicy, "cache_only");
        boolean netOnly = TextUtils.equals(cachePolicy, "no_cache");
        boolean cacheNoNetwork = TextUtils.equals(cachePolicy, "cache_no_network");

        // no_cache always forces the network, and so does cache_no_network while connected.
        // cache_only, and cache_no_network while offline, take the next branch instead. That
        // branch reuses the shared control when cacheTime equals the configured time, and
        // otherwise builds a one-off max-age control. Any other policy value leaves the request
        // unchanged, custom headers included.
        if (netOnly || (cacheNoNetwork && ApiManager.isNetworkConnected())) {
            // Removing both custom headers keeps them off the request that goes on down the chain.
            request = request.newBuilder()
                    .removeHeader(CachePolicy.getHeaderKey())
                    .removeHeader(CachePolicy.getCacheTimeHeader())
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .build();
        } else if (cacheOnly || cacheNoNetwork) {
            // 添加CacheControl
            request = request.newBuilder()
                    .removeHeader(CachePolicy.getHeaderKey())
                    .removeHeader(CachePolicy.getCacheTimeHeader())
                    .cacheControl(cacheTime == clientConfig.getCacheTime() ? getCacheControl() :
                            new CacheControl.Builder()
                                    .maxAge(cacheTime, TimeUnit.SECONDS)
                                    .build())
                    .build();
        }

        return chain.proceed(request).newBuilder()
                .removeHeader("Pragma")
                .removeHeader("Cache-Control")
                .header("Cache-Control", "public, max-age=" + cacheTime)
                .build();
    }

}
