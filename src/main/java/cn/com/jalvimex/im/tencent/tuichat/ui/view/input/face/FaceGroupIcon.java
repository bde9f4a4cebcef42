/*
 * A FrameLayout with no behaviour of its own, only two constructors that forward to the parent for
 * creation in code or XML.
 */
package cn.com.jalvimex.im.tencent.tuichat.ui.view.input.face;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Tab icon of an emoji group.
 */
public class FaceGroupIcon extends FrameLayout {
    public FaceGroupIcon(Context context) {
        super(context);
    }

    public FaceGroupIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
