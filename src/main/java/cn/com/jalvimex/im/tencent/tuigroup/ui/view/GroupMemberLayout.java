/*
 * A LinearLayout subclass of two pass-through constructors, usable from code or a layout with
 * attributes.
 */
package cn.com.jalvimex.im.tencent.tuigroup.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * Group members page.
 */
public class GroupMemberLayout extends LinearLayout {
    public GroupMemberLayout(Context context) {
        super(context);
    }

    public GroupMemberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
