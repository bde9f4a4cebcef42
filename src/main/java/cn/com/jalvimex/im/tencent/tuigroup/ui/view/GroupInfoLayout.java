/*
 * A LinearLayout subclass adding only the two constructors passing to LinearLayout, usable in code
 * or from XML.
 */
package cn.com.jalvimex.im.tencent.tuigroup.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * Group profile page.
 */
public class GroupInfoLayout extends LinearLayout {
    public GroupInfoLayout(Context context) {
        super(context);
    }

    public GroupInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
