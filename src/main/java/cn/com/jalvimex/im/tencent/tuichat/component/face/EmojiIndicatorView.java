/*
 * A LinearLayout with no logic of its own; the two constructors just forward, so it can be created
 * from code or from layout XML.
 */
package cn.com.jalvimex.im.tencent.tuichat.component.face;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * Page dots of the emoji panel.
 */
public class EmojiIndicatorView extends LinearLayout {
    public EmojiIndicatorView(Context context) {
        super(context);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
