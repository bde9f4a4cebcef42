/*
 * Callback base: onNewMessage must be implemented, and the other two callbacks do nothing by
 * default.
 */
package com.zenbefen.android.factory.im;

public abstract class XXIMListener {
    public void onConnect(){}

    public abstract void onNewMessage(final XXIMMessage message);

    public  void onConversationChanged(){}
}
