package cn.com.jalvimex.me.bean;

import java.io.Serializable;

/**
 * One red packet or reward: an empty id opens scheme; tip is the rule text.
 */
public class PacketListBean implements Serializable {
    private String id;
    private String name;
    private String description;
    private String pic_url;
    private String scheme;
    private String tip;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getScheme() {
        return scheme;
    }

    public String getTip() {
        return tip;
    }
}
