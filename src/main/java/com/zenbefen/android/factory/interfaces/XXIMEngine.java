package com.zenbefen.android.factory.interfaces;

import android.content.Context;

import com.zenbefen.android.factory.bean.XXUserInfo;
import com.zenbefen.android.factory.im.XXIMConversation;
import com.zenbefen.android.factory.im.XXIMConversationType;
import com.zenbefen.android.factory.im.XXIMMessage;
import com.zenbefen.android.factory.im.XXIMModule;

import java.util.List;

/**
 * All asynchronous IM results arrive through XXCallback. Only getConversationList and
 * getMessageList declare a typed List result. sendGroupMessage is overloaded: one form takes raw
 * text and the other a prepared XXIMMessage. The getMessageList overload with lastMessageId
 * fetches relative to a given message, while the other fetches the latest. exitGroup and
 * closeGroup take no callback, so their completion is never reported to the caller. registerModule
 * binds one module to every conversation type passed.
 */
public interface XXIMEngine {

    /**
     * 初始化（例如融云SDK初始化，其他SDK初始化）
     *
     * @param context
     */
    void init(Context context);

    /**
     * 设置（或更新）用户信息
     *
     * @param userInfo
     */
    void login(XXUserInfo userInfo);

    /**
     * 用户退出
     */
    void logout();

    /**
     * 注册自定义消息适配器（例如 礼物 ，弹幕 ，公告，上麦，公告等消息）
     *
     * @param type 消息类型 {@link XXIMConversationType}
     */
    void registerModule(XXIMModule module, XXIMConversationType... type);

    /**
     * 发送自定义消息（通知 禁言、踢人、官方公告）
     *
     * @param content     消息内容
     *                    {"type":"", "id":"", "data":""}
     * @param xxCallback
     */
    void sendCustomMessage(String content, XXUserInfo userInfo, XXCallback xxCallback);

    /**
     * 发送消息
     * @param content   消息内容
     * @param userInfo  用户信息
     * @param xxCallback
     */
    void sendMessage(String content, XXUserInfo userInfo,  XXCallback xxCallback);

    /**
     * 发送群消息
     *
     * @param roomId 直播房间id
     * @param content 消息内容
     * @param xxCallback 回调
     */
    void sendGroupMessage(String roomId, String content, XXCallback xxCallback);

    /**
     * 发送自定义群消息
     *
     * @param roomId 直播房间id
     * @param content 消息内容
     * @param xxCallback 回调
     */
    void sendCustomGroupMessage(String roomId, String content, XXCallback xxCallback);

    /**
     * 发送群消息（对应sendMessage）
     *
     * @param message    消息内容
     * @param xxCallback
     */
    void sendGroupMessage(String roomId, XXIMMessage message, XXCallback xxCallback);


    /**
     * 创建群组
     *
     * @param roomId     房间id
     * @param xxCallback
     */
    void createGroup(String roomId, XXCallback xxCallback);

    /**
     * 加入群组
     *
     * @param roomId     房间id
     * @param xxCallback
     */
    void joinGroup(String roomId, XXCallback xxCallback);

    /**
     * 退出群组
     *
     * @param roomId 房间id
     */
    void exitGroup(String roomId);

    /**
     * 关闭群组
     *
     * @param roomId 房间id
     */
    void closeGroup(String roomId);

    /**
     * 获取会话列表
     *
     * @param xxCallback
     */
    void getConversationList(XXCallback<List<XXIMConversation>> xxCallback);

    /**
     * 清空会话列表
     *
     * @param xxCallback
     */
    void clearConversations(XXCallback xxCallback);

    /**
     * 清除未读消息数
     *
     * @param roomId     房间号码
     * @param xxCallback
     */
    void clearMessagesUnreadStatus(String roomId, XXCallback xxCallback);


    /**
     * 获取最新消息列表
     *
     * @param roomId     房间id
     * @param xxCallback
     */
    void getMessageList(String roomId, XXCallback<List<XXIMMessage>> xxCallback);

    /**
     * 获取消息列表
     *
     * @param roomId
     * @param xxCallback
     */
    void getMessageList(String roomId, String lastMessageId, XXCallback<List<XXIMMessage>> xxCallback);

    /**
     * 移除会话中的消息
     *
     * @param messageId 消息id
     */
    void removeConversation(String messageId, XXCallback callback);

    /**
     * 设置消息接收状态
     */
    void setMessageReceivedStatus(String messageId, XXCallback callback);

    /**
     * 设置消息已发送状态
     */
    void setMessageSentStatus(String messageId, XXCallback callback);

    /**
     * 将赠送礼物消息保存到会话列表
     *
     * @param userInfo 用户信息
     * @param content   礼物信息
     */
    void savePresentMessage(String content, int type, XXUserInfo userInfo, XXCallback callback);
}
