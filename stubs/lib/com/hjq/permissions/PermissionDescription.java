// Stand-in for the app-level permission description that the project keeps in XXPermissions'
// package (com.hjq.permissions; neither it nor the library is served here): while the system
// asks, it tells the user which permissions are being asked for.
package com.hjq.permissions;

import android.app.Activity;
import android.widget.Toast;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public class PermissionDescription {
    /** Called by XXPermissions just before the system dialog is shown. */
    void onRequest(Activity activity, List<IPermission> permissions) {
        StringBuilder names = new StringBuilder();
        for (IPermission p : permissions) {
            String name = p.getPermissionName();
            names.append(names.length() == 0 ? "" : "、").append(name.substring(name.lastIndexOf('.') + 1));
        }
        Toast.makeText(activity, "正在申请权限：" + names, Toast.LENGTH_SHORT).show();
    }
}
