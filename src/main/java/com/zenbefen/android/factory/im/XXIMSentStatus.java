/*
 * Send states with codes spaced by ten, from SENDING at 10 up to DESTROYED at 60.
 */
package com.zenbefen.android.factory.im;

import java.io.Serializable;

public enum XXIMSentStatus implements Serializable {

    SENDING(10),
    FAILED(20),
    SENT(30),
    RECEIVED(40),
    READ(50),
    DESTROYED(60);

    private int value = 1;

    XXIMSentStatus(int value){
        this.value = value;
    }

    public int getValue(){
        return value;
    }

    /**
     * Any code not listed, for example 15 or 0, maps to SENDING.
     */
    public static XXIMSentStatus setValue(int code) {
        for (XXIMSentStatus item : XXIMSentStatus.values()) {
            if (code == item.getValue()) {
                return item;
            }
        }
        return SENDING;
    }
}
