package com.selrovel.core.utils;

import android.content.Context;

import java.util.UUID;

/**
 * A random device identifier, created once by AppUtils.getUniqueDeviceId and kept in its
 * preferences.
 */
final class UniqueID {

    private UniqueID() {
    }

    /**
     * Random hex of the given length (at most 32), e.g. "24" gives 24 characters.
     */
    static String getUniqueId(Context context, String length) {
        String hex = UUID.randomUUID().toString().replace("-", "");
        return hex.substring(0, Math.min(hex.length(), Integer.parseInt(length)));
    }
}
