/*
 * Keeps the shared MediaSideFloat and the lock-screen notification service in step with the
 * activity in the foreground. register adds application lifecycle callbacks once; each resumed
 * activity is queued and passed to updateFloat, and a paused one is removed. refreshCurrent
 * applies the same settings again using the head of that queue.
 */
package cn.torvavel.news.listen.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import cn.torvavel.news.listen.widget.MediaSideFloat;

import com.selrovel.core.base.BaseActivity;
import com.selrovel.core.utils.UIUtils;

import java.util.LinkedList;
import java.util.Queue;

public class SideFloatHelper {
    /**
     * Activities that are resumed and not yet paused, in resume order; peek gives the earliest.
     */
    private static Queue<Activity> activities = new LinkedList<>();
    private static boolean registered;
    /**
     * Built lazily with the application context and shared by every activity.
     */
    private static MediaSideFloat sideFloat;

    public static MediaSideFloat getSideFloat() {
        if (sideFloat == null) {
            sideFloat = new MediaSideFloat(UIUtils.getApplication());
        }
        return sideFloat;
    }

    public static void register(Context context) {
        // The guard keeps repeated calls from adding duplicate lifecycle callbacks.
        if (registered) {
            return;
        }
        registered = true;
        Application app = (Application) context.getApplicationContext();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                activities.offer(activity);
                updateFloat(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    private static void updateFloat(final Activity activity) {
        // Nothing changes while no player is active.
        if (AudioPlayer.getInstance().getCurrentPlayer() == null) {
            return;
        }
        // Activities that are not BaseActivity get both the float and the notification controls
        // turned off.
        boolean floatDisable = true;
        boolean notificationDisable = true;
        if (activity instanceof BaseActivity) {
            floatDisable = ((BaseActivity) activity).isAudioFloatDisable();
            notificationDisable = ((BaseActivity) activity).isAudioNotificationDisable();
        }
        // 1. 显示或隐藏全局小悬浮窗
        getSideFloat().attachToActivity(activity, !floatDisable);
        // 2. 显示或隐藏锁屏播放控件
        AudioPlayer.getInstance().startNotificationService(!notificationDisable);
        // If the page hides the lock-screen controls, audio that is playing is paused through
        // pauseWithFloat.
        if (notificationDisable) {
            // 如果隐藏了锁屏控件，就暂停音频的播放
            if (AudioPlayer.getInstance().isPlaying()) {
                AudioPlayer.getInstance().pauseWithFloat();
            }
        }
    }

    public static void refreshCurrent() {
        // Applies the settings again for the first resumed activity; with none resumed, peek
        // returns null.
        updateFloat(activities.peek());
    }
}
