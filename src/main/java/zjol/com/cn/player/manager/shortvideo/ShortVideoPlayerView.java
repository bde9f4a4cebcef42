/*
 * A FrameLayout that hosts a full-size TextureView, hands its Surface to the VOLCVideoController,
 * and picks a DisplayMode scaling from the video and view aspect ratios. The texture starts
 * transparent and becomes opaque once a video size arrives while a controller is set. On resize,
 * the last reported video size is applied again, unless the comment dialog flag is set, which
 * forces display mode 3 instead. Layout also places the SpreadVideoView in the empty band below
 * letterboxed landscape video.
 */
package zjol.com.cn.player.manager.shortvideo;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.jalvimex.biz.core.utils.NewsUtils;

import com.google.android.exoplayer2.video.VideoSize;
import com.selrovel.core.utils.UIUtils;

import zjol.com.cn.player.R;
import zjol.com.cn.player.impl.IPlayerView;
import zjol.com.cn.player.impl.ShortVideoBuilder;
import zjol.com.cn.player.manager.normal.DisplayMode;
import zjol.com.cn.player.manager.volcplayer.VOLCVideoController;
import zjol.com.cn.player.ui.widget.SpreadVideoView;

/**
 * 短视频播放器视图
 */

public class ShortVideoPlayerView extends FrameLayout implements IPlayerView {

    public TextureView textureView;
    public VOLCVideoController videoController;
    private ShortVideoBuilder builder;
    private SpreadVideoView spreadVideoView;
    private boolean commentDialogShowing;
    /**
     * Last size reported by the player, kept so onSizeChanged can apply it again.
     */
    private VideoSize videoSize;
    /**
     * Owned by this view: released whenever it is replaced or the texture is destroyed.
     */
    private Surface surface;
    public DisplayMode displayMode = new DisplayMode();

    public ShortVideoPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public ShortVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShortVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTextureView(context);
    }

    /**
     * Without a controller, neither the layout nor the alpha changes.
     */
    private void setVideoSize(VideoSize videoSize) {
        if (videoController != null) {
            adjustVideoLayout(videoSize.width, videoSize.height);
            textureView.setAlpha(1);
        }
    }

    public void initTextureView(Context context) {
        textureView = new TextureView(context);
        textureView.setKeepScreenOn(true);
        //设置TextureView初始透明
        textureView.setAlpha(0);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(textureView, layoutParams);

        // A Surface is created only while a controller is set; if the texture becomes available
        // first, setPlayer creates the Surface later.
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
                if (videoController != null) {
                    if (surface != null) {
                        surface.release();
                    }
                    surface = new Surface(surfaceTexture);
                    videoController.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {

            }

            // The controller's surface is cleared before the Surface is released. Returning true
            // lets the TextureView free the SurfaceTexture itself.
            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
                if (videoController != null) {
                    videoController.setSurface(null);
                }
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {

            }
        });
        displayMode.setContainer(this);
        displayMode.setTargetView(textureView);
    }

    @Override
    public void setPlaying(boolean isVideoPlaying) {

    }

    /**
     * When the texture is already available, the existing Surface is reused or one is created from
     * the current SurfaceTexture.
     */
    @Override
    public void setPlayer(VOLCVideoController controller) {
        this.videoController = controller;
        if (textureView != null && textureView.isAvailable()) {
            if (surface == null) {
                surface = new Surface(textureView.getSurfaceTexture());
            }
            videoController.setSurface(surface);
        }
    }

    @Override
    public void resetPlayer() {

    }

    /**
     * Compares the width/height ratios of the video and the view; with a zero view size, no mode
     * is set but the video size is still recorded. Example: a 1080x1920 view (ratio 0.5625) and
     * 1920x1080 video (ratio 1.778) give offset 0.316, which is not above 0.8, so mode 1 applies
     * with realVideoHeight = 1080*1080/1920 = 607. A narrower video uses the 0.9 threshold between
     * modes 4 and 2.
     */
    public void adjustVideoLayout(int videoWidth, int videoHeight) {
        int width = getWidth();
        int height = getHeight();
        int realVideoHeight = 0;
        if (width > 0 && height > 0) {
            float viewRatio = width / (float) height;
            float videoRatio = videoWidth / (float) videoHeight;

            if (videoRatio > viewRatio) {
                float offset = viewRatio / videoRatio;
                if (offset > 0.8) {
                    displayMode.setDisplayMode(4);
                    realVideoHeight = height;
                } else {
                    realVideoHeight = (int) ((float) width * videoHeight / videoWidth);
                    displayMode.setDisplayMode(1);
                }
            } else {
                realVideoHeight = height;
                float offset = videoRatio / viewRatio;
                if (offset > 0.9) {
                    displayMode.setDisplayMode(4);
                } else {
                    displayMode.setDisplayMode(2);
                }
            }
        }
        displayMode.setVideoSize(videoWidth, videoHeight);

        if (spreadVideoView == null) {
            return;
        }

        if (builder == null || builder.getArticle() == null || TextUtils.isEmpty(builder.getArticle().getVideo_url())
                || NewsUtils.isVerticalVideo(builder.getArticle().getVideo_url())) {
            spreadVideoView.setVisibility(View.GONE);
            return;
        }

        // Hidden when the video is portrait, has no height, or fills the view height.
        if (videoHeight <= 0 || height <= 0 || realVideoHeight >= height || videoHeight > videoWidth) {
            spreadVideoView.setVisibility(View.GONE);
            return;
        }

        // If it is already visible, the earlier margin is kept.
        if (spreadVideoView.getVisibility() == View.VISIBLE) {
            return;
        }

        // Height of each empty band. Example: (1920-607)/2 = 656 px.
        int bottom = (height - realVideoHeight) / 2;

        int verticalVideoHeight = 0;
        // If the content view is absent, the exception is caught and the height stays 0.
        try {//获取竖屏高度
            verticalVideoHeight = findViewById(R.id.module_player_ll_vertical_video_content).getHeight();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        LayoutParams layoutParams = (LayoutParams) spreadVideoView.getLayoutParams();
        // When the vertical content plus 68dp fits inside the bottom band, the view sits 38dp
        // above the video's bottom edge; otherwise it sits 30dp above the vertical content.
        if (verticalVideoHeight + UIUtils.dp2px(68) < bottom) {//根据竖屏内容高度和视频下方空白调整位置
            layoutParams.bottomMargin = bottom - UIUtils.dp2px(38);
        } else {
            layoutParams.bottomMargin = verticalVideoHeight + UIUtils.dp2px(30);
        }
        spreadVideoView.setVisibility(View.VISIBLE);
    }

    /**
     * The comment dialog flag overrides the video-size layout with mode 3.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (commentDialogShowing) {
            displayMode.setDisplayMode(3);
            displayMode.requestLayout();
        } else if (videoSize != null) {
            setVideoSize(videoSize);
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        this.videoSize = videoSize;
        setVideoSize(videoSize);
    }

    public void setBuilder(ShortVideoBuilder builder) {
        this.builder = builder;
    }

    public void setCommentDialogShow(boolean show) {
        this.commentDialogShowing = show;
    }

    public void setSpreadVideoView(SpreadVideoView spreadVideoView) {
        this.spreadVideoView = spreadVideoView;
    }

    public void setTextureViewAlpha(float alpha) {
        textureView.setAlpha(alpha);
    }

}
