/*
 * Holds two score rankings, total and weekly, in nested types of the same shape. Each has a
 * maximum rank count, the user's own rank and the ranked list.
 */
package cn.com.jalvimex.me.bean.score;

import java.io.Serializable;
import java.util.List;

public class ScoreRankResponse implements Serializable {

    public TotalScoreRankBean total_score_rank;
    public WeekScoreRankBean week_score_rank;

    public static class TotalScoreRankBean implements Serializable {
        public int rank_max_num;
        public ScoreRankBean self_rank;
        public List<ScoreRankBean> rank_list;
    }

    public static class WeekScoreRankBean implements Serializable {
        public int rank_max_num;
        public ScoreRankBean self_rank;
        public List<ScoreRankBean> rank_list;
    }
}
