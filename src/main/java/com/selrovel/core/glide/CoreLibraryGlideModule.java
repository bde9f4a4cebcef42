/*
 * Registers network loaders while Glide is being set up. GlideUrl streams are fetched through
 * OkHttp, which replaces the default loader, and String models are offered to WebpGlideUrlLoader
 * before Glide's built-in String loaders.
 */
package com.selrovel.core.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.LibraryGlideModule;

import java.io.InputStream;

@GlideModule
public class CoreLibraryGlideModule extends LibraryGlideModule {
    // 注册自定义的网络图片加载器
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.replace(GlideUrl.class,
                InputStream.class, new OkHttpUrlLoader.Factory());

        registry.prepend(String.class, InputStream.class, new WebpGlideUrlLoader.Factory());
    }
}
