/*
 * A full-screen FrameLayout that stacks a cover image under a TextureVideoView and gives the
 * texture's surface to a VOLCVideoController. The DisplayMode object is bound to the builder's
 * container and, once resetPlayer has run, to the texture view. It receives the video size and
 * layout requests so it can size the texture. resetPlayer creates the views, and setPlayer can run
 * before or after it. If the texture is already available, setPlayer attaches the surface at once;
 * otherwise the texture listener attaches it when the texture becomes available.
 */
package zjol.com.cn.player.manager.fullscreen;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.utils.NewsUtils;

import com.google.android.exoplayer2.video.VideoSize;
import com.selrovel.core.glide.GlideApp;

import zjol.com.cn.player.impl.IPlayerView;
import zjol.com.cn.player.impl.ShortVideoBuilder;
import zjol.com.cn.player.manager.normal.DisplayMode;
import zjol.com.cn.player.manager.volcplayer.VOLCVideoController;
import zjol.com.cn.player.ui.widget.TextureVideoView;

/**
 * 横向铺满类型的全屏播放器View
 */
public class LandFullScreenPlayerView extends FrameLayout implements IPlayerView {


    private Context context;

    private ShortVideoBuilder builder;
    private ImageView coverView;
    private TextureView textureView;
    private VOLCVideoController player;

    /**
     * Sizing policy for the texture view; its mode and container are fixed in the constructor, and
     * its target is set by resetPlayer.
     */
    public DisplayMode displayMode = new DisplayMode();

    public LandFullScreenPlayerView(@NonNull ShortVideoBuilder builder) {
        super(builder.getActivity());
        this.builder = builder;
        context = builder.getActivity();
        displayMode.setContainer(this.builder.getContainer());
        // The builder's container must be non-null here, because the same container is read again
        // in resetPlayer to size the cover.
        displayMode.setDisplayMode(3);
    }

    /**
     * 设置封面是否显示
     */
    @Override
    public void setPlaying(boolean playing) {
        // The cover exists only after resetPlayer, so calls made before that are ignored; true
        // makes the cover visible and false removes it from layout.
        if (null == coverView) {
            return;
        }
        coverView.setVisibility(playing ? VISIBLE : GONE);

    }

    /**
     * 重新设置播放器
     */
    @Override
    public void resetPlayer() {
        coverView = new ImageView(context);
        ViewGroup container = builder.getContainer();
        // Before the container has been measured, its width or height is 0. In that case
        // MATCH_PARENT is used instead. For example, a container of 1080 by 0 gives a cover of
        // 1080 wide by MATCH_PARENT high.
        int width = container.getWidth();
        int height = container.getHeight();
        this.addView(coverView, width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT);
        // Any exception from starting the cover load is only logged, so the texture view below is
        // still created and added.
        try {
            GlideApp.with(context)
                    .load(NewsUtils.getLiveStreamCover(builder.getArticle(),builder.getPosition()))
                    .fitCenter()
                    .into(coverView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        textureView = new TextureVideoView(context);
        textureView.setKeepScreenOn(true);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        // Added after the cover, so the FrameLayout draws the video above the cover image.
        addView(textureView, lp);
        displayMode.setTargetView(textureView);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                // Runs only if setPlayer came first; otherwise setPlayer attaches the surface
                // itself when it sees isAvailable() is true.
                if (player != null) {
                    player.setSurface(new Surface(textureView.getSurfaceTexture()));
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture itself when the
                // view goes away.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

            }
        });
    }



    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Lets DisplayMode recompute the texture size whenever this view is resized, for example
        // on rotation.
        displayMode.requestLayout();
    }

    /**
     * VideoSize发生改变时调用
     */
    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        // Size updates that arrive before a player is attached are dropped, not stored.
        if (player != null) {
            int width = videoSize.width;
            int height = videoSize.height;
            displayMode.setVideoSize(width, height);
        }
    }

    /**
     * 设置播放内核
     */
    @Override
    public void setPlayer(VOLCVideoController iPlayer) {
        this.player = iPlayer;
        // Covers the case where the texture became available before the player was set, since the
        // listener found no player at that time.
        if (null != textureView && textureView.isAvailable()) {
            player.setSurface(new Surface(textureView.getSurfaceTexture()));
        }
    }
}
