/*
 * Serializable single chat message with conversation and sender ids, content, send status, and
 * separate send and receive times. Whether the message is outgoing comes from comparing targetId
 * with senderId, and getTime uses that to choose which timestamp to return.
 */
package com.zenbefen.android.factory.im;

import android.text.TextUtils;

import java.io.Serializable;

public class XXIMMessage implements Serializable {
    private String targetId;                            //会话id
    private XXIMConversationType conversationType;      //会话类型
    private String msgId;                               //消息id
    private String senderId;                            //发送人id
    private XXIMMessageContent content;                 //消息内容
    private XXIMSentStatus sentStatus;                  //状态
    private long sendTime;
    private long receivedTime;

    /**
     * Starts with conversationType NONE rather than null, so reading the type before it is set
     * gives a constant.
     */
    public XXIMMessage(){
        conversationType = XXIMConversationType.NONE;
    }


    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }


    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public XXIMMessageContent getContent() {
        return content;
    }

    public void setContent(XXIMMessageContent content) {
        this.content = content;
    }

    public XXIMConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(XXIMConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public void setSentStatus(XXIMSentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    /**
     * Outgoing messages report sendTime and incoming ones report receivedTime; for example, target
     * "a" with sender "b" counts as outgoing and returns sendTime.
     */
    public long getTime(){
        return isSend()?sendTime:receivedTime;
    }

    /**
     * Counts as outgoing when the sender differs from the conversation target. TextUtils.equals
     * treats two nulls as equal, so a message with neither id set counts as incoming.
     */
    public boolean isSend(){
        return !TextUtils.equals(targetId,senderId);
    }

    /**
     * Compares with SENDING; a null status yields false.
     */
    public boolean isSending(){
        return sentStatus == XXIMSentStatus.SENDING;
    }

    public boolean isFail(){
        return sentStatus == XXIMSentStatus.FAILED;
    }
}
