/*
 * Holds push settings: a nested block with an integer daily hotspot flag, plus a boolean tjlm.
 */
package cn.com.jalvimex.me.bean;

import java.io.Serializable;

public class UserPushSettingResponse implements Serializable {

    public SettingBean setting;

    public boolean tjlm;

    public static class SettingBean implements Serializable {
        public int daily_hotspot_flag;
    }
}
