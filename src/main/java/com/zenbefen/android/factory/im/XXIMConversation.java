/*
 * Holds one chat conversation as a serializable bean: its type, target id and user info, unread
 * count, send status and time, and the id and content of its latest message. isSending and isFail
 * only compare the stored status with the SENDING and FAILED constants, so a null status reports
 * neither.
 */
package com.zenbefen.android.factory.im;

import com.zenbefen.android.factory.bean.XXUserInfo;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field, so targetUserInfo and latestMessageContent
 * must hold serializable objects or writing this conversation throws.
 */
public class XXIMConversation implements Serializable {
    private XXIMConversationType conversationType;          //会话类型
    private String targetId;                                //会话id
    private XXUserInfo targetUserInfo;                      //用户信息
    /**
     * Stored as given; the setter does not check that it stays non-negative.
     */
    private int unreadMessageCount;                         //未读消息数量
    private XXIMSentStatus sentStatus;                      //状态
    private long sentTime;
    /**
     * The latest message id is an int here, while XXIMMessage keeps its id as a String.
     */
    private int latestMessageId;
    private XXIMMessageContent latestMessageContent;        //消息内容


    public XXIMConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(XXIMConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public XXUserInfo getTargetUserInfo() {
        return targetUserInfo;
    }

    public void setTargetUserInfo(XXUserInfo targetUserInfo) {
        this.targetUserInfo = targetUserInfo;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public XXIMSentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(XXIMSentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public int getLatestMessageId() {
        return latestMessageId;
    }

    public void setLatestMessageId(int latestMessageId) {
        this.latestMessageId = latestMessageId;
    }

    public XXIMMessageContent getLatestMessageContent() {
        return latestMessageContent;
    }

    public void setLatestMessageContent(XXIMMessageContent latestMessageContent) {
        this.latestMessageContent = latestMessageContent;
    }

    /**
     * True only when sentStatus is SENDING; a null status gives false.
     */
    public boolean isSending(){
        return sentStatus == XXIMSentStatus.SENDING;
    }

    /**
     * True only for FAILED; SENT, READ and every other state give false.
     */
    public boolean isFail(){
        return sentStatus == XXIMSentStatus.FAILED;
    }
}
