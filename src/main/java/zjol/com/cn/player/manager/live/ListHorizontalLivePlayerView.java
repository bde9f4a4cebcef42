/*
 * Shows live video in a list item by hosting a full-size, centered TextureView and handing a
 * Surface built from its texture to the VOLCVideoController. The player and the texture can become
 * ready in either order: setPlayer attaches the Surface if the texture is already available, and
 * otherwise the texture listener does it once the texture appears. When the texture is destroyed,
 * the player is detached and the cached Surface is released. Each video size report sets this
 * view's own height from the activity width, then passes a mode number and the video size to
 * DisplayMode, which places the TextureView inside this container.
 */
package zjol.com.cn.player.manager.live;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.video.VideoSize;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;

import zjol.com.cn.player.impl.IPlayerView;
import zjol.com.cn.player.manager.normal.DisplayMode;
import zjol.com.cn.player.manager.volcplayer.VOLCVideoController;

public class ListHorizontalLivePlayerView extends FrameLayout implements IPlayerView {
    public TextureView textureView;
    public VOLCVideoController player;
    public DisplayMode displayMode = new DisplayMode();
    /**
     * Cached Surface for the current SurfaceTexture. obtainSurface creates it on first use, and
     * texture destruction releases and clears it, so the next texture gets a fresh one.
     */
    private Surface videoSurface;

    public ListHorizontalLivePlayerView(@NonNull Context context) {
        this(context, null);
    }

    public ListHorizontalLivePlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListHorizontalLivePlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
                // Covers the case where setPlayer ran before the texture existed.
                if (player != null) {
                    player.setSurface(obtainSurface());
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                // The player is detached before the Surface is released, so it is not left holding
                // a released Surface.
                if (player != null) {
                    player.setSurface(null);
                }
                if (videoSurface != null) {
                    videoSurface.release();
                    videoSurface = null;
                }
                // Returning true lets TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

            }
        });
        // DisplayMode sizes and places the TextureView within this FrameLayout.
        displayMode.setContainer(this);
        displayMode.setTargetView(textureView);
    }

    public void adjustLayoutForVideoSize(int videoWidth, int videoHeight) {
        if (videoWidth <= 0 || videoHeight <= 0) {
            // 无效的视频尺寸，直接返回
            return;
        }

        int width = UIUtils.getActivityWidth(ContextUtils.getActivity(getContext()));
        // Cross-multiplying keeps the ratio test in integers and is true when the video is at
        // least 16:9. For example, 1920x1080 gives 17280 >= 17280 and takes this branch.
        if (videoWidth * 9 >= videoHeight * 16) {
            // Height follows the video's own aspect. With an activity width of 1080 and a
            // 1920x1080 video, the height is 1080*1080/1920 = 607 after integer division.
            int height = width * videoHeight / videoWidth;
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            // requestLayout runs only when the height actually changes, so repeated size reports
            // with the same result trigger no layout pass.
            if (layoutParams.height != height) {
                layoutParams.height = height;
                this.requestLayout();
            }
            displayMode.setDisplayMode(1);
        } else {
            // Narrower videos, such as portrait 720x1280, get a fixed 16:9 box. At width 1080 that
            // is 1080*9/16 = 607.
            int height = width * 9 / 16;
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (layoutParams.height != height) {
                layoutParams.height = height;
                this.requestLayout();
            }
            displayMode.setDisplayMode(2);
        }
        displayMode.setVideoSize(videoWidth, videoHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new container size means DisplayMode must re-place the TextureView.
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
        // If the texture is already available, onSurfaceTextureAvailable will not fire again, so
        // the Surface is attached here.
        if (textureView != null && textureView.isAvailable()) {
            this.player.setSurface(obtainSurface());
        }
    }

    private Surface obtainSurface() {
        if (videoSurface == null) {
            videoSurface = new Surface(textureView.getSurfaceTexture());
        }
        return videoSurface;
    }
}
