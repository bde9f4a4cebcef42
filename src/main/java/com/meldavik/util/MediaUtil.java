package com.meldavik.util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays the liveness check's sounds, one at a time.
 */
public class MediaUtil {
    private static final MediaUtil INSTANCE = new MediaUtil();
    private MediaPlayer player;

    public static MediaUtil getInstance() {
        return INSTANCE;
    }

    /** Plays a raw sound resource, stopping the one before. */
    public synchronized void play(Context context, int rawId) {
        release();
        player = MediaPlayer.create(context, rawId);
        if (player != null) {
            player.start();
        }
    }

    /**
     * Spoken prompt for a check state. The vendor's voice clips are not in the project, so no state has a clip
     * and nothing is played.
     */
    public void playNotice(Context context, int state) {
    }

    public synchronized void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
