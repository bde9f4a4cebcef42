/*
 * Gives layouts a ViewPager with the two standard constructors, both passing straight to
 * ViewPager; the two-argument one is what lets it be inflated from XML.
 */
package com.selrovel.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The app's ViewPager for layouts (androidx ViewPager).
 */
public class CompatViewPager extends ViewPager {

    public CompatViewPager(Context context) {
        super(context);
    }

    public CompatViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
