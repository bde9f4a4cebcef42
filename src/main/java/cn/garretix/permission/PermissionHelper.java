/*
 * A permission request is built with with, requestCode and requestPermissions. Then request either
 * answers at once or hands the missing permissions to the system. The activity must pass its
 * onRequestPermissionsResult on to the static requestPermissionsResult, which sorts the answer
 * into one of three outcomes. Both paths then use reflection to call the activity's methods that
 * carry the matching annotation and request code.
 */
package cn.garretix.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks for run-time permissions and answers through the activity's methods annotated with PermissionSucceed,
 * PermissionDenied or PermissionPermanentDenied for the request code.
 */
public class PermissionHelper {
    private final Activity activity;
    private int requestCode;
    /**
     * This is empty by default, so calling request with no permissions set finds none missing and
     * reports success at once.
     */
    private String[] permissions = new String[0];

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity);
    }

    public PermissionHelper requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionHelper requestPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /** Answers at once when everything is granted already, else asks the system. */
    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            invoke(activity, PermissionSucceed.class, requestCode);
        } else {
            // Only the permissions not yet granted are requested, so the later grantResults covers
            // just those.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        boolean permanent = false;
        // An empty result, which Android returns for an interrupted request, counts as denied.
        // Because permanent stays false, PermissionDenied is chosen.
        boolean denied = grantResults.length == 0;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = true;
                // A refused permission with no rationale left to show counts as refused for good.
                // One such permission among several makes the whole answer permanent: if camera is
                // refused for good and audio is merely refused, PermissionPermanentDenied is
                // called.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    permanent = true;
                }
            }
        }
        invoke(activity, !denied ? PermissionSucceed.class : permanent ? PermissionPermanentDenied.class
                : PermissionDenied.class, requestCode);
    }

    private static void invoke(Object target, Class<? extends Annotation> type, int requestCode) {
        // Only methods declared on the activity's own class are searched, not inherited ones.
        // Every matching method is called, and each must take no arguments.
        for (Method method : target.getClass().getDeclaredMethods()) {
            Annotation a = method.getAnnotation(type);
            if (a == null || code(a) != requestCode) {
                continue;
            }
            try {
                method.setAccessible(true);
                method.invoke(target);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static int code(Annotation a) {
        if (a instanceof PermissionSucceed) {
            return ((PermissionSucceed) a).requestCode();
        }
        if (a instanceof PermissionDenied) {
            return ((PermissionDenied) a).requestCode();
        }
        return ((PermissionPermanentDenied) a).requestCode();
    }
}
