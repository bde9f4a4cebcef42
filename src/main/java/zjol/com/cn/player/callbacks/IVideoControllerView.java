/*
 * Lets a player manager drive any controller view through one contract. Four setters wire in the
 * player, builder, error listener and like view. Every other method has an empty or false default,
 * so an implementation overrides only the states it draws. Several defaults forward to a more
 * general call, so overriding the general one also covers the specific ones.
 */
package zjol.com.cn.player.callbacks;

import cn.com.jalvimex.biz.core.ui.widget.zanview.ZanView;

import zjol.com.cn.player.impl.ShortVideoBuilder;
import zjol.com.cn.player.manager.volcplayer.VOLCVideoController;

/**
 * The control layer over a player view. Each controller shows the states it has and leaves the
 * others as they are; the managers tell it the player's state and progress (milliseconds).
 */
public interface IVideoControllerView {

    void setPlayer(VOLCVideoController player);

    void setBuilder(ShortVideoBuilder builder);

    void setOnErrorClickListener(OnErrorClickListener listener);

    void setZanView(ZanView zanView);

    default void updateProgress(long position, long duration) {
    }

    default void onProgress(long currentPosition, long duration) {
    }

    default void showLoading() {
    }

    default void showBuffering() {
    }

    default void hideBuffering() {
    }

    default void onBufferStart() {
    }

    default void onBufferEnd() {
    }

    default void showPlaying() {
    }

    default void showPaused() {
    }

    default void showPauseState() {
    }

    /**
     * Forwards by default, so a controller that only overrides showPauseState still reacts.
     */
    default void pauseControls() {
        showPauseState();
    }

    default void showError() {
    }

    default void showNetworkError() {
        // A network error falls back to the generic error view unless overridden.
        showError();
    }

    default void onPlayError() {
    }

    default void onPlayCompleted() {
    }

    default void showCompletion() {
    }

    default void showEnded() {
    }

    default void showFinished() {
        showLiveFinished();
    }

    default void showLiveFinished() {
    }

    default void showNotStarted() {
        showLiveNotStarted();
    }

    default void showLiveNotStarted() {
    }

    /**
     * Chains showStreamPending to showNotStarted to showLiveNotStarted; overriding any link stops
     * the chain there.
     */
    default void showStreamPending() {
        showNotStarted();
    }

    /**
     * Chains showStreamOffline to showFinished to showLiveFinished in the same way.
     */
    default void showStreamOffline() {
        showFinished();
    }

    default void showDefault() {
    }

    default void showController() {
    }

    default void hideController() {
    }

    /**
     * show and hide forward to showController and hideController.
     */
    default void show() {
        showController();
    }

    default void hide() {
        hideController();
    }

    default void hideControls() {
    }

    default void hideAll() {
    }

    default void hideAllViews() {
    }

    default void hideOverlays() {
    }

    default void release() {
    }

    default boolean isControllerShowing() {
        return false;
    }

    default boolean isEndLayoutShowing() {
        return false;
    }

    default boolean isFloating() {
        return false;
    }

    default boolean isFullScreen() {
        return false;
    }

    default boolean isReplayShown() {
        return false;
    }

    default boolean onBackPressed() {
        return false;
    }
}
