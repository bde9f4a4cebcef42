// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, JitPack only, not served here):
// one Android permission as the request builder and the checks see it.
package com.hjq.permissions.permission.base;

public interface IPermission {
    /** The manifest name, e.g. android.permission.CAMERA. */
    String getPermissionName();

    /**
     * The runtime permission that stands for this one on the running SDK, or null when the
     * running SDK needs none (the permission then counts as granted).
     */
    String getRuntimeName(int sdkInt);
}
