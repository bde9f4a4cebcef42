/*
 * A FrameLayout with no logic of its own; both constructors forward to the parent for use in code
 * or layout XML.
 */
package cn.com.jalvimex.im.tencent.tuichat.ui.view.input;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Quote/reply preview above the input.
 */
public class ReplyPreviewBar extends FrameLayout {
    public ReplyPreviewBar(Context context) {
        super(context);
    }

    public ReplyPreviewBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
