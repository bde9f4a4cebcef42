package com.core.network;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.core.network.cache.CacheInterceptor;
import com.core.network.okhttp.ProgressInterceptor;
import com.core.network.okhttp.TimeOutInterceptor;

import okhttp3.OkHttpClient;

/**
 * Holds the network configuration and the shared OkHttp client. init runs once from the
 * Application; it also cancels the calls tagged with a page when the page goes away (an activity
 * when destroyed, a fragment when its view is destroyed, a view when detached).
 */
public final class ApiManager {

    private static Application sApplication;
    private static ApiConfig sConfig;
    private static volatile OkHttpClient sClient;

    private ApiManager() {
    }

    public static void init(Application application, ApiConfig.Builder builder) {
        sApplication = application;
        sConfig = builder.build();
        sClient = null;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                FragmentLifecycle.registerCallbacks(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                ApiCallManager.getInstance().cancelByTag(activity);
            }
        });
    }

    @NonNull
    public static ApiConfig getConfig() {
        if (sConfig == null) {
            sConfig = ApiConfig.builder().build();
        }
        return sConfig;
    }

    /**
     * The client from the configured loader, with per-request timeouts, progress reports and the
     * cache policy (as application and network interceptor, so responses are stored with the
     * policy's max-age).
     */
    @NonNull
    public static OkHttpClient getClient() {
        if (sClient == null) {
            synchronized (ApiManager.class) {
                if (sClient == null) {
                    CacheInterceptor cacheInterceptor = new CacheInterceptor();
                    sClient = getConfig().getLazyClientLoader().newBuilder()
                            .addInterceptor(new TimeOutInterceptor())
                            .addInterceptor(cacheInterceptor)
                            .addInterceptor(new ProgressInterceptor())
                            .addNetworkInterceptor(cacheInterceptor)
                            .build();
                }
            }
        }
        return sClient;
    }

    /**
     * Calls tagged with the view are canceled when it leaves the window.
     */
    public static void handleViewTag(final View view) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(@NonNull View v) {
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull View v) {
                v.removeOnAttachStateChangeListener(this);
                ApiCallManager.getInstance().cancelByTag(v);
            }
        });
    }

    public static boolean isNetworkConnected() {
        if (sApplication == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) sApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
