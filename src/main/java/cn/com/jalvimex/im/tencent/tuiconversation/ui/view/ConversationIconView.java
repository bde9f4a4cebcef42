/*
 * An AppCompatImageView subclass whose two constructors only pass through, so it can be made in
 * code or inflated from a layout.
 */
package cn.com.jalvimex.im.tencent.tuiconversation.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Avatar of a conversation.
 */
public class ConversationIconView extends AppCompatImageView {
    public ConversationIconView(Context context) {
        super(context);
    }

    public ConversationIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
