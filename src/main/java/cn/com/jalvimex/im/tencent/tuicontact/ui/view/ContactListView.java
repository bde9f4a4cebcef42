/*
 * A LinearLayout subclass whose only members are the two pass-through constructors, usable from
 * code or from a layout file with attributes.
 */
package cn.com.jalvimex.im.tencent.tuicontact.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * A contact list.
 */
public class ContactListView extends LinearLayout {
    public ContactListView(Context context) {
        super(context);
    }

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
