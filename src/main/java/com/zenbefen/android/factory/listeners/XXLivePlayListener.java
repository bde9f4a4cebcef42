/*
 * Player event callbacks, each given an XXPlayInfo: play, pause, stop, completion, error,
 * buffering, progress and video size change.
 */
package com.zenbefen.android.factory.listeners;

import com.zenbefen.android.factory.bean.XXPlayInfo;

public interface XXLivePlayListener {
    void onPlay(XXPlayInfo info);
    void onPause(XXPlayInfo info);
    void onStop(XXPlayInfo info);
    void onCompletion(XXPlayInfo info);
    void onError(XXPlayInfo info);
    void onBuffer(XXPlayInfo info);
    void onUpdateProgress(XXPlayInfo info);
    void onVideoSizeChange(XXPlayInfo info);
}
