/*
 * Declares a player for both live streams and recorded (vod) playback. Callers init it with a
 * Context, attach a listener and place getPlayerView in their layout. They then play a URL with a
 * callback and finally release it.
 */
package com.zenbefen.android.factory.interfaces;

import android.content.Context;
import android.view.View;

import com.zenbefen.android.factory.listeners.XXLivePlayListener;

public interface XXLivePlayerInterface {
    void init(Context context);

    void setLivePlayListener(XXLivePlayListener playListener);

    View getPlayerView();

    void play(String url, XXCallback xxCallback);

    void livePause();

    void vodPause();

    void resume();

    void seekTo(int pos);

    void liveStop();

    public void liveEnd();

    void vodStop();

    void vodEnd();

    void release();

    void playtype(int type);

    boolean isPlaying();
    void setRenderMode(boolean isFullMode);
    void setRenderRotation(int rotation);
}
