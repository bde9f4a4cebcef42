/*
 * Holds the request values for loading a topic's short videos: a topic id, a start position and a
 * sort order.
 */
package zjol.com.cn.player.bean;

import java.io.Serializable;

public class TopicShortVideoParam implements Serializable {
    private String topicId;
    /**
     * start is a double, so whole numbers above 2^53 (about 9.0e15) can lose precision, while a
     * ten-digit time stamp fits exactly.
     */
    private double start;
    private int sortBy;

    public int getSortBy() {
        return sortBy;
    }

    public double getStart() {
        return start;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setSortBy(int sortBy) {
        this.sortBy = sortBy;
    }

    public void setStart(double start) {
        this.start = start;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
    
}
