// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, JitPack only, not served here):
// the permissions the project asks for, each with the SDK range in which it is a runtime permission.
package com.hjq.permissions.permission;

import android.Manifest;

import com.hjq.permissions.permission.base.IPermission;

public final class PermissionLists {
    private PermissionLists() {
    }

    public static IPermission getPostNotificationsPermission() {
        return new Standard(Manifest.permission.POST_NOTIFICATIONS, 33, 0, null);
    }

    public static IPermission getReadContactsPermission() {
        return new Standard(Manifest.permission.READ_CONTACTS, 0, 0, null);
    }

    public static IPermission getAccessFineLocationPermission() {
        return new Standard(Manifest.permission.ACCESS_FINE_LOCATION, 0, 0, null);
    }

    public static IPermission getAccessCoarseLocationPermission() {
        return new Standard(Manifest.permission.ACCESS_COARSE_LOCATION, 0, 0, null);
    }

    public static IPermission getCameraPermission() {
        return new Standard(Manifest.permission.CAMERA, 0, 0, null);
    }

    public static IPermission getRecordAudioPermission() {
        return new Standard(Manifest.permission.RECORD_AUDIO, 0, 0, null);
    }

    /** Scoped storage (API 29+) needs no permission to save into shared collections. */
    public static IPermission getWriteExternalStoragePermission() {
        return new Standard(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0, 29, null);
    }

    /** Before API 33 this is READ_EXTERNAL_STORAGE. */
    public static IPermission getReadMediaImagesPermission() {
        return new Standard(Manifest.permission.READ_MEDIA_IMAGES, 33, 0, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Before API 33 this is READ_EXTERNAL_STORAGE. */
    public static IPermission getReadMediaVideoPermission() {
        return new Standard(Manifest.permission.READ_MEDIA_VIDEO, 33, 0, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The step counter needs it from API 29 on. */
    public static IPermission getActivityRecognitionPermission() {
        return new Standard(Manifest.permission.ACTIVITY_RECOGNITION, 29, 0, null);
    }

    private static final class Standard implements IPermission {
        private final String name;
        private final int fromSdk;
        private final int untilSdk;
        private final String olderName;

        Standard(String name, int fromSdk, int untilSdk, String olderName) {
            this.name = name;
            this.fromSdk = fromSdk;
            this.untilSdk = untilSdk;
            this.olderName = olderName;
        }

        @Override
        public String getPermissionName() {
            return name;
        }

        @Override
        public String getRuntimeName(int sdkInt) {
            if (sdkInt < fromSdk) {
                return olderName;
            }
            return untilSdk > 0 && sdkInt > untilSdk ? null : name;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Standard && ((Standard) o).name.equals(name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
