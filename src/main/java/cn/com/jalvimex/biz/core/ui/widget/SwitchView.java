/*
 * Draws a two-state toggle whose knob position, mProgress, runs from 0 to 1, and a click calls
 * setState(!mState, true). setState cancels any running slide, stores the new state, and then
 * either animates mProgress from where the knob is now or sets it at once. It notifies the
 * listener only when the state really differs. onDraw reads mProgress for both the track colour
 * and the knob centre.
 */
package cn.com.jalvimex.biz.core.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.R;

/**
 * An on/off switch: a rounded track (main colour when on, grey when off) with a white knob.
 * A tap toggles it; every change of state, by tap or by setState, goes to the listener.
 */
public class SwitchView extends View {

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(SwitchView view, boolean state);
    }

    private static final int OFF_COLOR = 0xFFDDDDDD;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mState;
    /** Knob position, 0 = off end, 1 = on end. */
    private float mProgress;
    private ValueAnimator mAnimator;
    private OnSwitchStateChangeListener mListener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        // The click always flips mState, so the listener is always called.
        setOnClickListener(v -> setState(!mState, true));
    }

    public void setOnSwitchStateChangeListener(@Nullable OnSwitchStateChangeListener listener) {
        mListener = listener;
    }

    public boolean getState() {
        return mState;
    }

    public void setState(boolean state) {
        setState(state, true);
    }

    /**
     * @param animate whether the knob slides to its place or jumps there
     */
    public void setState(boolean state, boolean animate) {
        // Without the cancel, an older slide's update listener would keep overwriting mProgress. A
        // reversal mid-slide starts from the knob's current place.
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        // This must be read before mState is overwritten. Setting the same state again still
        // re-places the knob but gives no callback.
        boolean changed = state != mState;
        mState = state;
        float target = state ? 1f : 0f;
        // A detached view gets no animation frames, so the knob jumps instead.
        if (animate && isAttachedToWindow()) {
            mAnimator = ValueAnimator.ofFloat(mProgress, target);
            mAnimator.setDuration(200);
            mAnimator.addUpdateListener(a -> {
                mProgress = (float) a.getAnimatedValue();
                invalidate();
            });
            mAnimator.start();
        } else {
            mProgress = target;
            invalidate();
        }
        // This runs right after the slide starts, not when it ends; getState already returns the
        // new value.
        if (changed && mListener != null) {
            mListener.onSwitchStateChange(this, state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default is 44 x 26 dp, and resolveSize keeps an exact or at-most spec. For example,
        // at density 2 it asks for 88 x 52 px.
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (44 * d), widthMeasureSpec), resolveSize((int) (26 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = h / 2;
        mRect.set(left, top, left + w, top + h);
        // The colour flips when the knob passes halfway, not when the slide ends.
        mPaint.setColor(mProgress > 0.5f ? ContextCompat.getColor(getContext(), R.color.color_main) : OFF_COLOR);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        float inset = h * 0.1f;
        // The knob is 0.4 of the height in radius; for h = 52, radius is 26 and the knob radius is
        // 20.8.
        float knobRadius = radius - inset;
        // The centre runs from left + radius to left + w - radius; for w = 88 and h = 52 with no
        // padding, that is 26 to 62.
        float cx = left + radius + (w - 2 * radius) * mProgress;
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, top + radius, knobRadius, mPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            // end() moves the animation to its final value, so mProgress matches mState after the
            // view is re-attached.
            mAnimator.end();
            mAnimator = null;
        }
        super.onDetachedFromWindow();
    }
}
