/*
 * Serializable request holder for one video group of a subject. It carries the article id, the
 * channel article id, the group id and a start value. All four are strings, null until set through
 * the paired setters.
 */
package zjol.com.cn.player.bean;

import java.io.Serializable;

/**
 * Request of one video group inside a subject (SubjectVideoListTask); every value is a string.
 */
public class SubjectVerticalVideoParam implements Serializable {
    private String id;
    private String channel_article_id;
    private String group_id;
    /**
     * start is a string here, unlike the long start of TopicVerticalVideoParam.
     */
    private String start;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChannel_article_id() {
        return channel_article_id;
    }

    public void setChannel_article_id(String channel_article_id) {
        this.channel_article_id = channel_article_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }
}
