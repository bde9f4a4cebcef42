/*
 * Callbacks for taps on a message row. MessageRecyclerView calls the four click and long-click
 * ones with the position captured when the row was bound, so subclasses override only the events
 * they need.
 */
package cn.com.jalvimex.im.tencent.tuichat.ui.interfaces;

import android.view.View;

import cn.com.jalvimex.im.tencent.tuichat.bean.message.TUIMessageBean;

/**
 * Taps on a chat message row. Every callback does nothing unless overridden.
 */
public abstract class OnItemClickListener {
    public void onMessageClick(View view, int position, TUIMessageBean messageInfo) {
    }

    public void onMessageLongClick(View view, int position, TUIMessageBean messageInfo) {
    }

    public void onUserIconClick(View view, int position, TUIMessageBean messageInfo) {
    }

    public void onUserIconLongClick(View view, int position, TUIMessageBean messageInfo) {
    }

    public void onReEditRevokeMessageClick(View view, int position, TUIMessageBean messageInfo) {
    }

    public void onTextSelected(View view, int position, TUIMessageBean messageInfo) {
    }
}
