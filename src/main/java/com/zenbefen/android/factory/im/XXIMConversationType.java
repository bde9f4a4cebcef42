package com.zenbefen.android.factory.im;

import java.io.Serializable;

/** Kind of conversation a message belongs to; a live room is a CHATROOM. */
public enum XXIMConversationType implements Serializable {
    NONE, PRIVATE, GROUP, CHATROOM
}
