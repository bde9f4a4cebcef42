package com.zenbefen.android.factory.im;

/** A chat line typed in a live room. */
public class XXIMTextMessage extends XXIMMessageContent {
    private String content;
    private boolean chat = true;

    public XXIMTextMessage() {
        type = XXIMMessageType.TEXT;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** Whether the line is shown as chat (false: shown as a notice). */
    public boolean isChat() {
        return chat;
    }

    public void setChat(boolean chat) {
        this.chat = chat;
    }
}
