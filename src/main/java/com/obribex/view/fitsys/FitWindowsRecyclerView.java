/*
 * RecyclerView that delegates insets handling to FitHelper. The helper trims the rect and returns
 * it through the proxy to RecyclerView's fitSystemWindows. Dispatched WindowInsets are recorded,
 * and addView replays them only to children tagged for it with the tag_need_fit_child key.
 */
package com.obribex.view.fitsys;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fit {@link androidx.recyclerview.widget.RecyclerView}
 *
 */
public class FitWindowsRecyclerView extends RecyclerView {

    private FitHelper fitHelper;

    public FitWindowsRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitWindowsRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The proxy exposes RecyclerView's fitSystemWindows to the helper, as a super call can
        // only be made from inside this class.
        fitHelper = new FitHelper(this, attrs, new FitHelper.FitWindowsProxy() {
            @Override
            public boolean fitWindows(Rect insets, boolean isCallSuper) {
                if (isCallSuper) {
                    return FitWindowsRecyclerView.super.fitSystemWindows(insets);
                } else {
                    return fitSystemWindows(insets);
                }
            }
        });
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (fitHelper != null && child != null) {
            // Only a child whose tag under this key is Boolean.TRUE is passed on; untagged
            // children never receive the stored insets.
            if (child.getTag(R.id.tag_need_fit_child) == Boolean.TRUE) {
                fitHelper.fitChild(child);
            }
        }
    }

    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        // Recorded before super so the helper holds the latest insets for later children.
        if (fitHelper != null) {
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
