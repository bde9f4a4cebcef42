/*
 * Plain public-field holder: a current level number, the score obtained, and the list of levels,
 * each with a level label, a score and a current flag.
 */
package cn.com.jalvimex.me.bean.score;

import java.io.Serializable;
import java.util.List;

/**
 * The score levels and one's place among them (/api/account/score_level).
 */
public class ScoreLevelResponse implements Serializable {
    public int current_level;
    public long obtain_score;
    public List<ScoreLevelListBean> score_level_list;

    public static class ScoreLevelListBean implements Serializable {
        public String level;
        public long score;
        public boolean current;
    }
}
