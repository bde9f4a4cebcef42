/*
 * A LinearLayout subclass with just the two constructors that hand off to LinearLayout, so it can
 * be created in code or inflated from a layout.
 */
package cn.com.jalvimex.im.tencent.tuicontact.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * Friend profile page.
 */
public class FriendProfileLayout extends LinearLayout {
    public FriendProfileLayout(Context context) {
        super(context);
    }

    public FriendProfileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
