package com.selrovel.core.base;

/**
 * Base of the app's activities. Pages override the name used for statistics and whether the
 * floating audio window and the audio notification are kept off while they show.
 */
public class BaseActivity extends LifecycleActivity {

    /**
     * Page name for statistics; null unless a page gives one.
     */
    public String getActivityName() {
        return null;
    }

    public boolean isAudioFloatDisable() {
        return false;
    }

    public boolean isAudioNotificationDisable() {
        return false;
    }
}
