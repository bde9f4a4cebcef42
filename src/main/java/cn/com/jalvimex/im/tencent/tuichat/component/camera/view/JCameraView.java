/*
 * A FrameLayout that adds nothing: its two constructors forward to the parent, so it can be built
 * in code or inflated.
 */
package cn.com.jalvimex.im.tencent.tuichat.component.camera.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Chat camera panel.
 */
public class JCameraView extends FrameLayout {
    public JCameraView(Context context) {
        super(context);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
