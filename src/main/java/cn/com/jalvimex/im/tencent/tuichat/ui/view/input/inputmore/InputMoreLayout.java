/*
 * A LinearLayout without logic of its own; its two constructors pass straight to the parent, so it
 * works from code or layout XML.
 */
package cn.com.jalvimex.im.tencent.tuichat.ui.view.input.inputmore;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * The "more" actions panel of the input.
 */
public class InputMoreLayout extends LinearLayout {
    public InputMoreLayout(Context context) {
        super(context);
    }

    public InputMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
