/*
 * Collects the request values for a short video search: the keyword, the sort order, an int from
 * value and a time stamp.
 */
package zjol.com.cn.player.bean;

import java.io.Serializable;

public class SearchShortVideoParam implements Serializable {

    /**
     * sort_by : 1
     * time_stamp : 1552473548
     * from : 1
     * keyword : 边境
     */

    private int sort_by;
    /**
     * The sample value 1552473548 has ten digits, so passing System.currentTimeMillis() straight
     * in would give a 13-digit value on a different scale.
     */
    private long time_stamp;
    /**
     * from and sort_by have no constants defined here and default to 0 when not set.
     */
    private int from;
    private String keyword;

    public int getFrom() {
        return from;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getSort_by() {
        return sort_by;
    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSort_by(int sort_by) {
        this.sort_by = sort_by;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }
}
