/*
 * Computes each carousel child's scale and shift from its position relative to the center. Scale
 * shrinks in a straight line with the ratio's absolute value. The item is then shifted along the
 * layout axis by half the space the shrinking frees, in the direction of the ratio's sign. When a
 * foreground view id and a positive alpha multiplier are given, that view in the child also fades
 * in with the same distance.
 */
package cn.com.jalvimex.biz.core.ui.carousel;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

/**
 * Creates a zoom-in effect for a carousel layout.
 */
public class CarouselZoomPostLayoutListener extends CarouselLayoutManager.PostLayoutListener {

    private final float mScaleMultiplier;
    @IdRes
    private int mForegroundViewId;
    private float mAlphaMultiplier;

    public CarouselZoomPostLayoutListener() {
        // With the default 0.296, a ratio of 1 gives scale 1 - 0.296 = 0.704.
        this(0.296f);
    }

    public CarouselZoomPostLayoutListener(float scaleMultiplier) {
        // Integer.MIN_VALUE marks "no foreground view", and an alpha multiplier of 0 also turns
        // fading off.
        this(scaleMultiplier, Integer.MIN_VALUE, 0f);
    }

    public CarouselZoomPostLayoutListener(float scaleMultiplier, @IdRes int foregroundViewId, float alphaMultiplier) {
        mScaleMultiplier = scaleMultiplier;
        mForegroundViewId = foregroundViewId;
        mAlphaMultiplier = alphaMultiplier;
    }

    @Override
    public ItemTransformation transformChild(@NonNull View child, float itemPositionToCenterRatio, int orientation) {
        // Example: ratio -0.5 gives 1 - 0.296 * 0.5 = 0.852.
        float scale = 1 - mScaleMultiplier * Math.abs(itemPositionToCenterRatio);

        // Fading needs both a real view id and a positive multiplier.
        if (mForegroundViewId != Integer.MIN_VALUE && mAlphaMultiplier > 0) {
            try {
                View foregroundView = child.findViewById(mForegroundViewId);
                if (foregroundView != null) {
                    float alpha = Math.abs(itemPositionToCenterRatio);
                    // Alpha is capped at 1: ratio 0.5 with multiplier 1.5 gives 0.75, and ratio 1
                    // gives 1 rather than 1.5.
                    foregroundView.setAlpha(Math.min(1f, alpha * mAlphaMultiplier));
                }
            } catch (Exception e) {
                // A failure while fading is only printed, and the scale and shift are still
                // returned.
                e.printStackTrace();
            }
        }

        float translationX = 0;
        float translationY = 0;
        // 1 is the vertical orientation
        if (1 == orientation) {
            // A child 200 high at scale 0.852 frees 29.6 pixels, so the shift is 14.8, made
            // negative when the ratio is negative.
            float translationYDiff = (child.getMeasuredHeight() * (1 - scale)) / 2;
            translationY = Math.signum(itemPositionToCenterRatio) * translationYDiff;
        } else {
            float translationXDiff = (child.getMeasuredWidth() * (1 - scale)) / 2;
            translationX = Math.signum(itemPositionToCenterRatio) * translationXDiff;
        }


        // The same value for both axes keeps the child's aspect ratio.
        return new ItemTransformation(scale, scale, translationX, translationY);
    }
}
