/*
 * Groups score detail lines under timestamps. Each ScoreGroup holds one timestamp and its list of
 * DetailListBean entries.
 */
package cn.com.jalvimex.me.bean.score;

import java.io.Serializable;
import java.util.List;

public class ScoreDetailsResponse implements Serializable {

    public List<ScoreGroup> all_detail_list;

    public static class ScoreGroup implements Serializable {
        public long timestamp;
        public List<DetailListBean> detail_list;
    }
}
