/*
 * Shows a list of articles as special-topic cards, creating a NewsSpecialTopicCardItemHolder for
 * every row whatever the view type; the list goes straight to the base adapter.
 */
package zjol.com.cn.list.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

import zjol.com.cn.list.holder.NewsSpecialTopicCardItemHolder;

/**
 * 第二页-----专题新闻钻石图集
 */

public class TopicNewsItemAdapter extends BaseRecyclerAdapter<ArticleBean> {

    public TopicNewsItemAdapter(List<ArticleBean> items) {
        super(items);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsSpecialTopicCardItemHolder(parent);
    }
}
