/*
 * A plain View subclass whose two constructors only pass through to View, letting it be made in
 * code or inflated from a layout.
 */
package cn.com.jalvimex.im.tencent.tuicontact.indexlib.IndexBar.widget;

import android.content.Context;
import android.util.AttributeSet;



/**
 * Letter index beside the contact list.
 */
public class IndexBar extends android.view.View {
    public IndexBar(Context context) {
        super(context);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
