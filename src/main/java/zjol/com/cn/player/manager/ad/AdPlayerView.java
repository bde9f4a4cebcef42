/*
 * Hosts a full-size, centered TextureView for ad playback and hands its surface to the video
 * controller. The surface may be ready before or after a controller is set. So it is passed in
 * setPlayer when the texture is already available, and otherwise in the availability callback. A
 * DisplayMode object receives the container, the texture view and later the video size, and it
 * lays out again whenever this view changes size.
 */
package zjol.com.cn.player.manager.ad;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.video.VideoSize;

import zjol.com.cn.player.impl.ShortVideoBuilder;
import zjol.com.cn.player.manager.normal.DisplayMode;
import zjol.com.cn.player.manager.volcplayer.VOLCVideoController;

public class AdPlayerView extends FrameLayout {

    private ShortVideoBuilder builder;
    private TextureView textureView;
    private VOLCVideoController videoController;
    public DisplayMode displayMode = new DisplayMode();

    public AdPlayerView(ShortVideoBuilder builder) {
        // The builder's activity is used as the view context, so the builder must already hold an
        // activity.
        super(builder.getActivity());
        this.builder = builder;
        displayMode.setContainer(builder.getContainer());
        displayMode.setDisplayMode(4);
        initTextureView(builder.getActivity());
    }

    private void initTextureView(Context context) {
        textureView = new TextureView(context);
        // Keeps the screen awake while the texture view is attached and visible.
        textureView.setKeepScreenOn(true);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        addView(textureView, params);
        displayMode.setTargetView(textureView);

        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
                if (videoController != null) {
                    videoController.setSurface(new Surface(textureView.getSurfaceTexture()));
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
                // Returning true lets the TextureView release the SurfaceTexture itself once it is
                // destroyed.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {

            }
        });
    }

    public void updateVideoSize(VideoSize size) {
        if (videoController != null) {
            // Sizes are applied only after a controller has been set through setPlayer.
            displayMode.setVideoSize(size.width, size.height);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        displayMode.requestLayout();
    }

    public void setPlayer(VOLCVideoController videoController) {
        this.videoController = videoController;
        if (textureView != null && textureView.isAvailable()) {
            this.videoController.setSurface(new Surface(textureView.getSurfaceTexture()));
        }
    }
}
