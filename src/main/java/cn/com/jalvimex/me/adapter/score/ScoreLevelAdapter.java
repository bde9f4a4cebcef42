/*
 * Binds the ScoreLevelResponse.ScoreLevelListBean list given to the constructor, which the base
 * adapter keeps; onAbsCreateViewHolder ignores viewType and makes every row a
 * ScoreLevelViewHolder.
 */
package cn.com.jalvimex.me.adapter.score;

import android.view.ViewGroup;

import cn.com.jalvimex.me.bean.score.ScoreLevelResponse;
import cn.com.jalvimex.me.holder.score.ScoreLevelViewHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

/**
 * 功 能：等级勋章
 */
public class ScoreLevelAdapter extends BaseRecyclerAdapter<ScoreLevelResponse.ScoreLevelListBean> {


    public ScoreLevelAdapter(List<ScoreLevelResponse.ScoreLevelListBean> dataList) {
        super(dataList);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScoreLevelViewHolder(parent);
    }
}
