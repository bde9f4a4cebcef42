/*
 * A FrameLayout that does no measuring of its own, so it sets no width limit; both constructors
 * forward to the parent.
 */
package cn.com.jalvimex.im.tencent.tuichat.ui.view.message;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Message bubble frame.
 */
public class MaxWidthFrameLayout extends FrameLayout {
    public MaxWidthFrameLayout(Context context) {
        super(context);
    }

    public MaxWidthFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
