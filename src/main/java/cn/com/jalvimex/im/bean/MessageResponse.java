/*
 * Pairs a list of ConversationInfo with a list of MessageData as public fields with no accessors,
 * both null until assigned.
 */
package cn.com.jalvimex.im.bean;

import cn.com.jalvimex.im.tencent.tuiconversation.bean.ConversationInfo;

import java.io.Serializable;
import java.util.List;

public class MessageResponse implements Serializable {
    public List<ConversationInfo> im_message_list;
    public List<MessageData> message_list;
}
