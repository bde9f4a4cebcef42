/*
 * Shows a list of topic labels, creating the same RecommendTopicItemHolder for every row whatever
 * the view type; the list passed in goes straight to the base adapter.
 */
package zjol.com.cn.list.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.TopicLabelBean;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

import zjol.com.cn.list.holder.RecommendTopicItemHolder;

/***
 * 推荐页-----》发现话题Adapter
 */
public class RecommendTopicAdapter extends BaseRecyclerAdapter<TopicLabelBean> {
    public RecommendTopicAdapter(List<TopicLabelBean> items) {
        super(items);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommendTopicItemHolder(parent);
    }
}
