/*
 * Serializable request holder for the videos under a topic: a numeric start plus three string ids,
 * each read and written through its own accessor pair.
 */
package zjol.com.cn.player.bean;

import java.io.Serializable;

/**
 * Request of the videos under a topic label (TopicVerticalVideoListTask).
 */
public class TopicVerticalVideoParam implements Serializable {
    /**
     * A long, so it starts at 0 rather than null when never set.
     */
    private long start;
    private String id;
    private String topicId;
    private String groupId;

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
