/*
 * Holds the request values for loading vertical videos: channel, top and item ids as Strings, plus
 * a start position.
 */
package zjol.com.cn.player.bean;

import java.io.Serializable;

public class VerticalVideoParam implements Serializable {
    private String channelId;
    private String topId;
    /**
     * start is a boxed Long that stays null until set, so unboxing getStart() into a long before
     * it is set throws NullPointerException.
     */
    private Long start;
    private String id;

    public String getChannelId() {
        return channelId;
    }

    public String getId() {
        return id;
    }

    public Long getStart() {
        return start;
    }

    public String getTopId() {
        return topId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStart(Long start) {
        this.start = start;
    }

    public void setTopId(String topId) {
        this.topId = topId;
    }

}
