/*
 * Defines the listener events of the audio player, grouped as playback state, loading and
 * buffering, progress, current queue item, end or release, and sleep-timer countdown. Within a
 * group several events differ only by name or parameter type. Because each defaults to doing
 * nothing, a listener implements only the ones it needs. Which ones are fired, and in what order,
 * is decided by the code that calls them.
 */
package cn.com.torvavel.tts;

/**
 * Events of the shared audio player. Every method has an empty default, so a listener overrides
 * only what it shows.
 */
public interface PlayerCallbacks {
    // State of playback
    default void onPlayStateChanged() {
    }

    /**
     * Overloads of onPlayStateChanged are separate methods. A listener that overrides one form
     * receives nothing from calls to the others, so it must override the form that is actually
     * invoked.
     */
    default void onPlayStateChanged(boolean playing) {
    }

    default void onPlayStateChanged(int state) {
    }

    default void onPlayingChanged(boolean playing) {
    }

    default void onPlayerStateChanged(boolean playWhenReady) {
    }

    default void onPlayWhenReadyChanged(boolean playWhenReady) {
    }

    default void onPlaybackStateChanged(int playbackState) {
    }

    default void onStatusChanged(int status) {
    }

    default void onPlayerResumePlay(boolean resumed) {
    }

    default void onPlay() {
    }

    default void onPause() {
    }

    default void onPlayStart() {
    }

    default void onPlayPause(boolean paused) {
    }

    default void onPlayPaused() {
    }

    default void onPrepared() {
    }

    // Loading and buffering
    default void onLoading(boolean loading) {
    }

    default void onBuffering(boolean buffering) {
    }

    default void onBufferingChanged(boolean buffering) {
    }

    /**
     * The parameter is named as a percentage, but the interface does not hold it to 0 to 100.
     */
    default void onBufferingUpdate(int bufferPercent) {
    }

    default void onCacheStateChanged(boolean cached) {
    }

    // Progress
    default void onProgress(long position, long duration) {
    }

    /**
     * This single-int overload is separate from onProgress(long, long). Overriding the long pair
     * does not catch calls to this one.
     */
    default void onProgress(int position) {
    }

    default void onProgressChanged(long position, long duration) {
    }

    default void onPlayProgress(int progress) {
    }

    default void onPlayUpdated() {
    }

    // Queue and current item
    default void onQueueChanged() {
    }

    default void onPlaylistChanged() {
    }

    default void onIndexChanged(int index) {
    }

    default void onPlayIndexChanged(int index) {
    }

    default void onTrackChanged(int index) {
    }

    default void onAudioChanged(int index) {
    }

    // End, stop and release
    default void onComplete() {
    }

    default void onCompleted() {
    }

    default void onPlayComplete(boolean complete) {
    }

    default void onPlayEnd(boolean complete) {
    }

    default void allPlayComplete() {
    }

    default void onStop() {
    }

    /**
     * This overload takes an index. A call to onStop() with no argument does not reach it.
     */
    default void onStop(int index) {
    }

    default void onPlayStop() {
    }

    default void onPlayStopped() {
    }

    default void onPlaybackStopped() {
    }

    default void onPlayReset() {
    }

    default void onRelease() {
    }

    default void onPlayerRelease() {
    }

    default void onPlayerClose() {
    }

    default void onPlayerClosed() {
    }

    // Sleep timer (seconds left)
    default void onTick(int seconds) {
    }

    default void onTimerTick(int seconds) {
    }

    default void onCountDownChanged(int seconds) {
    }

    default void onRegularTimeChanged(int seconds) {
    }
}
