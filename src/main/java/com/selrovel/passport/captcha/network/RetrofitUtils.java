/*
 * Lazily creates one ApiService and caches it, keyed on the normalized base url; the method is
 * synchronized, so concurrent callers share one instance.
 */
package com.selrovel.passport.captcha.network;

import com.selrovel.passport.ZbPassport;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The captcha ApiService on the configured passport base url, built again when that url changes.
 */
public final class RetrofitUtils {

    private static ApiService apiService;
    private static String baseUrl;

    private RetrofitUtils() {
    }

    public static synchronized ApiService getApiService() {
        String url = ZbPassport.getConfig().getBaseUrl();
        // Retrofit rejects a base url without a trailing '/', so host/api becomes host/api/;
        // normalizing first also keeps the cache comparison stable.
        url = url.endsWith("/") ? url : url + "/";
        // Rebuilds when nothing is cached yet or when the configured url differs from the one last
        // built.
        if (apiService == null || !url.equals(baseUrl)) {
            baseUrl = url;
            apiService = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
