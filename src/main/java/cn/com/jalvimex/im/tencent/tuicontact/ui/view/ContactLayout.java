/*
 * A LinearLayout subclass adding nothing beyond the two pass-through constructors, so it can be
 * built in code or inflated with layout attributes.
 */
package cn.com.jalvimex.im.tencent.tuicontact.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * Contacts page.
 */
public class ContactLayout extends LinearLayout {
    public ContactLayout(Context context) {
        super(context);
    }

    public ContactLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
