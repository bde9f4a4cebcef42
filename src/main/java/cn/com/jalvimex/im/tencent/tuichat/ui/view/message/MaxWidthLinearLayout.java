/*
 * A LinearLayout that overrides no measuring, so it applies no width cap; its two constructors
 * forward to the parent.
 */
package cn.com.jalvimex.im.tencent.tuichat.ui.view.message;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * Message bubble area.
 */
public class MaxWidthLinearLayout extends LinearLayout {
    public MaxWidthLinearLayout(Context context) {
        super(context);
    }

    public MaxWidthLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
