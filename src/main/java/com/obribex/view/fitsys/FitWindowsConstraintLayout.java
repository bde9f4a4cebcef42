/*
 * ConstraintLayout that routes insets handling through FitHelper. fitSystemWindows delegates to
 * the helper, which calls back into ConstraintLayout's own implementation through the proxy.
 * dispatchApplyWindowInsets records the insets before dispatching them, so addView can give
 * children the same insets.
 */
package com.obribex.view.fitsys;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Fit {@link androidx.constraintlayout.widget.ConstraintLayout}
 *
 */
public class FitWindowsConstraintLayout extends ConstraintLayout {

    /**
     * Null while the superclass constructor runs, which is why every override checks it before
     * use.
     */
    private FitHelper fitHelper;

    public FitWindowsConstraintLayout(@NonNull Context context) {
        this(context, null);
    }

    public FitWindowsConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitWindowsConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The proxy gives FitHelper a way into ConstraintLayout's fitSystemWindows, since a super
        // call can only be made from inside this class.
        fitHelper = new FitHelper(this, attrs, new FitHelper.FitWindowsProxy() {
            @Override
            public boolean fitWindows(Rect insets, boolean isCallSuper) {
                if (isCallSuper) {
                    return FitWindowsConstraintLayout.super.fitSystemWindows(insets);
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
        if (fitHelper != null) {
            // Stored before calling super so the helper holds the latest insets for children added
            // afterwards.
            fitHelper.setInsets(insets);
        }
        return super.dispatchApplyWindowInsets(insets);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        if (fitHelper != null) {
            return fitHelper.fitSystemWindows(insets);
        }
        return super.fitSystemWindows(insets);
    }
}
