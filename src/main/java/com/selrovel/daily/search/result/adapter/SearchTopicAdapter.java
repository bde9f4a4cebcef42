/*
 * Shows topic search results as a paged list, one topic description row per item. updateData
 * stores the keyword and category, sets the footer state, cancels calls tagged with this adapter
 * and replaces the list. onLoadMore requests more topics using the item count as the offset, and
 * onLoadMoreSuccess appends non-empty pages.
 */
package com.selrovel.daily.search.result.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.TopicLabelBean;
import cn.com.jalvimex.biz.core.model.TopicLabelListBean;
import cn.com.jalvimex.biz.core.network.compatible.APICallManager;
import cn.com.jalvimex.biz.core.network.task.SearchTopicListTask;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.LoadMoreListener;
import com.obribex.adapter.page.FooterLoadMoreV2;
import com.obribex.adapter.page.LoadMore;
import com.core.network.callback.ApiCallback;

import zjol.com.cn.list.holder.TopicDescribeHolder;

public class SearchTopicAdapter extends BaseRecyclerAdapter<TopicLabelBean>
        implements LoadMoreListener<TopicLabelListBean>{
    private final FooterLoadMoreV2<TopicLabelListBean> footerLoadMore;
    private String searchWord;
    private int category;

    public SearchTopicAdapter(TopicLabelListBean tab, RecyclerView recyclerView, String word, int type) {
        super(null);
        this.footerLoadMore = new FooterLoadMoreV2<>(recyclerView, this);
        setFooterLoadMore(footerLoadMore.itemView);
        updateData(tab,word,type);
    }

    private boolean isNoMore(TopicLabelListBean data) {
        // has_more is compared through Boolean.TRUE.equals, so a null has_more counts as no more
        // instead of failing on unboxing.
        return data == null || data.getElements() == null || data.getElements().isEmpty() || !Boolean.TRUE.equals(data.getHas_more());
    }


    public void cancelLoadMore() {
        APICallManager.get().cancel(this);
    }

    @Override
    public void onLoadMoreSuccess(TopicLabelListBean response, LoadMore loadMore) {
        // The footer state is set before the page is appended, even when the page is empty.
        loadMore.setState(isNoMore(response) ? 2 : 0);
        if (response != null && response.getElements() != null && !response.getElements().isEmpty()) {
            addData(response.getElements(), true);
        }
    }

    public void updateData(TopicLabelListBean response, String keywords, int category){
        this.searchWord = keywords;
        this.category = category;
        // 更新加载更多的状态
        this.footerLoadMore.setState(isNoMore(response) ? 2 : 0);
        // 取消可能存在的执行中的加载更多
        cancelLoadMore();
        // 设置数据
        setData(response != null ? response.getElements() : null);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopicDescribeHolder(parent);
    }

    @Override
    public void onLoadMore(ApiCallback<TopicLabelListBean> callback) {
        // The offset equals the item count, for example 10 topics held gives 10.
        int page = getDataSize();
        SearchTopicListTask topicListTask = new SearchTopicListTask(callback);
        // The tag lets cancelLoadMore drop this request when updateData starts a new search.
        topicListTask
                .setTag(this)
                .exe(searchWord, category, null, 1, page);
    }
}
