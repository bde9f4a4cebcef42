/*
 * LinearLayout that hands its insets handling to FitHelper. fitSystemWindows goes to the helper,
 * which trims the rect and returns it through the proxy to LinearLayout's implementation. Each
 * WindowInsets passing through dispatchApplyWindowInsets is kept by the helper, and addView
 * replays it to the new child when the helper is set to do so.
 */
package com.obribex.view.fitsys;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

public class FitWindowsLinearLayout extends LinearLayout {

    /**
     * Assigned only after the superclass constructor returns, so overrides invoked during that
     * constructor find it null.
     */
    private FitHelper fitHelper;

    public FitWindowsLinearLayout(Context context) {
        this(context, null);
    }

    public FitWindowsLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitWindowsLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Routes the helper's callback to LinearLayout's fitSystemWindows, which only this class
        // can reach with a super call.
        fitHelper = new FitHelper(this, attrs, new FitHelper.FitWindowsProxy() {
            @Override
            public boolean fitWindows(Rect insets, boolean isCallSuper) {
                if (isCallSuper) {
                    return FitWindowsLinearLayout.super.fitSystemWindows(insets);
                } else {
                    return fitSystemWindows(insets);
                }
            }
        });
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (fitHelper != null) {
            fitHelper.fitChild(child);
        }
    }

    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        // Kept before the superclass dispatch so the helper always has the most recent insets.
        if (fitHelper != null) {
            fitHelper.setInsets(insets);
        }
        return super.dispatchApplyWindowInsets(insets);
    }

    /**
     * Lint marks calls to this method on API levels below KitKat.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected boolean fitSystemWindows(Rect insets) {
        if (fitHelper != null) {
            return fitHelper.fitSystemWindows(insets);
        }
        return super.fitSystemWindows(insets);
    }
}
