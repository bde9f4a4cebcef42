/*
 * Shows search results as a paged list of articles. An article with at least one picture gets a
 * text-with-image row, and every other item gets a text-only row. The constructor and
 * updateResults both load the first batch, mark each article as an outer article, reset the footer
 * state and cancel any request tagged with this adapter. onLoadMore then asks for the next batch,
 * using the current item count as the offset, and onLoadMoreSuccess appends it. searchWord is
 * shared by the reset path and the paging path, so a new keyword has to go through updateResults.
 */
package com.selrovel.daily.search.result.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.network.compatible.APICallManager;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.LoadMoreListener;
import com.obribex.adapter.page.FooterLoadMoreV2;
import com.obribex.adapter.page.LoadMore;
import com.core.network.callback.ApiCallback;
import com.selrovel.daily.search.result.holder.AINewsTextHolder;
import com.selrovel.daily.search.result.holder.AINewsTextImageHolder;
import com.selrovel.daily.search.result.model.SearchResponse;
import com.selrovel.daily.search.result.task.SearchOuterArticleTask;

import java.util.ArrayList;
import java.util.List;

public class SearchAIAdapter extends BaseRecyclerAdapter
        implements LoadMoreListener<SearchResponse> {
    private final FooterLoadMoreV2<SearchResponse> footerLoadMore;
    private String searchWord;

    public SearchAIAdapter(RecyclerView recyclerView, SearchResponse response, String keyword) {
        super(null);
        this.searchWord = keyword;
        this.footerLoadMore = new FooterLoadMoreV2<>(recyclerView, this);
        setFooterLoadMore(footerLoadMore.itemView);
        updateResults(response, keyword);
    }

    /**
     * A null response, a missing or empty article list, or has_more set to false each count as the
     * end of results, and any of them picks footer state 2 instead of 0.
     */
    private boolean isNoMore(SearchResponse data) {
        return data == null || data.article_list == null || data.article_list.isEmpty() || !data.has_more;
    }

    /**
     * Cancels every call registered with this adapter as its tag, which is why onLoadMore tags its
     * task with this.
     */
    public void cancelLoadMore() {
        APICallManager.get().cancel(this);
    }

    @Override
    public void onLoadMore(ApiCallback<SearchResponse> callback) {
        SearchOuterArticleTask task = new SearchOuterArticleTask(callback);
        task.setTag(this);
        // The offset is the number of items already held, so with 20 articles shown the next
        // request starts at 20.
        task.exe(searchWord, getDataSize());
    }

    @Override
    public int getAbsItemViewType(int position) {
        Object data = getData(position);
        if (data instanceof ArticleBean) {
            ArticleBean bean = (ArticleBean) data;
            List<String> pics = bean.getList_pics();
            // Only an ArticleBean with a non-null, non-empty picture list gets type 2. Other data,
            // and articles without pictures, fall to type 1, which onAbsCreateViewHolder maps to
            // the text-only holder.
            if (pics != null && !pics.isEmpty()) {
                return 2;
            }
        }
        return 1;
    }

    @Override
    public void onLoadMoreSuccess(SearchResponse response, LoadMore loadMore) {
        loadMore.setState(isNoMore(response) ? 2 : 0);
        if (response != null && response.article_list != null && !response.article_list.isEmpty()) {
            for (ArticleBean bean : response.article_list) {
                bean.setOutArticle(true);
            }
            addData(response.article_list, true);
        }
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2: {
                return new AINewsTextImageHolder(parent);
            }
            default: {
                return new AINewsTextHolder(parent);
            }
        }
    }

    public void updateResults(SearchResponse response, String keyword) {
        this.searchWord = keyword;
        // The footer state is set before the list changes. It is set even when the response is
        // empty.
        this.footerLoadMore.setState(isNoMore(response) ? 2 : 0);

        // Cancelling here keeps a late load-more reply for the previous keyword from being
        // appended to the new list.
        cancelLoadMore();
        if (response != null && response.article_list != null && !response.article_list.isEmpty()) {
            for (ArticleBean bean : response.article_list) {
                bean.setOutArticle(true);
            }
            setData(response.article_list);
        } else {
            // An empty list still replaces the old results, so a search that finds nothing clears
            // the screen.
            setData(new ArrayList<>());
        }
    }
}
