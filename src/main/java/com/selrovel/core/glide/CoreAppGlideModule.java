/*
 * Sets Glide's global options. applyOptions runs once while Glide builds its singleton: it calls
 * GlideMode.init first and then picks a disk cache that prefers external storage.
 */
package com.selrovel.core.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class CoreAppGlideModule extends AppGlideModule {
    //配置信息
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

        GlideMode.init(context);

        builder.setDiskCache(new ExternalPreferredCacheDiskCacheFactory(context));

    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false makes Glide skip scanning the manifest for module declarations, so only
        // annotated modules are loaded.
        return false;
    }
}
