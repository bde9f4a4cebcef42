// Stand-in over the served com.tencent.imsdk 5.1.62 class of the same name (its implementation still
// extends this): the 5.1.62 members, plus getConversationListByFilter and addConversationListener of
// later SDKs, built on the 5.1.62 calls.
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Only the first listener added here installs the fan-out through setConversationListener, and it
 * forwards just new and changed conversations, so onSyncServer callbacks never reach these
 * listeners, unlike later SDKs, which give each added listener every callback. A later
 * setConversationListener call replaces the fan-out.
 */
public abstract class V2TIMConversationManager {
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    static V2TIMConversationManager getInstance() {
        return V2TIMConversationManagerImpl.getInstance();
    }

    public abstract void setConversationListener(V2TIMConversationListener listener);

    public abstract void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback);

    public abstract void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback);

    public abstract void deleteConversation(String conversationID, V2TIMCallback callback);

    public abstract void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback);

    /** A page of conversations of the filter's type (0 = any). */
    public void getConversationListByFilter(V2TIMConversationListFilter filter, long nextSeq, int count,
                                            V2TIMValueCallback<V2TIMConversationResult> callback) {
        getConversationList(nextSeq, count, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                int type = filter == null ? 0 : filter.getConversationType();
                if (type != 0 && result != null && result.getConversationList() != null) {
                    result.getConversationList().removeIf(c -> c.getType() != type);
                }
                callback.onSuccess(result);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    /** Adds a listener beside the others; on each change it also gets the total unread count. */
    public void addConversationListener(V2TIMConversationListener listener) {
        if (listeners.isEmpty()) {
            setConversationListener(new V2TIMConversationListener() {
                @Override
                public void onNewConversation(List<V2TIMConversation> list) {
                    for (V2TIMConversationListener l : listeners) l.onNewConversation(list);
                    countUnread();
                }

                @Override
                public void onConversationChanged(List<V2TIMConversation> list) {
                    for (V2TIMConversationListener l : listeners) l.onConversationChanged(list);
                    countUnread();
                }
            });
        }
        listeners.add(listener);
    }

    private void countUnread() {
        // The total sums only the first 1000 conversations, and a failed fetch sends no update,
        // whereas later SDKs report the count themselves.
        getConversationList(0, 1000, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                long total = 0;
                if (result != null && result.getConversationList() != null) {
                    for (V2TIMConversation c : result.getConversationList()) total += c.getUnreadCount();
                }
                for (V2TIMConversationListener l : listeners) l.onTotalUnreadMessageCountChanged(total);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
