/*
 * A RecyclerView subclass that defines nothing but the two pass-through constructors, so it can be
 * created in code or inflated from XML.
 */
package cn.com.jalvimex.im.tencent.tuiconversation.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List of conversations.
 */
public class ConversationListLayout extends RecyclerView {
    public ConversationListLayout(Context context) {
        super(context);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
