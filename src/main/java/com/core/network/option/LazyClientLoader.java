package com.core.network.option;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

/**
 * Supplies the OkHttp client builder; ApiManager builds the shared client from it on first use.
 */
public interface LazyClientLoader {

    @NonNull
    OkHttpClient.Builder newBuilder();
}
