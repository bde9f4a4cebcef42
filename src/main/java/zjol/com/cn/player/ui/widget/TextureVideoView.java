/*
 * Scales video frames to fill the view while keeping the video's aspect ratio, centering the
 * picture and cropping the overflow equally on both sides. The transform is rebuilt whenever the
 * view size or the video size changes, but only once both are non-zero.
 */
package zjol.com.cn.player.ui.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.TextureView;

public class TextureVideoView extends TextureView {
    private float videoWidth, videoHeight;
    private ScaleType scaleType;

    public enum ScaleType {
        CENTER_CROP,
        TOP,
        BOTTOM
    }

    public TextureVideoView(Context context) {
        super(context);
        initScaleType();
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScaleType();
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScaleType();
    }

    private void initScaleType() {
        setScaleType(ScaleType.CENTER_CROP);
    }

    private void updateTransform() {
        // Waits until both the layout size and the video size are known, which also avoids
        // dividing by zero below.
        if (getWidth() == 0 || getHeight() == 0 || videoWidth == 0 || videoHeight == 0) {
            return;
        }
        float widthRatio = (float) getWidth() / videoWidth;
        float heightRatio = (float) getHeight() / videoHeight;
        Matrix matrix = new Matrix();
        // For a 1080x1920 view and a 1920x1080 video, the ratios are 0.5625 and 1.778. The larger
        // ratio wins, so the video is drawn 3413px wide and its sides are cropped.
        float scale = Math.max(widthRatio, heightRatio);
        matrix.preTranslate((getWidth() - videoWidth) / 2, (getHeight() - videoHeight) / 2);
        // TextureView stretches frames to the view bounds by default. This pre-scale undoes that
        // stretch, so the translate centers content at the video's own size before the uniform
        // post-scale about the view center.
        matrix.preScale(videoWidth / getWidth(), videoHeight / getHeight());
        matrix.postScale(scale, scale, getWidth() / 2, getHeight() / 2);
        setTransform(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateTransform();
    }

    public void setVideoSize(float videoWidth, float videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        updateTransform();
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
