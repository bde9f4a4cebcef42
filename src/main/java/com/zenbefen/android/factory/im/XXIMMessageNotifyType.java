/*
 * Maps notification kinds to integer codes and string names, with lookups from either one back to
 * a constant.
 */
package com.zenbefen.android.factory.im;

import android.text.TextUtils;

import java.io.Serializable;

public enum  XXIMMessageNotifyType implements Serializable {
    NONE(-1, "none"),

    ENTER_ROOM(0, "enter_room"),
    LEAVE_ROOM(1, "leave_room"),
    CLOSE_ROOM(2, "close_room"),
    ROOM_PRESENT(3, "room_present"),
    SET_ROOM_ADMIN(4, "set_room_admin"),
    ROOM_FOLLOW(5, "room_follow"),
    SHARE(6, "share"),
    LIKE(7, "like"),
    HOST_PAUSE(8, "host_pause"),
    HOST_RESUME(9, "host_resume"),
    FORCE_CLOSE(10, "force_close");

    private int value = -1;
    /**
     * This field shadows Enum.name(): getName returns this lower-case string, while name() still
     * returns the constant identifier.
     */
    private String name = "";


    XXIMMessageNotifyType(int value, String name) {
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
     * Linear search over values() for a matching code. An unmatched code, for example 11, falls
     * back to NONE.
     */
    public static XXIMMessageNotifyType setValue(int code) {
        for (XXIMMessageNotifyType item : XXIMMessageNotifyType.values()) {
            if (code == item.getValue()) {
                return item;
            }
        }
        return NONE;
    }

    /**
     * Matches by name with TextUtils.equals, which is case sensitive, so null or "ENTER_ROOM" in
     * capitals returns NONE.
     */
    public static XXIMMessageNotifyType setValue(String name) {
        for (XXIMMessageNotifyType item : XXIMMessageNotifyType.values()) {
            if (TextUtils.equals(name, item.getName())) {
                return item;
            }
        }
        return NONE;
    }
}
