/*
 * Sizes a target view inside a container to fit the video's aspect ratio under one of five modes.
 * Any setter that changes state calls requestLayout(), which posts a single applyLayout() run on
 * the target's next animation frame and replaces any pending run. applyLayout() writes centred
 * FrameLayout parameters, so the target must be a child of a FrameLayout.
 */
package zjol.com.cn.player.manager.normal;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DisplayMode {

    public static final int MODE_ORIGINAL = 0;      // 填满容器
    public static final int MODE_FIT_WIDTH = 1;     // 宽度与容器一致 高度按视频比例
    public static final int MODE_FIT_HEIGHT = 2;    // 高度与容器一致 宽度按视频比例
    public static final int MODE_FIT_INSIDE = 3;    // 按视频比例完整显示在容器内
    public static final int MODE_CROP = 4;          // 按视频比例铺满容器 超出部分裁剪
    private View container;
    private View targetView;
    private int videoWidth;
    private int videoHeight;
    private int displayMode = MODE_ORIGINAL;

    /**
     * A single Runnable instance, so removeCallbacks can cancel a pending run.
     */
    private final Runnable layoutUpdater = this::applyLayout;

    private void applyLayout() {
        // Nothing is applied until a container, a target and a positive video size are all set.
        if (container == null) return;

        int vWidth = container.getWidth();
        int vHeight = container.getHeight();

        View view = targetView;
        if (view == null) return;
        int display = displayMode;
        int videoW = videoWidth;
        int videoH = videoHeight;
        if (videoW <= 0 || videoH <= 0) return;
        float videoRatio = videoW * 1.0f / videoH;
        // This is float division, so a zero container height gives Infinity rather than an
        // exception.
        float viewRatio = vWidth * 1.0f / vHeight;

        int layoutWidth, layoutHeight;
        switch (display) {
            case MODE_ORIGINAL:
                layoutWidth = vWidth;
                layoutHeight = vHeight;
                break;
            case MODE_FIT_WIDTH:
                layoutWidth = vWidth;
                layoutHeight = (int) (vWidth / videoRatio);
                break;
            case MODE_FIT_HEIGHT:
                layoutWidth = (int) (vHeight * videoRatio);
                layoutHeight = vHeight;
                break;
            // For example, a 1920x1080 video (ratio 1.78) in a 1080x1920 container (ratio 0.56)
            // takes the first branch: 1080 wide by 607 high, letterboxed.
            case MODE_FIT_INSIDE:
                if (videoRatio >= viewRatio) {
                    layoutWidth = vWidth;
                    layoutHeight = (int) (vWidth / videoRatio);
                } else {
                    layoutWidth = (int) (vHeight * videoRatio);
                    layoutHeight = vHeight;
                }
                break;
            // The same 1920x1080 video in a 1080x1920 container becomes 3413 wide by 1920 high,
            // and the centred overflow is clipped.
            case MODE_CROP:
                if (videoRatio >= viewRatio) {
                    layoutWidth = (int) (vHeight * videoRatio);
                    layoutHeight = vHeight;
                } else {
                    layoutWidth = vWidth;
                    layoutHeight = (int) (vWidth / videoRatio);
                }
                break;
            default:
                throw new IllegalArgumentException("unknown displayMode = " + display);
        }

        // The cast assumes FrameLayout parameters, and the method returns while the view has no
        // parent parameters yet.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (layoutParams == null) return;
        // 尺寸或居中方式变化时才更新
        if (layoutParams.height != layoutHeight
                || layoutParams.width != layoutWidth
                || layoutParams.gravity != Gravity.CENTER
        ) {
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = layoutWidth;
            layoutParams.height = layoutHeight;
            view.setLayoutParams(layoutParams);
        }
    }

    public void requestLayout() {
        // Repeated requests within a frame collapse into one layout run.
        View view = targetView;
        if (view == null) return;
        view.removeCallbacks(layoutUpdater);
        view.postOnAnimation(layoutUpdater);
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setContainer(View view) {
        container = view;
        requestLayout();
    }

    public void setDisplayMode(int displayMode) {
        // An unchanged mode triggers no layout.
        if (this.displayMode != displayMode) {
            this.displayMode = displayMode;
            requestLayout();
        }
    }

    public void setTargetView(View view) {
        targetView = view;
        requestLayout();
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        // Layout reruns only when the size actually changes.
        if (this.videoWidth != videoWidth || this.videoHeight != videoHeight) {
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            requestLayout();
        }
    }
}
