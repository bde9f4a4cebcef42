// Stand-in for the app-level permission interceptor that the project keeps in XXPermissions'
// package (com.hjq.permissions; neither it nor the library is served here). Written from its
// callers: with a type it tells the user when a request ends denied and offers to ask again
// (or to open the settings page once the system no longer asks); type 1 is for screens that
// cannot work without the permission (the dialog cannot be dismissed), type 2 for optional ones.
// Without a type a denial is only handed on to the request's callback.
package com.hjq.permissions;

import android.app.Activity;
import android.app.AlertDialog;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public class PermissionInterceptor {
    private final int type;
    private final OnPermissionInterceptorCallback callback;

    public PermissionInterceptor() {
        this(0, null);
    }

    public PermissionInterceptor(int type) {
        this(type, null);
    }

    public PermissionInterceptor(int type, OnPermissionInterceptorCallback callback) {
        this.type = type;
        this.callback = callback;
    }

    /** Called by XXPermissions when a request ends with permissions still denied. */
    void onDenied(Activity activity, List<IPermission> denied, boolean doNotAskAgain, Runnable requestAgain) {
        if (type == 0 || activity.isFinishing()) {
            return;
        }
        Runnable again = callback != null ? callback::onReRequest : requestAgain;
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(doNotAskAgain ? "缺少必要的权限，请在设置中开启后再试" : "缺少必要的权限，相关功能无法使用")
                .setCancelable(type != 1)
                .setPositiveButton(doNotAskAgain ? "去设置" : "重新申请", (dialog, which) -> {
                    if (doNotAskAgain) {
                        XXPermissions.startPermissionActivity(activity, denied, (granted, stillDenied) -> again.run());
                    } else {
                        again.run();
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (callback != null) {
                        callback.onCancel();
                    }
                })
                .show();
    }
}
