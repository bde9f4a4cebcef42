/*
 * Keeps live-room chat inside the process. createGroup or joinGroup opens a room's history list.
 * deliver stamps each outgoing message, appends chatroom messages to that list, reports success,
 * then posts the message to the main thread for every module registered for its type. login sets
 * the user that messages are stamped with, and the two list readers return stored rooms and
 * messages; private messages are dispatched but never stored.
 */
package com.zenbefen.android.factory.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zenbefen.android.factory.bean.XXUserInfo;
import com.zenbefen.android.factory.im.XXIMConversation;
import com.zenbefen.android.factory.im.XXIMConversationType;
import com.zenbefen.android.factory.im.XXIMMessage;
import com.zenbefen.android.factory.im.XXIMMessageNotifyType;
import com.zenbefen.android.factory.im.XXIMModule;
import com.zenbefen.android.factory.im.XXIMNotifyMessage;
import com.zenbefen.android.factory.im.XXIMSentStatus;
import com.zenbefen.android.factory.im.XXIMTextMessage;
import com.zenbefen.android.factory.interfaces.XXCallback;
import com.zenbefen.android.factory.interfaces.XXIMEngine;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The IM engine of the live rooms. The vendor IM cloud it was written for is not available, so
 * rooms live in this process: a message sent to a room is stored and handed, on the main thread,
 * to every module registered for its conversation type (the sender sees its own message, as the
 * cloud echoes it). Custom payloads {"event":..,"message":..} become notify messages.
 */
public class RongIMEngine implements XXIMEngine {
    /**
     * Shared by every engine instance in the process and guarded by synchronizing on itself.
     * LinkedHashMap keeps rooms in creation order, which getConversationList reports.
     */
    private static final Map<String, List<XXIMMessage>> ROOMS = new LinkedHashMap<>();
    private final Map<XXIMModule, XXIMConversationType[]> modules = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private XXUserInfo user;
    /**
     * Per instance and starting at 0, so the first message gets id "1"; ids are unique only within
     * one engine.
     */
    private int nextId;

    @Override
    public void init(Context context) {
    }

    /**
     * Only modules registered before login get onConnect, and it is called synchronously on the
     * caller's thread.
     */
    @Override
    public void login(XXUserInfo userInfo) {
        user = userInfo;
        for (XXIMModule m : modules.keySet()) m.onConnect();
    }

    /**
     * Only clears the user: later messages carry no sender id, and content without its own
     * userInfo is stamped with null.
     */
    @Override
    public void logout() {
        user = null;
    }

    /**
     * A module registered with no types never receives a message, since dispatch matches against
     * this array; registering a module again replaces its types.
     */
    @Override
    public void registerModule(XXIMModule module, XXIMConversationType... type) {
        modules.put(module, type);
    }

    /**
     * Private messages skip room storage and go only to modules registered for PRIVATE. A null
     * userInfo makes the target null, so deliver reports an error.
     */
    @Override
    public void sendCustomMessage(String content, XXUserInfo userInfo, XXCallback xxCallback) {
        deliver(userInfo == null ? null : userInfo.getId(), XXIMConversationType.PRIVATE, notify(content), xxCallback);
    }

    @Override
    public void sendMessage(String content, XXUserInfo userInfo, XXCallback xxCallback) {
        deliver(userInfo == null ? null : userInfo.getId(), XXIMConversationType.PRIVATE, text(content), xxCallback);
    }

    @Override
    public void sendGroupMessage(String roomId, String content, XXCallback xxCallback) {
        deliver(roomId, XXIMConversationType.CHATROOM, text(content), xxCallback);
    }

    @Override
    public void sendCustomGroupMessage(String roomId, String content, XXCallback xxCallback) {
        deliver(roomId, XXIMConversationType.CHATROOM, notify(content), xxCallback);
    }

    @Override
    public void sendGroupMessage(String roomId, XXIMMessage message, XXCallback xxCallback) {
        deliver(roomId, XXIMConversationType.CHATROOM, message, xxCallback);
    }

    /**
     * Idempotent: an existing room keeps its history, and success is reported on every call.
     */
    @Override
    public void createGroup(String roomId, XXCallback xxCallback) {
        synchronized (ROOMS) {
            if (!ROOMS.containsKey(roomId)) ROOMS.put(roomId, new ArrayList<XXIMMessage>());
        }
        if (xxCallback != null) xxCallback.onSuccess();
    }

    /**
     * Joining is the same as creating, so joining an unknown room id creates it empty.
     */
    @Override
    public void joinGroup(String roomId, XXCallback xxCallback) {
        createGroup(roomId, xxCallback);
    }

    /**
     * Does nothing; the room and its history stay until closeGroup or clearConversations.
     */
    @Override
    public void exitGroup(String roomId) {
    }

    /**
     * Drops the room and its history; sends to it then fail until createGroup or joinGroup runs
     * again.
     */
    @Override
    public void closeGroup(String roomId) {
        synchronized (ROOMS) {
            ROOMS.remove(roomId);
        }
    }

    /**
     * Runs synchronously. Each room is listed as CHATROOM, and a room with no messages has no
     * latest content or time.
     */
    @Override
    public void getConversationList(XXCallback<List<XXIMConversation>> xxCallback) {
        List<XXIMConversation> list = new ArrayList<>();
        synchronized (ROOMS) {
            for (Map.Entry<String, List<XXIMMessage>> e : ROOMS.entrySet()) {
                XXIMConversation c = new XXIMConversation();
                c.setTargetId(e.getKey());
                c.setConversationType(XXIMConversationType.CHATROOM);
                if (!e.getValue().isEmpty()) {
                    XXIMMessage last = e.getValue().get(e.getValue().size() - 1);
                    c.setLatestMessageContent(last.getContent());
                    c.setSentTime(last.getTime());
                }
                list.add(c);
            }
        }
        if (xxCallback != null) {
            xxCallback.setResult(list);
            xxCallback.onSuccess();
        }
    }

    @Override
    public void clearConversations(XXCallback xxCallback) {
        synchronized (ROOMS) {
            ROOMS.clear();
        }
        if (xxCallback != null) xxCallback.onSuccess();
    }

    @Override
    public void clearMessagesUnreadStatus(String roomId, XXCallback xxCallback) {
        if (xxCallback != null) xxCallback.onSuccess();
    }

    @Override
    public void getMessageList(String roomId, XXCallback<List<XXIMMessage>> xxCallback) {
        getMessageList(roomId, null, xxCallback);
    }

    /**
     * Returns the room's messages oldest first, stopping before lastMessageId. With ids 3, 4, 5
     * and lastMessageId "5" the result is [3, 4]; an id that is not found returns all, and an
     * unknown room returns an empty list.
     */
    @Override
    public void getMessageList(String roomId, String lastMessageId, XXCallback<List<XXIMMessage>> xxCallback) {
        List<XXIMMessage> list = new ArrayList<>();
        synchronized (ROOMS) {
            List<XXIMMessage> room = ROOMS.get(roomId);
            if (room != null) {
                for (XXIMMessage m : room) {
                    if (TextUtils.equals(m.getMsgId(), lastMessageId)) break;
                    list.add(m);
                }
            }
        }
        if (xxCallback != null) {
            xxCallback.setResult(list);
            xxCallback.onSuccess();
        }
    }

    /**
     * The id given is used as a room id, so this removes that room's whole history.
     */
    @Override
    public void removeConversation(String messageId, XXCallback callback) {
        closeGroup(messageId);
        if (callback != null) callback.onSuccess();
    }

    /**
     * Nothing is tracked per message, so this method and the status setters below only report
     * success.
     */
    @Override
    public void setMessageReceivedStatus(String messageId, XXCallback callback) {
        if (callback != null) callback.onSuccess();
    }

    @Override
    public void setMessageSentStatus(String messageId, XXCallback callback) {
        if (callback != null) callback.onSuccess();
    }

    @Override
    public void savePresentMessage(String content, int type, XXUserInfo userInfo, XXCallback callback) {
        if (callback != null) callback.onSuccess();
    }

    private XXIMMessage text(String content) {
        XXIMTextMessage text = new XXIMTextMessage();
        text.setContent(content);
        XXIMMessage message = new XXIMMessage();
        message.setContent(text);
        return message;
    }

    /**
     * Content that is not a JSON object keeps notifyType NONE and becomes the whole message. A
     * JSON object that lacks a key gets optString's empty string for it.
     */
    private XXIMMessage notify(String content) {
        XXIMNotifyMessage notify = new XXIMNotifyMessage();
        try {
            JSONObject json = new JSONObject(content);
            notify.setNotifyType(XXIMMessageNotifyType.setValue(json.optString("event")));
            notify.setMessage(json.optString("message"));
        } catch (Exception e) {
            notify.setMessage(content);
        }
        XXIMMessage message = new XXIMMessage();
        message.setContent(notify);
        return message;
    }

    private void deliver(String targetId, final XXIMConversationType type, final XXIMMessage message, XXCallback callback) {
        // An empty or null target fails before anything is stored, stamped or dispatched.
        if (TextUtils.isEmpty(targetId)) {
            if (callback != null) callback.onError(new Exception("target id is null"));
            return;
        }
        // Only chatroom messages are stored, and only into a room that already exists; private
        // messages skip this check.
        if (type == XXIMConversationType.CHATROOM) {
            synchronized (ROOMS) {
                if (!ROOMS.containsKey(targetId)) {
                    if (callback != null) callback.onError(new Exception("room " + targetId + " does not exist"));
                    return;
                }
                ROOMS.get(targetId).add(message);
            }
        }
        // The stored list holds this same object, so the stamps below also appear in the room's
        // history.
        message.setMsgId(String.valueOf(++nextId));
        message.setTargetId(targetId);
        message.setConversationType(type);
        if (user != null) message.setSenderId(user.getId());
        // Content that already names a sender keeps it, as with a prebuilt message; only content
        // without one gets the logged-in user.
        if (message.getContent() != null && message.getContent().getUserInfo() == null) {
            message.getContent().setUserInfo(user);
        }
        message.setSendTime(System.currentTimeMillis());
        message.setSentStatus(XXIMSentStatus.SENT);
        // Success is reported synchronously, before any module has seen the message.
        if (callback != null) callback.onSuccess();
        // Posting defers dispatch to the main looper, so modules receive the message on the UI
        // thread after the send call returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Iterating a copy lets a module register another during onNewMessage without a
                // ConcurrentModificationException. Every module gets the same message instance.
                for (Map.Entry<XXIMModule, XXIMConversationType[]> e : new ArrayList<>(modules.entrySet())) {
                    for (XXIMConversationType t : e.getValue()) {
                        if (t == type) {
                            e.getKey().onNewMessage(message);
                            // A module that lists the same type twice still receives the message
                            // only once.
                            break;
                        }
                    }
                }
            }
        });
    }
}
