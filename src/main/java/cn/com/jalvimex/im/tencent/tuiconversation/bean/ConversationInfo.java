/*
 * A mutable, serializable holder for one conversation row: two identifiers, title, avatar URL,
 * unread count, last message time and a group flag. Setters store values as given with no
 * checking, and every field type is itself serializable, so an instance can be put into an Intent
 * or Bundle whole.
 */
package cn.com.jalvimex.im.tencent.tuiconversation.bean;

import java.io.Serializable;

/**
 * One conversation row of the message list (from the server's message list or the IM SDK).
 */
public class ConversationInfo implements Serializable {
    private String id;
    private String conversationId;
    private String title;
    private String iconUrl;
    /**
     * Stored as given; nothing here keeps it non-negative, and it is 0 until set.
     */
    private int unRead;
    /**
     * 0 until set; the unit is whatever the caller supplies.
     */
    private long lastMessageTime;
    /**
     * false unless setGroup(true) is called, so a new row counts as a one-to-one conversation.
     */
    private boolean group;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }
}
