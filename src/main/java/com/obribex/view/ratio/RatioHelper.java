/*
 * Keeps a width-to-height ratio and corner radii for a host layout, read from XML or set through
 * the setters. In onMeasure the host passes its measure specs through measureWithRatio, which
 * replaces one spec with an EXACTLY size derived from the other. In dispatchDraw the host calls
 * clipCanvas with its measured size to clip children to a rounded rectangle. A ratio not above
 * zero turns off measuring adjustments, and radii of zero turn off clipping.
 */
package com.obribex.view.ratio;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shared ratio measuring and corner clipping for the Ratio layouts.
 */
public class RatioHelper {

    /**
     * Any ratio not above zero, this value included, makes measureWithRatio return the specs
     * unchanged.
     */
    static final int UNSET = -1;

    private static final String RATIO_SEPARATOR = ":";

    private float ratio = UNSET;

    private float radius;

    private float leftTopRadius;

    private float rightTopRadius;

    private float rightBottomRadius;

    private float leftBottomRadius;

    /**
     * Reused across draws and reset before each use, so earlier shapes do not accumulate.
     */
    private Path clipPath = new Path();

    private final PaintFlagsDrawFilter drawFilter;

    public RatioHelper(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Assigned before the early return because the field is final and must be set on every
        // path.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        if (attrs == null) {
            return;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatioLayout);

        String ratioString = array.getString(R.styleable.RatioLayout_ratio_w2h);
        // Example: "16:9" splits into "16" and "9", giving a ratio of 16 / 9 ≈ 1.78; text with no
        // colon or with more than one leaves ratio at UNSET.
        if (!TextUtils.isEmpty(ratioString) && ratioString.contains(RATIO_SEPARATOR)) {
            String[] ratioStringArray = ratioString.trim().split(RATIO_SEPARATOR);
            if (ratioStringArray != null && ratioStringArray.length == 2) {
                try {
                    float width = Float.parseFloat(ratioStringArray[0].trim());
                    float height = Float.parseFloat(ratioStringArray[1].trim());
                    ratio = width / height;
                } catch (NumberFormatException e) {

                    // A side that is not a number leaves ratio at UNSET.
                    e.printStackTrace();
                }
            }
        }

        radius = array.getDimension(R.styleable.RatioLayout_radius, 0);
        leftTopRadius = array.getDimension(R.styleable.RatioLayout_left_top_radius, 0);
        rightTopRadius = array.getDimension(R.styleable.RatioLayout_right_top_radius, 0);
        leftBottomRadius = array.getDimension(R.styleable.RatioLayout_left_bottom_radius, 0);
        rightBottomRadius = array.getDimension(R.styleable.RatioLayout_right_bottom_radius, 0);

        array.recycle();
    }

    public void clipCanvas(Canvas canvas, int w, int h) {
        // A uniform radius takes precedence; the per-corner radii are used only when radius is
        // zero or less.
        if (radius > 0) {
            clipPath.reset();
            canvas.setDrawFilter(drawFilter);
            RectF rectF = new RectF(0, 0, w, h);
            clipPath.addRoundRect(rectF, radius, radius, Path.Direction.CW);
            canvas.clipPath(clipPath);
        } else if (leftTopRadius > 0 || rightTopRadius > 0 || leftBottomRadius > 0 || rightBottomRadius > 0) {
            clipPath.reset();
            canvas.setDrawFilter(drawFilter);
            RectF rectF = new RectF(0, 0, w, h);
            // Path takes an x and a y radius for each corner, clockwise from top-left, so each
            // corner value fills two slots.
            float[] radiusArray = new float[8];
            radiusArray[0] = radiusArray[1] = leftTopRadius;
            radiusArray[2] = radiusArray[3] = rightTopRadius;
            radiusArray[4] = radiusArray[5] = rightBottomRadius;
            radiusArray[6] = radiusArray[7] = leftBottomRadius;
            clipPath.addRoundRect(rectF, radiusArray, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
    }

    public float getLeftBottomRadius() {
        return leftBottomRadius;
    }

    public float getLeftTopRadius() {
        return leftTopRadius;
    }

    public float getRadius() {
        return radius;
    }

    public float getRatio() {
        return ratio;
    }

    public float getRightBottomRadius() {
        return rightBottomRadius;
    }

    public float getRightTopRadius() {
        return rightTopRadius;
    }

    /**
     * Derives the free dimension from the fixed one; when both are fixed,
     * the side that fits inside the given bounds is shrunk.
     */
    public int[] measureWithRatio(int[] measureSpecs, ViewGroup.LayoutParams layoutParams) {
        if (ratio > 0) {
            int widthMode = View.MeasureSpec.getMode(measureSpecs[0]);
            int heightMode = View.MeasureSpec.getMode(measureSpecs[1]);
            int widthSize = View.MeasureSpec.getSize(measureSpecs[0]);
            int heightSize = View.MeasureSpec.getSize(measureSpecs[1]);

            // && binds tighter than ||, so each branch matches on either the measure modes or the
            // layout params. Example: a ratio of 1.5 with height EXACTLY 200 and width not EXACTLY
            // gives a width of round(200 * 1.5) = 300, fixed as EXACTLY.
            if (widthMode != View.MeasureSpec.EXACTLY && heightMode == View.MeasureSpec.EXACTLY
                    || layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                widthSize = Math.round(heightSize * ratio);
                measureSpecs[0] = View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.EXACTLY);
            } else if (widthMode == View.MeasureSpec.EXACTLY && heightMode != View.MeasureSpec.EXACTLY
                    || layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                // Example: width EXACTLY 300 and a ratio of 1.5 give a height of round(300 / 1.5)
                // = 200.
                heightSize = Math.round(widthSize / ratio);
                measureSpecs[1] = View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.EXACTLY);
            } else if (widthMode == View.MeasureSpec.EXACTLY && heightMode == View.MeasureSpec.EXACTLY
                    || layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                // Both sides are bounded: try the width that matches the height, and shrink the
                // height instead when that width would not fit. Example: 400 by 300 with a ratio
                // of 1.5 gives w = 450, which exceeds 400, so the height becomes round(400 / 1.5)
                // = 267.
                int w = Math.round(heightSize * ratio);
                if (w <= widthSize) {
                    widthSize = w;
                    measureSpecs[0] = View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.EXACTLY);
                } else {
                    heightSize = Math.round(widthSize / ratio);
                    measureSpecs[1] = View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.EXACTLY);
                }
            }
        }
        // The array passed in is returned, with at most one of its two specs replaced.
        return measureSpecs;
    }

    public RatioHelper setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public void setCornerRadii(float topLeftRadius, float topRightRadius,
                               float bottomRightRadius, float bottomLeftRadius) {
        this.leftTopRadius = topLeftRadius;
        this.rightTopRadius = topRightRadius;
        this.rightBottomRadius = bottomRightRadius;
        this.leftBottomRadius = bottomLeftRadius;
    }

    public RatioHelper setRatio(float ratio) {
        this.ratio = ratio;
        return this;
    }
}
