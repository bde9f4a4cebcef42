/*
 * Smooth scroller that brings the target item to the list's top, at a speed scaled by screen
 * density.
 */
package com.selrovel.zjxw.detail.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * 平滑滚动并将目标项对齐到顶部
 */
public class LinearTopSmoothScroller extends LinearSmoothScroller {

    public LinearTopSmoothScroller(Context context) {
        super(context);
    }

    /**
     * @param displayMetrics dm
     * @return 返回滚动一个像素需要的时间
     */
    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Example: at 480 dpi each pixel takes 10/480, about 0.021 ms, so 1000 px take about 21
        // ms.
        return 10f / displayMetrics.densityDpi;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
