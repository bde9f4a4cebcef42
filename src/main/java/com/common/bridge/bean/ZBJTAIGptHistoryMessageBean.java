/*
 * Carries paging parameters for pulling history messages: a message-id cutoff and a maximum count.
 * Both default to 0 when never set.
 */
package com.common.bridge.bean;

import java.io.Serializable;

/**
 * 用于拉历史消息
 */
public class ZBJTAIGptHistoryMessageBean implements Serializable {


    /**
     * 本轮拉取消息id截止阈值
     */
    private long last;

    /**
     * 一次拉取的消息最大条数
     */
    private int size;

    public long getLast() {
        return last;
    }

    public int getSize() {
        return size;
    }

    public void setLast(long last) {
        this.last = last;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
