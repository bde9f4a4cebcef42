package cn.com.jalvimex.me.bean.score;

import java.io.Serializable;

/**
 * Score earned on one day (day in epoch ms).
 */
public class DayScoreResponse implements Serializable {
    public long day;
    public int score;
}
