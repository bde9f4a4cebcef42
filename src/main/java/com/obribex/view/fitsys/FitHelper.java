/*
 * Applies XML-configured insets handling for a host layout. The host forwards fitSystemWindows
 * here, where the rect is cached, trimmed according to fitType and passed back through
 * FitWindowsProxy to the host's superclass. The host records each WindowInsets it dispatches with
 * setInsets, and fitChild replays the last recorded value to a newly added child when
 * fitFutureChild is set.
 */
package com.obribex.view.fitsys;

import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.Nullable;

/**
 * Shared fitSystemWindows handling for the FitWindows layouts.
 */
public class FitHelper {

    public static final int FIT_NONE = 0;
    public static final int FIT_BOTTOM = 1;
    public static final int FIT_TOP = 2;

    /**
     * Holds one of the FIT_ constants; any other value read from XML reaches the default branch
     * and leaves the rect unchanged.
     */
    int fitType = FIT_NONE;

    Rect cachedRect;

    boolean ignoreConsume;

    boolean fitFutureChild;

    FitWindowsProxy proxy;

    @Nullable
    View view;

    Object insets;

    public FitHelper(View view, AttributeSet attrs, FitWindowsProxy proxy) {
        this.proxy = proxy;
        this.view = view;
        if (attrs != null) {
            TypedArray array = view.getContext().obtainStyledAttributes(attrs, R.styleable.FitSystemWindow);
            fitType = array.getInt(R.styleable.FitSystemWindow_fitType, FIT_NONE);
            ignoreConsume = array.getBoolean(R.styleable.FitSystemWindow_fitIgnoreConsume, false);
            fitFutureChild = array.getBoolean(R.styleable.FitSystemWindow_fitFutureChild, false);
            array.recycle();
        }
    }

    /**
     * Stored insets reach the child only when they are a WindowInsets; before the host's first
     * dispatch, insets is null and nothing happens.
     */
    private void dispatchInsets(View child) {
        if (insets != null && insets instanceof WindowInsets) {
            child.dispatchApplyWindowInsets((WindowInsets) insets);
        }
    }

    private void cacheRect(Rect rect) {
        if (cachedRect == null) {
            cachedRect = new Rect(rect);
        } else if (!cachedRect.equals(rect)) {
            cachedRect.set(rect);
        }
    }

    /**
     * FIT_BOTTOM drops the bottom inset, FIT_TOP drops the top inset.
     */
    public Rect applyFitType(Rect rect) {
        if (rect != null) {
            switch (fitType) {
                case FIT_BOTTOM:
                    // Example: FIT_BOTTOM turns (0, 63, 0, 126) into (0, 63, 0, 0); the rect is
                    // changed in place and the same object is returned.
                    rect.set(rect.left, rect.top, rect.right, 0);
                    break;
                case FIT_TOP:
                    rect.set(rect.left, 0, rect.right, rect.bottom);
                    break;
                default:
                    break;
            }
        }
        return rect;
    }

    public void fitChild(View child) {
        if (fitFutureChild && child != null  && proxy != null) {
            dispatchInsets(child);
        }
    }

    public boolean fitSystemWindows(Rect rect) {
        cacheRect(rect);

        if (view != null && view.getFitsSystemWindows()) {
            rect = applyFitType(rect);
        }

        // the insets count as consumed only if consuming is not ignored
        boolean consume = !ignoreConsume;
        // The proxy is called with isCallSuper true, so the host's superclass handles the trimmed
        // rect; & evaluates both operands, so that call runs even when consume is false.
        return proxy.fitWindows(rect, true) & consume;
    }

    public void setInsets(Object insets) {
        this.insets = insets;
    }

    public interface FitWindowsProxy {
        boolean fitWindows(Rect insets, boolean isCallSuper);
    }
}
