/*
 * Cancels the requests tagged with a fragment once that fragment's view is destroyed.
 * registerCallbacks attaches a shared listener to the activity's platform FragmentManager on
 * Android O and later. It attaches another to the AndroidX FragmentManager when that library is
 * present and the activity is a FragmentActivity. Both are registered recursively, so nested
 * fragments are covered. Each listener passes the fragment itself as the tag to
 * ApiCallManager.cancelByTag, skipping fragments in an activity whose simple class name is
 * MainActivity.
 */
package com.core.network;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

class FragmentLifecycle {
    /**
     * One listener instance is created lazily and reused for every activity.
     */
    private static LifecycleCallbacks lifecycleCallbacks;
    private static SupportLifecycleCallbacks supportLifecycleCallbacks;
    /**
     * Cached result of the class lookup; null until the first registration.
     */
    private static Boolean supportAvailable;

    static void registerCallbacks(Activity activity) {
        // Failures in either registration are swallowed, so one path failing stops neither the
        // other path nor the caller.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //api 26
                if (lifecycleCallbacks == null) {
                    lifecycleCallbacks = new LifecycleCallbacks();
                }
                activity.getFragmentManager().registerFragmentLifecycleCallbacks(lifecycleCallbacks, true);
            }
        } catch (Exception e) {
            //do nothing
        }

        try {
            if (supportAvailable == null) {
                try {
                    // Looked up by name, so environments without AndroidX skip the support
                    // registration instead of failing.
                    Class.forName("androidx.fragment.app.FragmentActivity");
                    supportAvailable = true;
                } catch (ClassNotFoundException e) {
                    supportAvailable = false;
                }
            }
            if (supportAvailable) {
                if (activity instanceof FragmentActivity) {
                    if (supportLifecycleCallbacks == null) {
                        supportLifecycleCallbacks = new SupportLifecycleCallbacks();
                    }
                    ((FragmentActivity) activity).getSupportFragmentManager()
                                                 .registerFragmentLifecycleCallbacks(supportLifecycleCallbacks, true);
                }
            }
        } catch (Exception e) {
            //do nothing
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O) private static class LifecycleCallbacks
            extends android.app.FragmentManager.FragmentLifecycleCallbacks {
        @Override
        public void onFragmentViewDestroyed(android.app.FragmentManager fm, Fragment f) {
            super.onFragmentViewDestroyed(fm, f);
            // Fragments inside that activity keep their requests running after their view is
            // destroyed.
            if (TextUtils.equals(f.getActivity().getClass().getSimpleName(), "MainActivity")) return;
            ApiCallManager.getInstance().cancelByTag(f);
        }
    }

    private static class SupportLifecycleCallbacks
            extends androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks {
        @Override
        public void onFragmentViewDestroyed(@NonNull androidx.fragment.app.FragmentManager fm,
                @NonNull androidx.fragment.app.Fragment f) {
            super.onFragmentViewDestroyed(fm, f);
            if (TextUtils.equals(f.getActivity().getClass().getSimpleName(), "MainActivity")) return;
            ApiCallManager.getInstance().cancelByTag(f);
        }
    }
}
