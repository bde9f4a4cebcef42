/*
 * A LinearLayout subclass with only the two constructors passing to the superclass, for use from
 * code or from a layout file.
 */
package cn.com.jalvimex.im.tencent.tuiconversation.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * Conversation page.
 */
public class ConversationLayout extends LinearLayout {
    public ConversationLayout(Context context) {
        super(context);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
