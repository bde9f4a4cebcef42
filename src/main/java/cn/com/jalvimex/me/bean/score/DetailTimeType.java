package cn.com.jalvimex.me.bean.score;

/**
 * A time label row of the score details list.
 */
public class DetailTimeType {
    public long timestamp;

    public DetailTimeType(long timestamp) {
        this.timestamp = timestamp;
    }
}
