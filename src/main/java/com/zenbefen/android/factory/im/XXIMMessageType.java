/*
 * Message kinds with integer codes and names; setValue maps a code back to its constant.
 */
package com.zenbefen.android.factory.im;

import java.io.Serializable;

public enum XXIMMessageType implements Serializable {
    TEXT(0, "text"),

    GIFT(1, "gift"),

    IMAGE(2, "image"),

    NOTIFY(3, "notify"),

    UNKNOW(4, "unknow");

    private int value = 0;
    private String name = "";


    XXIMMessageType(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }



    /**
     * Unmatched codes fall back to TEXT, not UNKNOW, so code 9 reads as a text message.
     */
    public static XXIMMessageType setValue(int code) {
        for (XXIMMessageType item : XXIMMessageType.values()) {
            if (code == item.getValue()) {
                return item;
            }
        }
        return TEXT;
    }

}
