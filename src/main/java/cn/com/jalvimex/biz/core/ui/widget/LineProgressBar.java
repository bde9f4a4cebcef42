/*
 * Draws a horizontal line centred in the view that grows out from the middle while fading, then
 * restarts, as an endless loading animation. An AnimatorSet drives the "speed" property (the
 * line's half-length, through setSpeed) from 0 to half the measured width while alpha falls from 1
 * to 0, both over the same duration. start() builds the set on attach and rebuilds it on every
 * size change so the end length matches the current width. stop() cancels it on detach, and onDraw
 * reads mSpeed on each frame.
 */
package cn.com.jalvimex.biz.core.ui.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import cn.com.jalvimex.biz.core.R;

import com.selrovel.core.utils.UIUtils;

/**
 * <p>
 * LineProgressBar
 * </p>
 */

public class LineProgressBar extends View {
    /**
     * Current animation; rebuilt by each start() and set to null by stop().
     */
    private AnimatorSet mAnimatorSet;
    private Paint mPaint;
    /**
     * Half-length of the line in pixels, written by the "speed" animator through setSpeed.
     */
    private int mSpeed;
    /**
     * Opaque white unless the line_color attribute overrides it.
     */
    private int mColor = 0xffffffff;
    private int mLineWidth;
    /**
     * Milliseconds per grow-and-fade cycle, applied to both animators of the set.
     */
    private int mDuration = 1000;

    public LineProgressBar(Context context) {
        this(context, null);
    }

    public LineProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineProgressBar, defStyleAttr, 0);
        mColor = a.getColor(R.styleable.LineProgressBar_line_color, mColor);
        // Falls back to 1dp converted to pixels when line_width is not set.
        mLineWidth = a.getDimensionPixelSize(R.styleable.LineProgressBar_line_width, UIUtils.dp2px(1.0F));
        mDuration = a.getInteger(R.styleable.LineProgressBar_duration, mDuration);
        a.recycle();

        mPaint = new Paint();
        mPaint.setColor(mColor);
        mPaint.setStrokeWidth(mLineWidth);
    }

    // ----------------------------------------
    // View Operation
    // ----------------------------------------

    private void start() {
        // Cancels a running set first, so a size change does not leave two sets writing speed and
        // alpha.
        if (mAnimatorSet != null && mAnimatorSet.isRunning()) {
            mAnimatorSet.cancel();
        }
        // The end value uses the current measured width; on first attach this may still be 0, and
        // onSizeChanged then restarts with the laid-out width.
        final ObjectAnimator animator1 = ObjectAnimator.ofInt(this, "speed", 0, getMeasuredWidth() / 2);
        animator1.setRepeatCount(ValueAnimator.INFINITE);
        animator1.setRepeatMode(ValueAnimator.RESTART);

        final ObjectAnimator animator2 = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        animator2.setRepeatCount(ValueAnimator.INFINITE);
        animator2.setRepeatMode(ValueAnimator.RESTART);

        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(animator1, animator2);
        mAnimatorSet.setDuration(mDuration);
        // One interpolator for the set, so the line's growth and the fade ease in and out
        // together.
        mAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimatorSet.start();
    }

    private void stop() {
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int centerX = getMeasuredWidth() / 2;
        final int centerY = getMeasuredHeight() / 2;
        // The line spans 2 * mSpeed pixels around the centre; at the end value of width / 2 it
        // reaches both edges, e.g. a 200px view draws from 0 to 200.
        canvas.drawLine(centerX - mSpeed, centerY, centerX + mSpeed, centerY, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = widthSize;
        int height = heightSize;
        // With AT_MOST, getDefaultSize returns the spec size, so wrap_content takes all offered
        // space. With UNSPECIFIED it returns the suggested minimum.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        }
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Restarts so the animation's end length follows the new width.
        start();
    }

    // ----------------------------------------
    // GET/SET
    // ----------------------------------------

    public void setLineWidth(int lineWidth) {
        mLineWidth = lineWidth;
        // Takes effect on the next redraw; during the animation that is the next frame.
        mPaint.setStrokeWidth(mLineWidth);
    }

    /**
     * Called by the "speed" ObjectAnimator via reflection, so the name must match that property
     * string.
     */
    public void setSpeed(int speed) {
        mSpeed = speed;
        invalidate();
    }
}
