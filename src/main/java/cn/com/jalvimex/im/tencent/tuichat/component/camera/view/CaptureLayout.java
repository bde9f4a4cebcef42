/*
 * A FrameLayout with no behaviour of its own: both constructors only pass to the parent, so it can
 * be built in code or inflated from layout XML.
 */
package cn.com.jalvimex.im.tencent.tuichat.component.camera.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Capture controls of the chat camera.
 */
public class CaptureLayout extends FrameLayout {
    public CaptureLayout(Context context) {
        super(context);
    }

    public CaptureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
