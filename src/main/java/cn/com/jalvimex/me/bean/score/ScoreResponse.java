/*
 * Holds score data in three parts: a summary of expiring, obtained and total score with a named
 * current score, a shop switch flag, and a list of score items, each with text, image, progress
 * and score values.
 */
package cn.com.jalvimex.me.bean.score;

import java.io.Serializable;
import java.util.List;

/**
 * 积分数据
 */
public class ScoreResponse implements Serializable {

    public ScoreDetailBean score_detail;
    public boolean score_mall_switch;
    public List<ScoreListBean> score_list;

    public static class ScoreDetailBean implements Serializable {
        /**
         * Summary amounts here are long, while the named current score and the item scores are
         * int.
         */
        public long expired_score;
        public String expired_score_date;
        public String expired_score_tip;
        public HaveScoreBean have_score;
        public long obtain_score;
        public long total_score;

        public static class HaveScoreBean implements Serializable {
            public String name;
            public int score;
        }
    }

    public static class ScoreListBean implements Serializable {
        public String description;
        public String duration_progress;
        public String image_url;
        public String name;
        public String prompt;
        public String schema;
        public int score;
        public int total_score;
    }

}
