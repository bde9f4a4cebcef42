// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, JitPack only, not served here).
package com.hjq.permissions;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionCallback {
    /** Called once per request; deniedList is empty when every permission was granted. */
    void onResult(List<IPermission> grantedList, List<IPermission> deniedList);
}
