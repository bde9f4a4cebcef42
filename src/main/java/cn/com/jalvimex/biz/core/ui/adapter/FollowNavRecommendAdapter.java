/*
 * Binds RecommendPersonBean entries to rows that all use FollowNavRecommendHolder, leaving data
 * handling to BaseRecyclerAdapter.
 */
package cn.com.jalvimex.biz.core.ui.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.recommend.model.RecommendPersonBean;
import cn.com.jalvimex.biz.core.ui.widget.FollowNavRecommendHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

public class FollowNavRecommendAdapter extends BaseRecyclerAdapter<RecommendPersonBean> {
    public FollowNavRecommendAdapter(List<RecommendPersonBean> datas) {
        super(datas);
    }

    /**
     * viewType is ignored, since every row uses the same holder.
     */
    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new FollowNavRecommendHolder(parent);
    }
}
