/*
 * Draws a round countdown button: a translucent black disc, a white ring that grows clockwise from
 * the top as progress goes from 0 to 1, and the label 跳过 centred. start runs a linear animator
 * over duration that updates progress and redraws the view. stop cancels it, and detaching from
 * the window stops it as well. Taps go to the OnCircleProgressListener when one is set.
 */
package zjol.com.cn.launcher.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

/**
 * The splash screen's skip button: a ring that fills over the ad's duration, with "跳过" in the
 * middle. A tap is handed to the listener.
 */
public class CircleProgress extends View {

    public interface OnCircleProgressListener {
        void onProgressClick(View v);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private OnCircleProgressListener listener;
    private ValueAnimator animator;
    /**
     * Animator length in milliseconds, read only when start runs, so a later change does not
     * affect a fill already running.
     */
    private long duration;
    private float progress;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onProgressClick(v);
            }
        });
    }

    public void setOnCircleProgressListener(OnCircleProgressListener listener) {
        this.listener = listener;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Fills the ring from empty over the duration set last.
     */
    public void start() {
        // Cancels any running fill, so calling start again restarts from empty.
        stop();
        animator = ValueAnimator.ofFloat(0f, 1f);
        // A negative duration is clamped to 0.
        animator.setDuration(Math.max(duration, 0));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so it doesn't keep invalidating a view that is off screen.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // Sizes follow the smaller side; for example, a 64 px view gets a 4 px ring and 16 px
        // text.
        float stroke = size / 16f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawCircle(cx, cy, size / 2f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.WHITE);
        // The ring's bounds sit one stroke width inside the disc's edge.
        arcBounds.set(cx - size / 2f + stroke, cy - size / 2f + stroke, cx + size / 2f - stroke, cy + size / 2f - stroke);
        // The arc starts at -90°, the top, and progress 0.25 sweeps 90°, a quarter turn clockwise.
        canvas.drawArc(arcBounds, -90f, 360f * progress, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 4f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Shifting the baseline by half of descent plus ascent centres the text vertically on cy.
        canvas.drawText("跳过", cx, cy - (paint.descent() + paint.ascent()) / 2f, paint);
    }
}
