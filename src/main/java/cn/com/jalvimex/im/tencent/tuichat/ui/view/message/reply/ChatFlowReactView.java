/*
 * A RecyclerView subclass that adds no behaviour of its own; its two constructors pass straight to
 * the superclass, so it can be created in code or inflated from a layout.
 */
package cn.com.jalvimex.im.tencent.tuichat.ui.view.message.reply;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reactions under a message.
 */
public class ChatFlowReactView extends RecyclerView {
    public ChatFlowReactView(Context context) {
        super(context);
    }

    public ChatFlowReactView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
