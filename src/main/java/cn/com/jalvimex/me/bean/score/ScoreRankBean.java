/*
 * Plain public-field holder for one ranking entry; current_rank is a String while sort_number and
 * total_score are long.
 */
package cn.com.jalvimex.me.bean.score;

import java.io.Serializable;

/**
 * One user on a score ranking.
 */
public class ScoreRankBean implements Serializable {
    public String current_rank;
    public String image_url;
    public String nick_name;
    public String author_url;
    public long sort_number;
    public long total_score;
    public int cert_type;
    public int quality_type;
    public int official_cert_status;
}
