/*
 * Shows related-news entries, creating the same NewsRelativeItemHolder for every row whatever the
 * view type; the list passed in goes straight to the base adapter.
 */
package zjol.com.cn.list.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.RelatedNewsBean;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

import zjol.com.cn.list.holder.NewsRelativeItemHolder;

/**
 * 第二页,新闻相关推荐
 */

public class RelativeNewsItemAdapter extends BaseRecyclerAdapter<RelatedNewsBean> {

    public RelativeNewsItemAdapter(List<RelatedNewsBean> items) {
        super(items);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsRelativeItemHolder(parent);
    }

}
