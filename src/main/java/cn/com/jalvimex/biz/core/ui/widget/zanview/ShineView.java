/*
 * A short-lived overlay view that animates rays and dots bursting out around an anchor ImageView.
 * A ValueAnimator running from 0 to 1 sets mProgress and redraws on each frame. It starts when the
 * view is attached to a window and is cancelled when the view is detached; either way its end
 * posts the removal of the view from its parent. onDraw reads the window positions of the anchor
 * and of this view on every frame, so the burst follows the anchor if it moves.
 */
package cn.com.jalvimex.biz.core.ui.widget.zanview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * The burst around a like icon: rays and dots fly out from the icon's centre and fade, then the
 * view removes itself from its parent. It is laid over the whole window.
 */
public class ShineView extends View {

    public static final int DEFAULT_SHINE_COLOR = Color.parseColor("#FFD12324");

    /** Colours and size of a burst, shared by every burst of one like button. */
    public static class ShineParams {
        public int bigShineColor = DEFAULT_SHINE_COLOR;
        public int smallShineColor = DEFAULT_SHINE_COLOR;
        /**
         * Number of rays. Each ray also gets a dot halfway to the next ray, and onDraw treats
         * values below 1 as 1.
         */
        public int shineCount = 8;
        /**
         * Animator duration in milliseconds.
         */
        public long duration = 600;
    }

    private final ImageView mAnchor;
    private final ShineParams mParams;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] mAnchorLocation = new int[2];
    private final int[] mSelfLocation = new int[2];
    /**
     * Decelerated animator value in [0, 1]: it grows the reach and fades the alpha.
     */
    private float mProgress;

    public ShineView(Context context, ZanView zanView, @NonNull ImageView anchor, @NonNull ShineParams params) {
        super(context);
        mAnchor = anchor;
        mParams = params;
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(params.duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            mProgress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Posted: the cancel in onViewDetachedFromWindow ends it while the parent is still
                // detaching its children, which must not change under it.
                post(() -> {
                    // If the view has no ViewGroup parent by the time the posted removal runs,
                    // nothing is removed.
                    if (getParent() instanceof ViewGroup) {
                        ((ViewGroup) getParent()).removeView(ShineView.this);
                    }
                });
            }
        });
        // Playback is tied to attachment, so each time the view is added to a window the burst
        // plays once from the start.
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(@NonNull View v) {
                animator.start();
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull View v) {
                animator.cancel();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Subtracting this view's window position from the anchor's gives the anchor's top-left
        // corner in this view's own coordinates.
        mAnchor.getLocationInWindow(mAnchorLocation);
        getLocationInWindow(mSelfLocation);
        float cx = mAnchorLocation[0] - mSelfLocation[0] + mAnchor.getWidth() / 2f;
        float cy = mAnchorLocation[1] - mSelfLocation[1] + mAnchor.getHeight() / 2f;
        // base is half the anchor's larger side, and reach grows from base to 2 * base. Example: a
        // 48x40 anchor gives base 24. At progress 0.5 that means reach 36, alpha 127, stroke width
        // 4 and dot radius 2.4.
        float base = Math.max(mAnchor.getWidth(), mAnchor.getHeight()) / 2f;
        float reach = base * (1f + mProgress);
        int alpha = (int) (255 * (1f - mProgress));
        int count = Math.max(1, mParams.shineCount);
        mPaint.setStrokeWidth(base / 6f);
        for (int i = 0; i < count; i++) {
            // Rays are evenly spaced, every 45 degrees for a count of 8. Dots sit half a step
            // further round at 0.9 of the reach, while each ray spans 0.8 to 1.0 of the reach.
            double angle = 2 * Math.PI * i / count;
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            mPaint.setColor(mParams.bigShineColor);
            // setColor replaces the alpha with the colour's own, so the fade alpha is applied
            // again after each colour change.
            mPaint.setAlpha(alpha);
            float inner = reach * 0.8f;
            canvas.drawLine(cx + cos * inner, cy + sin * inner, cx + cos * reach, cy + sin * reach, mPaint);
            double small = angle + Math.PI / count;
            mPaint.setColor(mParams.smallShineColor);
            mPaint.setAlpha(alpha);
            canvas.drawCircle(cx + (float) Math.cos(small) * reach * 0.9f, cy + (float) Math.sin(small) * reach * 0.9f,
                    base / 10f, mPaint);
        }
    }
}
