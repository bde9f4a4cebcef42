package com.selrovel.core.base;

/**
 * Base of the app's activities. Pages override the name used for statistics and whether the
 * floating audio window and the audio notification are kept off while they show.
 */
public class BaseActivity extends LifecycleActivity {

    private boolean audioFloatDisable;

    /**
     * Page name for statistics; null unless a page gives one.
     */
    public String getActivityName() {
        return null;
    }

    public boolean isAudioFloatDisable() {
        return audioFloatDisable;
    }

    /**
     * For pages that switch the floating audio window off and on while they show.
     */
    public void setAudioFloatDisable(boolean audioFloatDisable) {
        this.audioFloatDisable = audioFloatDisable;
    }

    public boolean isAudioNotificationDisable() {
        return false;
    }
}
