/*
 * A FrameLayout that stacks a blurred cover image under a centred TextureView and gives the
 * TextureView's surface to the VOLCVideoController. resetPlayer() builds both children.
 * setPlayer() and the surface listener together attach the surface, whichever of player or surface
 * becomes ready last. A DisplayMode in fit-inside mode resizes the TextureView from the container
 * size and the video size passed to onVideoSizeChanged.
 */
package zjol.com.cn.player.manager.normal;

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
import zjol.com.cn.player.manager.volcplayer.VOLCVideoController;

public class DailyPlayerView extends FrameLayout implements IPlayerView {
    private VOLCVideoController player;
    private TextureView textureView;
    /**
     * Measures against the builder's container, not this view, so the TextureView follows the
     * container's size.
     */
    public DisplayMode displayMode = new DisplayMode();
    private Context context;
    private ImageView coverImage;
    private ShortVideoBuilder builder;

    public DailyPlayerView(ShortVideoBuilder builder) {
        // The builder's activity serves as the view context and for Glide loading.
        super(builder.getActivity());
        this.context = builder.getActivity();
        this.builder = builder;
        this.displayMode.setContainer(builder.getContainer());
        this.displayMode.setDisplayMode(DisplayMode.MODE_FIT_INSIDE);
    }

    @Override
    public void setPlaying(boolean isPlaying) {
        // true shows the cover and false hides it. It is a no-op before resetPlayer() has created
        // the cover.
        if (coverImage == null) return;
        coverImage.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
    }

    @Override
    public void resetPlayer() {
        // The cover uses the container's current pixel size, falling back to MATCH_PARENT when the
        // container is not laid out yet and reports 0. It is added first, so the TextureView is
        // drawn above it.
        coverImage = new ImageView(getContext());
        ViewGroup container = builder.getContainer();
        int width = container.getWidth(), height = container.getHeight();
        width = width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;
        height = height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT;
        addView(coverImage, width, height);
        coverImage.setVisibility(GONE);

        loadCover(NewsUtils.getLiveStreamCover(builder.getArticle(), builder.getPosition()));

        textureView = new TextureView(context);
        textureView.setKeepScreenOn(true);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(textureView, layoutParams);
        displayMode.setTargetView(textureView);
        // 监听TextureView的状态 在SurfaceTexture准备完毕后 将其与player联系起来
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                // SurfaceTexture准备完毕 关联播放器
                if (player != null) player.setSurface(new Surface(textureView.getSurfaceTexture()));
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

            }
        });
    }

    public void loadCover(String url) {
        // Glide failures are only logged, so a bad cover URL leaves the image empty without
        // breaking playback.
        try {
            GlideApp.with(context).load(url).apply(AppGlideOptions.blurCenterCrop()).into(coverImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A resize posts a new layout pass so the video keeps its ratio.
        super.onSizeChanged(w, h, oldw, oldh);
        displayMode.requestLayout();
    }

    // 视频尺寸变化时
    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        // Video sizes that arrive before a player is set are dropped.
        if (player != null) {
            int width = videoSize.width;
            int height = videoSize.height;
            displayMode.setVideoSize(width, height);
        }
    }

    @Override
    public void setPlayer(VOLCVideoController player) {
        this.player = player;
        // 设置Surface时 必须textureView可用
        if (textureView != null && textureView.isAvailable()) {
            this.player.setSurface(new Surface(textureView.getSurfaceTexture()));
        }
    }
}
