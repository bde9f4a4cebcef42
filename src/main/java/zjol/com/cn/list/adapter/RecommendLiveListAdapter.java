/*
 * Shows a list of live articles, creating a RecommendLiveItemHolder for every row. Each holder
 * receives the same liveFlag and container that were given at construction, and the list itself
 * goes to the base adapter.
 */
package zjol.com.cn.list.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

import zjol.com.cn.list.holder.RecommendLiveItemHolder;

/***
 * 推荐页-----》直播列表Adapter
 */
public class RecommendLiveListAdapter extends BaseRecyclerAdapter<ArticleBean> {
    private boolean liveFlag;
    private ViewGroup container;
    public RecommendLiveListAdapter(List<ArticleBean> items,boolean liveFlag,ViewGroup container) {
        super(items);
        this.liveFlag=liveFlag;
        this.container=container;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every holder shares the constructor's flag and container.
        return new RecommendLiveItemHolder(parent,liveFlag,container);
    }
}
