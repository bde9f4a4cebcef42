/*
 * Shows search-result articles in a RecyclerView with a load-more footer, building every row as a
 * FashionItemHolder. bindData installs a first page and resets keyword, search type and time
 * stamp. onLoadMore then requests the next page, starting at the current item count, and
 * onLoadMoreSuccess appends it and keeps the returned time stamp for the following request. Page
 * requests are tagged with this adapter so that cancelLoadMore can drop them through
 * APICallManager.
 */
package com.selrovel.daily.search.result.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.network.compatible.APICallManager;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.LoadMoreListener;
import com.obribex.adapter.page.FooterLoadMoreV2;
import com.obribex.adapter.page.LoadMore;
import com.core.network.api.ApiCall;
import com.core.network.callback.ApiCallback;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.daily.search.result.model.SearchResponse;
import com.selrovel.daily.search.result.task.SearchArticleTask;

import zjol.com.cn.list.holder.FashionItemHolder;
import zjol.com.cn.list.listeners.RefreshCallOwner;

public class SearchUGCArticleAdapter extends BaseRecyclerAdapter<ArticleBean> implements LoadMoreListener<SearchResponse> {
    /**
     * Built against the same RecyclerView with this adapter as listener; its state is set to 2
     * when isNoMore holds and to 0 otherwise.
     */
    private final FooterLoadMoreV2<SearchResponse> footerLoadMore;
    private String keyword;
    /**
     * Time stamp of the latest response, null until one arrives; it is passed with every page
     * request.
     */
    private Long timeStamp;
    int searchType;
    private ViewGroup recyclerView;

    public SearchUGCArticleAdapter(SearchResponse data, RecyclerView recyclerView, int searchType, String keyword) {
        super(null);
        this.recyclerView = recyclerView;
        // The footer must exist before bindData runs, because bindData sets its state.
        footerLoadMore = new FooterLoadMoreV2<>(recyclerView, this);
        setFooterLoadMore(footerLoadMore.itemView);
        bindData(data, searchType, keyword);
    }

    /**
     * 取消搜索
     */
    private void cancelPendingCall() {
        // Only a hosting fragment that implements RefreshCallOwner has its pending refresh call
        // cancelled before a page is requested; any other host is left alone.
        Fragment fragment = BaseFragment.findAttachFragmentByView(recyclerView);
        if (fragment instanceof RefreshCallOwner) {
            ApiCall call = ((RefreshCallOwner) fragment).getRefreshCall();
            if (null != call) {
                call.cancel();
            }
        }
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    //判断是否是最后一页
    private boolean isNoMore(SearchResponse data) {
        // A null response, a null or empty list, or has_more false all count as the last page;
        // three articles with has_more false still end paging.
        return data == null || data.article_list == null || data.article_list.size() == 0 || !data.has_more;
    }

    /**
     * 取消搜索
     */
    public void cancelLoadMore() {
        APICallManager.get().cancel(this);
    }

    @Override
    public void onLoadMore(ApiCallback<SearchResponse> callback) {
        cancelPendingCall();
        // The offset is the number of loaded items, so with 20 rows shown the next request starts
        // at 20.
        int position = getDataSize();
        new SearchArticleTask(callback)
                .setTag(this)
                .exe(keyword, searchType, 0, position, timeStamp);
    }

    @Override
    public void onLoadMoreSuccess(SearchResponse data, LoadMore loadMore) {
        // The footer state is set before the null check, so a null response still marks paging as
        // finished.
        loadMore.setState(isNoMore(data) ? 2 : 0);
        if (data != null) {
            timeStamp = data.time_stamp;
            // Appends to the rows already shown instead of replacing them.
            addData(data.article_list, true);
        }
    }

    public void bindData(SearchResponse data, int searchType, String keyword) {
        this.searchType = searchType;
        this.keyword = keyword;
        // Resets the stamp to the new response's, so later pages continue this result set and not
        // an earlier one.
        timeStamp = data != null ? data.time_stamp : null;
        footerLoadMore.setState(isNoMore(data) ? 2 : 0);
        // Drops load-more requests still pending for the previous keyword so a late page cannot be
        // appended to the new list.
        cancelLoadMore();
        setData(data != null ? data.article_list : null);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new FashionItemHolder(parent, true);
    }


}
