package com.zenbefen.android.factory.im;

/** A room event (enter, leave, like, follow, gift, host pause...) with its display text. */
public class XXIMNotifyMessage extends XXIMMessageContent {
    private XXIMMessageNotifyType notifyType = XXIMMessageNotifyType.NONE;
    private String message;
    private boolean chat;

    public XXIMNotifyMessage() {
        type = XXIMMessageType.NOTIFY;
    }

    public XXIMMessageNotifyType getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(XXIMMessageNotifyType notifyType) {
        this.notifyType = notifyType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /** Whether the event is also shown as a line in the chat list. */
    public boolean isChat() {
        return chat;
    }

    public void setChat(boolean chat) {
        this.chat = chat;
    }
}
