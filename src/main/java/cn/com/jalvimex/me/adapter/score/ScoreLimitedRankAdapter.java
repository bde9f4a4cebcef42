/*
 * Shows ScoreRankBean rows with ScoreRankViewHolder from the list given to the constructor; unlike
 * ScoreRankAdapter it sets no footer and implements no load-more listener, so it requests no
 * further rows.
 */
package cn.com.jalvimex.me.adapter.score;

import android.view.ViewGroup;

import cn.com.jalvimex.me.bean.score.ScoreRankBean;
import cn.com.jalvimex.me.holder.score.ScoreRankViewHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

/**
 * 功 能：积分排行版
 */

public class ScoreLimitedRankAdapter extends BaseRecyclerAdapter<ScoreRankBean> {


    public ScoreLimitedRankAdapter(List<ScoreRankBean> dataList) {
        super(dataList);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScoreRankViewHolder(parent);
    }
}
