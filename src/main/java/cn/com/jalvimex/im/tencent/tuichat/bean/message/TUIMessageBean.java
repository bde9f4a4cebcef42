/*
 * Message snapshot taken from a V2TIMMessage: the constructor copies id, sender, nickname, group
 * id, timestamp, element type and a text for text or custom elements. Getters read only these
 * copies, except isSelf, which asks the SDK message.
 */
package cn.com.jalvimex.im.tencent.tuichat.bean.message;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

/**
 * One chat message: the SDK message (kept in this process only) and the fields a report or a
 * list row needs once it has been passed on.
 */
public class TUIMessageBean implements Serializable {
    /**
     * transient, so after serialization this is null: getV2TIMMessage returns null and isSelf
     * returns false.
     */
    private transient V2TIMMessage v2TIMMessage;
    private String id;
    private String userId;
    private String nickName;
    private String groupId;
    private String extra;
    private long messageTime;
    private int msgType;

    public TUIMessageBean() {
    }

    public TUIMessageBean(V2TIMMessage message) {
        v2TIMMessage = message;
        id = message.getMsgID();
        userId = message.getSender();
        // An empty or null nickname falls back to the sender id.
        nickName = TextUtils.isEmpty(message.getNickName()) ? message.getSender() : message.getNickName();
        groupId = message.getGroupID();
        messageTime = message.getTimestamp();
        msgType = message.getElemType();
        // extra is the text for text elements and the custom description for custom elements;
        // other types leave it null.
        if (msgType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && message.getTextElem() != null) {
            extra = message.getTextElem().getText();
        } else if (msgType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && message.getCustomElem() != null) {
            extra = message.getCustomElem().getDescription();
        }
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Same value as getUserId.
     */
    public String getSender() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getExtra() {
        return extra;
    }

    public long getMessageTime() {
        return messageTime;
    }

    public int getMsgType() {
        return msgType;
    }

    public boolean isSelf() {
        return v2TIMMessage != null && v2TIMMessage.isSelf();
    }
}
