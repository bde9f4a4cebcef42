/*
 * Shows live video in a vertical list item through a full-size, centered TextureView whose Surface
 * is handed to the VOLCVideoController. The view keeps its own size and chooses a DisplayMode mode
 * by comparing the video's aspect ratio with its own measured one. If the view is not yet
 * measured, only the video size is stored, and onSizeChanged replays it later. attachSurface
 * builds a fresh Surface for every attach and releases the previous one afterwards. Texture
 * destruction detaches the player and releases the current Surface.
 */
package zjol.com.cn.player.manager.live;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.video.VideoSize;

import zjol.com.cn.player.impl.IPlayerView;
import zjol.com.cn.player.manager.normal.DisplayMode;
import zjol.com.cn.player.manager.volcplayer.VOLCVideoController;

public class ListVerticalLivePlayerView extends FrameLayout implements IPlayerView {
    public TextureView textureView;
    public VOLCVideoController player;
    public DisplayMode displayMode = new DisplayMode();
    /**
     * The Surface currently given to the player, or null after the texture is destroyed.
     */
    private Surface surface;

    public ListVerticalLivePlayerView(@NonNull Context context) {
        this(context, null);
    }

    public ListVerticalLivePlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListVerticalLivePlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 绑定播放器和TextureView，显示视频
        initTextureView(context);
    }

    public void initTextureView(Context context) {
        textureView = new TextureView(context);
        textureView.setKeepScreenOn(true);//保持屏幕常亮
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        addView(textureView, params);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                if (player != null) {
                    // Covers the case where setPlayer ran before the texture existed.
                    attachSurface();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                if (player != null) {
                    player.setSurface(null);
                }
                // The qualified name is needed because the callback parameter named surface
                // shadows this field.
                if (ListVerticalLivePlayerView.this.surface != null) {
                    ListVerticalLivePlayerView.this.surface.release();
                    ListVerticalLivePlayerView.this.surface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

            }
        });
        displayMode.setContainer(this);
        displayMode.setTargetView(textureView);
    }

    public void adjustLayoutForVideoSize(int videoWidth, int videoHeight) {
        int containerWidth = getWidth();
        int containerHeight = getHeight();

        // Before the first measure, only the video size is stored. onSizeChanged later picks the
        // mode from it.
        if (containerWidth <= 0 || containerHeight <= 0) {
            // 容器尺寸未确定，只记录视频尺寸
            displayMode.setVideoSize(videoWidth, videoHeight);
            return;
        }

        // Each branch below reduces to a ratio of the two aspect ratios, which is always at most
        // 1.
        float videoRatio = (float) videoWidth / videoHeight;
        float containerRatio = (float) containerWidth / containerHeight;

        // Example: a 1920x1080 video (1.78) in a 1080x1920 container (0.5625) takes this branch.
        // widthScale = 1080*1080/(1920*1920) ≈ 0.32, which is not above 0.8, so mode 1.
        if (videoRatio > containerRatio) {
            // 视频比容器更宽
            float widthScale = (float) containerWidth * videoHeight / (containerHeight * videoWidth);
            if (widthScale > 0.8) {
                displayMode.setDisplayMode(4);
            } else {
                displayMode.setDisplayMode(1);
            }
        } else {
            // 视频比容器更高
            float heightScale = (float) videoWidth * containerHeight / (containerWidth * videoHeight);
            if (heightScale > 0.9) {
                displayMode.setDisplayMode(4);
            } else {
                displayMode.setDisplayMode(2);
            }
        }

        // The video size is stored after the mode so DisplayMode holds both for the next layout.
        // onSizeChanged also reads this stored size back.
        displayMode.setVideoSize(videoWidth, videoHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Picks the mode for the new container size, also for a video size recorded before
        // measurement, then re-places the TextureView.
        if (displayMode.getVideoWidth() > 0 && displayMode.getVideoHeight() > 0) {
            adjustLayoutForVideoSize(displayMode.getVideoWidth(), displayMode.getVideoHeight());
        }
        displayMode.requestLayout();
    }

    @Override
    public void setPlaying(boolean playing) {

    }

    @Override
    public void resetPlayer() {

    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        if (player != null) {
            adjustLayoutForVideoSize(videoSize.width, videoSize.height);
        }
    }

    @Override
    public void setPlayer(VOLCVideoController player) {
        this.player = player;
        // If the texture is already available, its listener will not fire again, so the Surface is
        // attached here.
        if (textureView != null && textureView.isAvailable()) {
            attachSurface();
        }
    }

    /**
     * Requires a non-null player and an available texture, which both callers check. The new
     * Surface is handed to the player before the old one is released, so the player is never left
     * pointing at a released Surface.
     */
    private void attachSurface() {
        Surface old = surface;
        surface = new Surface(textureView.getSurfaceTexture());
        player.setSurface(surface);
        if (old != null) {
            old.release();
        }
    }
}
