// Stand-in for the app-level permission interceptor that the project keeps in XXPermissions'
// package (com.hjq.permissions; neither it nor the library is served here).
package com.hjq.permissions;

public interface OnPermissionInterceptorCallback {
    /** The user chose to leave without the permission. */
    void onCancel();

    /** The user asked to be asked again (or came back from the app's settings page). */
    void onReRequest();
}
