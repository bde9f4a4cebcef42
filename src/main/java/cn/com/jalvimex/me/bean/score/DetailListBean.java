/*
 * Holds one score detail line: text, creation time, score value and a sort number.
 */
package cn.com.jalvimex.me.bean.score;

import java.io.Serializable;

public class DetailListBean implements Serializable {
    public String content;
    public long created_at;
    public int score;
    public double sort_number;

}
