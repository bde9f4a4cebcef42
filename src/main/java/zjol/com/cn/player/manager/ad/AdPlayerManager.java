/*
 * Runs one ad video inside the builder's container. start creates a player controller that reports
 * back to this object, then places a texture-based player view and a control overlay over the
 * whole container. Playback callbacks from the controller go to an optional progress listener, and
 * video-size changes go to the player view. pause, play and the callbacks all check for null, so
 * they do nothing after release clears the controller, builder and views.
 */
package zjol.com.cn.player.manager.ad;

import android.view.ViewGroup;

import com.google.android.exoplayer2.video.VideoSize;

import zjol.com.cn.player.impl.ShortVideoBuilder;
import zjol.com.cn.player.manager.volcplayer.VOLCVideoController;
import zjol.com.cn.player.manager.volcplayer.VideoPlayListener;

public class AdPlayerManager implements VideoPlayListener {

    private ShortVideoBuilder builder;
    private AdPlayerView playerView;
    private AdControllerView controllerView;
    private VOLCVideoController videoController;
    /**
     * Optional; every callback checks it for null before use.
     */
    private OnProgressListener progressListener;

    private void addControllerView() {
        controllerView = new AdControllerView(builder.getContainer().getContext());
        controllerView.bind(builder, videoController);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        builder.getContainer().addView(controllerView, params);
    }

    private void addPlayerView() {
        playerView = new AdPlayerView(builder);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        builder.getContainer().addView(playerView, params);
        playerView.setPlayer(videoController);
    }

    private void createVideoController() {
        // Passing this makes the manager the controller's playback listener.
        videoController = new VOLCVideoController(builder, this);
    }

    @Override
    public void onPlayPrepared() {
        if (progressListener != null) {
            progressListener.onPrepared();
        }
    }

    @Override
    public void onPlayPaused() {
    }

    @Override
    public void onPlayCompleted() {
        if (progressListener != null) {
            progressListener.onComplete();
        }
    }

    @Override
    public void onPlayStopped() {
        // On stop, onVideoUrlReady receives the builder's title as its argument.
        if (progressListener != null) {
            progressListener.onVideoUrlReady(builder.getTitle());
        }
    }

    @Override
    public void onPlayStarted() {
    }

    public ShortVideoBuilder getBuilder() {
        return builder;
    }

    public VOLCVideoController getVideoController() {
        return videoController;
    }

    public void release() {
        if (videoController != null) {
            // The controller is released before the builder drops its activity reference. Both
            // fields are set to null, so a second release call does nothing more.
            videoController.release();
            videoController = null;
        }
        if (builder != null) {
            builder.setActivity(null);
            builder = null;
        }
        playerView = null;
        controllerView = null;
        progressListener = null;
    }

    public void pause() {
        if (videoController != null) {
            videoController.pause();
        }
    }

    public void play() {
        if (videoController != null) {
            videoController.play();
        }
    }

    /**
     * Order matters: the controller must exist before addPlayerView hands it to the view, and the
     * controller view is added last so it sits above the video in the container.
     */
    public void start(ShortVideoBuilder builder) {
        this.builder = builder;
        createVideoController();
        addPlayerView();
        addControllerView();
    }

    public void setOnProgressListener(OnProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void onVideoSizeChanged(VideoSize size) {
        if (playerView != null) {
            playerView.updateVideoSize(size);
        }
    }

    public interface OnProgressListener {

        void onPrepared();

        void onComplete();

        void onVideoUrlReady(String videoUrl);

    }
}
