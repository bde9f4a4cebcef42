/*
 * Hosts a blurred cover image under a TextureView that renders video from a VOLCVideoController,
 * and scales that view through a DisplayMode bound to the builder's container. resetPlayer builds
 * both child views and makes the TextureView the display target. setPlayer and the
 * surface-available callback can each hand the player a Surface, so the player and the texture can
 * become ready in either order. Video size reports reach adjustDisplayMode, which picks a scaling
 * mode from the video and container aspect ratios, and size changes of this view trigger a fresh
 * layout pass.
 */
package zjol.com.cn.player.manager.list;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.utils.NewsUtils;

import com.google.android.exoplayer2.video.VideoSize;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;

import zjol.com.cn.player.impl.IPlayerView;
import zjol.com.cn.player.impl.ShortVideoBuilder;
import zjol.com.cn.player.manager.normal.DisplayMode;
import zjol.com.cn.player.manager.volcplayer.VOLCVideoController;

public class ListVideoPlayerView extends FrameLayout implements IPlayerView {

    /**
     * Stays null until setPlayer runs; until then no surface is handed over and video size reports
     * are ignored.
     */
    private VOLCVideoController player;
    private ShortVideoBuilder builder;

    /**
     * Public, so callers can reach the scaling state; it receives the container in the constructor
     * and the TextureView as its target in resetPlayer.
     */
    public DisplayMode displayMode = new DisplayMode();
    private Context context;
    private ImageView coverView;
    private TextureView textureView;

    public ListVideoPlayerView(ShortVideoBuilder builder) {
        super(builder.getActivity());
        this.builder = builder;
        this.context = builder.getActivity();
        // Without a container the DisplayMode gets none, and resetPlayer and adjustDisplayMode
        // later return early.
        if (this.builder.getContainer() != null) {
            displayMode.setContainer(this.builder.getContainer());
        }
    }

    @Override
    public void setPlaying(boolean playing) {
        if (coverView == null) {
            return;
        }
        coverView.setVisibility(playing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void resetPlayer() {
        if (builder.getContainer() == null) {
            return;
        }

        coverView = new ImageView(context);
        int width = builder.getContainer().getWidth();
        int height = builder.getContainer().getHeight();
        // Before the container is measured, its width or height reads 0, so that side falls back
        // to MATCH_PARENT. For example, a 1080x0 container gives a cover 1080 px wide that matches
        // this view's height.
        addView(coverView, width <= 0 ? ViewGroup.LayoutParams.MATCH_PARENT : width, height <= 0 ? ViewGroup.LayoutParams.MATCH_PARENT : height);
        // Looping videos start with the cover hidden.
        if (builder.isLoop()) {
            coverView.setVisibility(View.GONE);
        }

        // Image load failures are printed and ignored, so the TextureView below is still set up.
        try {
            GlideApp.with(context)
                    .load(NewsUtils.getLiveVideoCover(builder.getArticle()))
                    .apply(AppGlideOptions.blurCenterCrop())
                    .into(coverView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        textureView = new TextureView(context);
        // Keeps the screen awake while the video view is shown.
        textureView.setKeepScreenOn(true);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                // If setPlayer has not run yet, nothing happens here, and setPlayer supplies the
                // surface later.
                if (player != null) {
                    player.setSurface(new Surface(textureView.getSurfaceTexture()));
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture itself once it is
                // destroyed.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        addView(textureView, params);
        displayMode.setTargetView(textureView);
    }

    /**
     * Example: a 1080x1920 container (ratio 0.5625) and a 1920x1080 video (1.778) take the first
     * branch; 0.5625/1.778 is about 0.32, below 0.9, so mode 1 is set. A 1920x1080 landscape
     * container with a 4:3 video (1.333) takes the inner else branch; 1.333/1.778 is 0.75, so mode
     * 2 is set. Once past the container check, the video size is passed on after the mode.
     */
    public void adjustDisplayMode(int videoWidth, int videoHeight) {

        if (builder.getContainer() == null) {
            return;
        }

        int viewWidth = builder.getContainer().getWidth();
        int viewHeight = builder.getContainer().getHeight();

        float viewRatio = (float) viewWidth / viewHeight;
        float videoRatio = (float) videoWidth / (float) videoHeight;

        // Ratios within 10% of the container are shown in mode 4
        if (videoRatio > viewRatio) {
            if (viewRatio / videoRatio > 0.9) {
                displayMode.setDisplayMode(4);
            } else {
                displayMode.setDisplayMode(1);
            }
        } else {
            // Any video no wider than a portrait container gets mode 4 without the 0.9 test.
            if (viewWidth < viewHeight) {
                displayMode.setDisplayMode(4);
            } else {
                if (videoRatio / viewRatio > 0.9) {
                    displayMode.setDisplayMode(4);
                } else {
                    displayMode.setDisplayMode(2);
                }
            }
        }
        displayMode.setVideoSize(videoWidth, videoHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Re-applies the current mode and video size to the new frame size.
        displayMode.requestLayout();
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        // Size reports are ignored until a player is set.
        if (player == null) {
            return;
        }
        adjustDisplayMode(videoSize.width, videoSize.height);
    }

    @Override
    public void setPlayer(VOLCVideoController player) {
        this.player = player;
        // Covers the case where the texture became available before the player was set, when the
        // listener saw a null player.
        if (textureView != null && textureView.isAvailable()) {
            this.player.setSurface(new Surface(textureView.getSurfaceTexture()));
        }
    }
}
