package com.obribex.view.ratio;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * RelativeLayout that can keep a width / height ratio (app:ratio_w2h, e.g. "1:1")
 * and clip its corners with a radius.
 */
public class RatioRelativeLayout extends RelativeLayout {

    private RatioHelper ratioHelper;

    public RatioRelativeLayout(@NonNull Context context) {
        this(context, null);
    }

    public RatioRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attrs the ratio stays unset and nothing is clipped.
        ratioHelper = new RatioHelper(context, attrs);
    }

    /**
     * set radius in px
     *
     * @param radius radius
     */
    public void setRadius(float radius) {
        // Values of 0 or less are ignored, so the uniform radius cannot be set back to 0 here. A
        // positive radius overrides any corner radii.
        if (radius > 0 && ratioHelper.getRadius() != radius) {
            ratioHelper.setRadius(radius);
            requestLayout();
        }
    }

    /**
     * Set layout ratio, width / height.
     *
     * @param ratio ratio, width / height
     * @attr ref R.styleable#RatioLayout_ratio_w2h
     */
    public void setRatio(float ratio) {
        // Values of 0 or less are ignored; clearRatio is the way to drop the ratio.
        if (ratio > 0 && ratioHelper.getRatio() != ratio) {
            ratioHelper.setRatio(ratio);
            requestLayout();
        }
    }

    /**
     * Clear layout ratio.
     */
    public void clearRatio() {
        ratioHelper.setRatio(RatioHelper.UNSET);
        requestLayout();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Clipping before super makes the children draw inside the rounded outline.
        ratioHelper.clipCanvas(canvas, getMeasuredWidth(), getMeasuredHeight());
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The specs are adjusted before super so the children are measured against the
        // ratio-derived size.
        int[] measureSpecs =
                ratioHelper.measureWithRatio(new int[]{widthMeasureSpec, heightMeasureSpec}, getLayoutParams());
        super.onMeasure(measureSpecs[0], measureSpecs[1]);
    }
}
