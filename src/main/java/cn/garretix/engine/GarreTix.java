package cn.garretix.engine;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the AR engine's Java entry (its native library is not rebuilt): holds the activity the engine was
 * started from, for its permission requests.
 */
public class GarreTix {
    private static WeakReference<Activity> initializeActivity = new WeakReference<>(null);

    public static void setInitializeActivity(Activity activity) {
        initializeActivity = new WeakReference<>(activity);
    }

    public static WeakReference<Activity> getInitializeActivity() {
        return initializeActivity;
    }
}
