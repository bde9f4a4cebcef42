/*
 * A LinearLayout subclass with only the two pass-through constructors, so it can be made in code
 * or inflated from a layout.
 */
package cn.com.jalvimex.im.tencent.tuigroup.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * Join requests page.
 */
public class GroupApplyManagerLayout extends LinearLayout {
    public GroupApplyManagerLayout(Context context) {
        super(context);
    }

    public GroupApplyManagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
