/*
 * Bridges camera-permission requests from native code to Android: requestPermissions reports its
 * outcome through the native onPermissionCallback under the caller's objectId, either directly or
 * after a PermissionFragment asks the user. Status 0 is sent when no request is needed, and status
 * 2 is sent when no activity is available. InputFrameHandler forwards input frames to native code
 * through a stored raw pointer.
 */
package cn.garretix.engine;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.pm.PackageManager;
import android.os.Build;

import cn.garretix.FunctorOfVoidFromInputFrame;
import cn.garretix.InputFrame;

import java.util.ArrayList;

class CameraDeviceUtil {
    @TargetApi(Build.VERSION_CODES.M)
    public static void requestPermissions(final long objectId) {
        // Before Android M, permissions are granted at install time, so the else branch reports
        // success (0) at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Activity context = GarreTix.getInitializeActivity().get();
            // Without an activity there is nothing to check against or attach a fragment to, so
            // status 2 with ContextMiss ends the call.
            if (context == null) {
                onPermissionCallback(objectId, 2, "ContextMiss");
                return;
            }
            final ArrayList<String> permissions = new ArrayList<String>();
            if (context.checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(android.Manifest.permission.CAMERA);
            }
            // When the camera is already granted, the list is empty and success is reported
            // without showing anything.
            if (permissions.size() == 0) {
                onPermissionCallback(objectId, 0, "");
            }
            else {
                String[] permissionArray = new String[permissions.size()];
                permissions.toArray(permissionArray);
                final FragmentManager fm = context.getFragmentManager();
                PermissionFragment fragment = PermissionFragment.newInstance(objectId, permissionArray, new PermissionFragment.PermissionCallback() {
                    @Override
                    public void callback(long objectId, int status, String message) {
                        onPermissionCallback(objectId, status, message);
                    }
                }, fm);
                // The fragment is added with container id 0, so it is attached to no view and only
                // runs the request and relays its result.
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(0, fragment);
                ft.commit();
            }
        }
        else {
            onPermissionCallback(objectId, 0, "");
        }
    }

    private static native void onPermissionCallback(long objectId, int permissionStatus, String error);

    /**
     * Holds a native pointer and forwards each frame to nativeInvoke; the shared lock means a
     * pointer change never lands in the middle of a forwarded call.
     */
    private static class InputFrameHandler implements FunctorOfVoidFromInputFrame
    {
        public void setRawPointer(long rawPointer) {
            synchronized (lock) {
                this.rawPointer = rawPointer;
            }
        }

        @Override
        public void invoke(InputFrame inputFrame) {
            synchronized (lock) {
                nativeInvoke(rawPointer, inputFrame);
            }
        }

        private long rawPointer = 0;
        private final Object lock = new Object();
        private static native void nativeInvoke(long rawPointer, InputFrame inputFrame);
    }
}
