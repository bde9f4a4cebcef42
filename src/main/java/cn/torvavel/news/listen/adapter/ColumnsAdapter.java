/*
 * Adapter over a list of TopicLabelBean that builds a ColumnsItemHolder for each row it creates;
 * the list goes unchanged to the BaseRecyclerAdapter constructor.
 */
package cn.torvavel.news.listen.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.TopicLabelBean;
import cn.torvavel.news.listen.holder.ColumnsItemHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

public class ColumnsAdapter extends BaseRecyclerAdapter<TopicLabelBean> {

    public ColumnsAdapter(List<TopicLabelBean> mArticles) {
        super(mArticles);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses this one holder type.
        return new ColumnsItemHolder(parent);
    }
}
