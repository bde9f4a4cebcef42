/*
 * One hot-search entry holding its text, an id, a sort number and a display colour that starts out
 * unset.
 */
package zjol.com.cn.news.home.bean;

import java.io.Serializable;

/**
 * 今日热搜词汇Bean
 */
public class HotSearchBean implements Serializable {
    private static final long serialVersionUID = -7872738834509654433L;

    private String content;//排名标题名称
    private int id;//排名ID
    /**
     * Stored as a long and not validated, so ties or gaps in the ranking are kept exactly as
     * received.
     */
    private long sort_number;//排名
    /**
     * Compare against Integer.MIN_VALUE, not 0, to detect "no colour set", because 0 is a colour a
     * setter could store.
     */
    private int textColor = Integer.MIN_VALUE;//默认值为不存在的颜色

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public long getSort_number() {
        return sort_number;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSort_number(long sort_number) {
        this.sort_number = sort_number;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
