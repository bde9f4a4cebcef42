package com.obribex.view.ratio;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ConstraintLayout that can keep a width / height ratio (app:ratio_w2h, e.g. "1:1")
 * and clip its corners with a radius.
 */
public class RatioConstraintLayout extends ConstraintLayout {

    private RatioHelper ratioHelper;

    public RatioConstraintLayout(@NonNull Context context) {
        this(context, null);
    }

    public RatioConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                                 @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads ratio_w2h and the radius attributes; without attrs the ratio stays unset and
        // nothing is clipped.
        ratioHelper = new RatioHelper(context, attrs);
    }

    /**
     * set radius in px
     * @param radius radius
     */
    public void setRadius(float radius) {
        // Any value is accepted here, including 0, which turns the uniform radius off so the
        // corner radii apply again.
        if (ratioHelper.getRadius() != radius) {
            ratioHelper.setRadius(radius);
            requestLayout();
        }
    }

    /**
     * set top-left, top-right, bottom-right, bottom-left corner radii (in px)
     *
     * @param topLeftRadius     top-left corner radius (in px)
     * @param topRightRadius    top-right corner radius (in px)
     * @param bottomRightRadius bottom-right corner radius (in px)
     * @param bottomLeftRadius  bottom-left corner radius (in px)
     */
    public void setCornerRadii(float topLeftRadius, float topRightRadius,
                               float bottomRightRadius, float bottomLeftRadius) {
        // The corner radii only take effect while the uniform radius is 0 or less.
        if (ratioHelper.getLeftTopRadius() != topLeftRadius
                || ratioHelper.getRightTopRadius() != topRightRadius
                || ratioHelper.getRightBottomRadius() != bottomRightRadius
                || ratioHelper.getLeftBottomRadius() != bottomLeftRadius) {
            ratioHelper.setCornerRadii(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius);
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
        // Values of 0 or less are stored as given and turn ratio measuring off, as clearRatio
        // does.
        if (ratioHelper.getRatio() != ratio) {
            ratioHelper.setRatio(ratio);
            requestLayout();
        }
    }

    /**
     * Clear layout ratio.
     */
    public void clearRatio() {
        // Always requests a layout, even when no ratio was set.
        ratioHelper.setRatio(RatioHelper.UNSET);
        requestLayout();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Clipping before super makes the children draw inside the rounded outline; the measured
        // size gives the clip bounds.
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
