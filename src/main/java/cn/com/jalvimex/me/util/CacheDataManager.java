package cn.com.jalvimex.me.util;

import android.app.Application;

import java.io.File;

/**
 * Clears the app's cache folders (internal and external), keeping the folders themselves.
 */
public class CacheDataManager {

    public static void clearCache(Application application) {
        deleteChildren(application.getCacheDir());
        deleteChildren(application.getExternalCacheDir());
    }

    private static void deleteChildren(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteChildren(file);
            }
            file.delete();
        }
    }
}
