/*
 * Mutable request parameters, not serializable: channel and article ids, a start value, a list
 * count and a position. start is a boxed Long and may be null, while listCount is a primitive that
 * defaults to 0.
 */
package cn.com.jalvimex.biz.core.model;

public class ShortVideoParam {
    private String channelId;
    private String articleId;
    /**
     * Boxed so it can be null; unboxing a null start in arithmetic throws NullPointerException.
     */
    private Long start;
    private long listCount;

    /**
     * Starts at -1 rather than 0, so an unset position differs from index 0.
     */
    private long position = -1;

    public String getArticleId() {
        return articleId;
    }

    public String getChannelId() {
        return channelId;
    }

    public long getListCount() {
        return listCount;
    }

    public long getPosition() {
        return position;
    }

    public Long getStart() {
        return start;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setListCount(long listCount) {
        this.listCount = listCount;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setStart(Long start) {
        this.start = start;
    }
}
