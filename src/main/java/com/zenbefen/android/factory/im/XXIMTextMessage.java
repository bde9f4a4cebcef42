package com.zenbefen.android.factory.im;

/** A chat line typed in a live room. */
public class XXIMTextMessage extends XXIMMessageContent {
    private String content;

    public XXIMTextMessage() {
        type = XXIMMessageType.TEXT;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
