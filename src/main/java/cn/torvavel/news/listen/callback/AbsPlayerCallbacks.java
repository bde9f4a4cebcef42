/*
 * Empty implementations of seven PlayerCallbacks events (progress, buffering, cache state,
 * prepared, play-when-ready, playback state, completion), usable only through a subclass because
 * the class is abstract.
 */
package cn.torvavel.news.listen.callback;

import cn.com.torvavel.tts.PlayerCallbacks;

/**
 * No-op base for {@link PlayerCallbacks}; subclasses override only what they need.
 */
public abstract class AbsPlayerCallbacks implements PlayerCallbacks{
    @Override
    public void onProgress(long position, long duration) {

    }

    @Override
    public void onBufferingUpdate(int bufferPercent) {

    }

    @Override
    public void onCacheStateChanged(boolean isCache) {

    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady) {

    }

    /**
     * playbackState is a raw int whose meaning is set by the player, not here.
     */
    @Override
    public void onPlaybackStateChanged(int playbackState) {

    }

    @Override
    public void onCompleted() {

    }
}
