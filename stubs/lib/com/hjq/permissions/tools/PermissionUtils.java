// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, JitPack only, not served here).
package com.hjq.permissions.tools;

import java.util.ArrayList;
import java.util.Arrays;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> asArrayList(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
