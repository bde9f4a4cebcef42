/*
 * A LinearLayout subclass made up of the two pass-through constructors, so it can be built in code
 * or inflated from a layout.
 */
package cn.com.jalvimex.im.tencent.tuiconversation.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * Forward target picker.
 */
public class ForwardSelectLayout extends LinearLayout {
    public ForwardSelectLayout(Context context) {
        super(context);
    }

    public ForwardSelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
