package com.common.bridge.bean;

import java.io.Serializable;

/**
 * 消息反馈bean 用于点赞、点踩更新
 */
public class ZBJTAIGptMessageFeedbackBean implements Serializable {


    /**
     * Message id of the feedback owner, used to mark which message feedback is.
     */
    private long message_id;

    /**
     * A primitive int that defaults to 0 when unset, so 0 cannot be told apart from absent. With
     * no serialVersionUID declared, the computed one changes with the fields.
     */
    private int message_like;

    public long getMessage_id() {
        return message_id;
    }

    public int getMessage_like() {
        return message_like;
    }

    public void setMessage_id(long message_id) {
        this.message_id = message_id;
    }

    public void setMessage_like(int message_like) {
        this.message_like = message_like;
    }
}
