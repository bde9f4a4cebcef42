/*
 * A RecyclerView subclass with only the two pass-through constructors, so it works both when built
 * in code and when inflated from a layout with attributes.
 */
package cn.com.jalvimex.im.tencent.tuichat.ui.view.message.reply;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Replies of a message.
 */
public class ReplyDetailsView extends RecyclerView {
    public ReplyDetailsView(Context context) {
        super(context);
    }

    public ReplyDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
