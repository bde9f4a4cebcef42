// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, JitPack only, not served here):
// the request builder and checks the project calls, done for real through Android's own
// permission API (ContextCompat.checkSelfPermission, the activity-result permission request,
// the app-details settings page).
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
    private static final String TAG = "XXPermissions";
    private static final AtomicInteger SEQ = new AtomicInteger();

    private final Context context;
    private final Fragment fragment;
    private final List<IPermission> permissions = new ArrayList<>();
    private PermissionInterceptor interceptor;
    private PermissionDescription description;

    private XXPermissions(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context, null);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.getContext(), fragment);
    }

    public XXPermissions permission(IPermission permission) {
        if (permission != null && !permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public XXPermissions permissions(List<IPermission> list) {
        for (IPermission p : list) {
            permission(p);
        }
        return this;
    }

    public XXPermissions interceptor(PermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public XXPermissions description(PermissionDescription description) {
        this.description = description;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        Activity activity = fragment != null ? fragment.getActivity() : findActivity(context);
        if (activity == null || activity.isFinishing()) {
            Log.w(TAG, "no live activity to ask from: " + permissions);
            return;
        }
        List<IPermission> denied = new ArrayList<>();
        List<IPermission> granted = split(activity, permissions, denied);
        if (denied.isEmpty()) {
            callback.onResult(granted, denied);
            return;
        }
        if (description != null) {
            description.onRequest(activity, denied);
        }
        Set<String> names = new LinkedHashSet<>();
        for (IPermission p : denied) {
            names.add(p.getRuntimeName(Build.VERSION.SDK_INT));
        }
        launch(activity, new ActivityResultContracts.RequestMultiplePermissions(), names.toArray(new String[0]), result -> {
            List<IPermission> stillDenied = new ArrayList<>();
            List<IPermission> nowGranted = split(activity, permissions, stillDenied);
            if (!stillDenied.isEmpty() && interceptor != null) {
                interceptor.onDenied(activity, stillDenied, isDoNotAskAgainPermissions(activity, stillDenied),
                        () -> request(callback));
            }
            callback.onResult(nowGranted, stillDenied);
        });
    }

    public static boolean isGrantedPermission(Context context, IPermission permission) {
        String name = permission.getRuntimeName(Build.VERSION.SDK_INT);
        return name == null || ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isGrantedPermissions(Context context, List<IPermission> list) {
        for (IPermission p : list) {
            if (!isGrantedPermission(context, p)) {
                return false;
            }
        }
        return true;
    }

    /** True when one of the permissions is denied and the system will no longer show its dialog. */
    public static boolean isDoNotAskAgainPermissions(Activity activity, List<IPermission> list) {
        for (IPermission p : list) {
            if (!isGrantedPermission(activity, p) && !ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    p.getRuntimeName(Build.VERSION.SDK_INT))) {
                return true;
            }
        }
        return false;
    }

    /** Opens this app's settings page; on return the callback gets the permissions' state. */
    public static void startPermissionActivity(Activity activity, List<IPermission> list, OnPermissionCallback callback) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        launch(activity, new ActivityResultContracts.StartActivityForResult(), intent, result -> {
            if (callback != null) {
                List<IPermission> denied = new ArrayList<>();
                callback.onResult(split(activity, list, denied), denied);
            }
        });
    }

    public static void startPermissionActivity(Fragment fragment, List<IPermission> list, OnPermissionCallback callback) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            startPermissionActivity(activity, list, callback);
        }
    }

    private static List<IPermission> split(Context context, List<IPermission> all, List<IPermission> denied) {
        List<IPermission> granted = new ArrayList<>();
        for (IPermission p : all) {
            (isGrantedPermission(context, p) ? granted : denied).add(p);
        }
        return granted;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Runs one activity-result request through the activity's registry, then unregisters it. */
    private static <I, O> void launch(Activity activity, ActivityResultContract<I, O> contract, I input, ActivityResultCallback<O> then) {
        // An activity that is not a ComponentActivity gets no system dialog and no settings page
        // here, and the callback given to request or startPermissionActivity is never called.
        // XXPermissions itself asks through a fragment it adds to the activity.
        if (!(activity instanceof ComponentActivity)) {
            Log.w(TAG, activity + " is no ComponentActivity: its result cannot be read back");
            return;
        }
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<I>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                TAG + "#" + SEQ.incrementAndGet(), contract, output -> {
                    launcher[0].unregister();
                    then.onActivityResult(output);
                });
        launcher[0].launch(input);
    }
}
