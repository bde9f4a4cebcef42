/*
 * Backs a RecyclerView with the ScoreResponse.ScoreListBean list given to the constructor, which
 * the base adapter keeps; onAbsCreateViewHolder ignores viewType, so every row is a
 * ScoreViewHolder.
 */
package cn.com.jalvimex.me.adapter.score;

import android.view.ViewGroup;

import cn.com.jalvimex.me.bean.score.ScoreResponse;
import cn.com.jalvimex.me.holder.score.ScoreViewHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

/**
 * 功 能：我的积分
 */
public class ScoreAdapter extends BaseRecyclerAdapter<ScoreResponse.ScoreListBean> {


    public ScoreAdapter(List<ScoreResponse.ScoreListBean> dataList) {
        super(dataList);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScoreViewHolder(parent);
    }
}
