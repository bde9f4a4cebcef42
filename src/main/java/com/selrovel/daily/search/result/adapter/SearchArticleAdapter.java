/*
 * Lists article search results for one article type and section, with up to three recommendation
 * cards placed among the articles. updateData stores the query, sets the footer state, cancels
 * pending tagged calls and replaces the list. It then inserts a service card, a short-video card
 * and an account card, and counts each one in recommendCount. onLoadMore subtracts that count from
 * the item total, so the offset counts only articles, and it sends back the timeStamp from the
 * latest response. Types 5 and 12 get the same per-article adjustments on reset and on every
 * appended page.
 */
package com.selrovel.daily.search.result.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.network.compatible.APICallManager;
import cn.torvavel.news.listen.utils.AudioPlayerCompat;

import com.obribex.adapter.LoadMoreListener;
import com.obribex.adapter.page.FooterLoadMoreV2;
import com.obribex.adapter.page.LoadMore;
import com.core.network.callback.ApiCallback;
import com.selrovel.daily.search.result.model.SearchResponse;
import com.selrovel.daily.search.result.model.SearchServiceResponse;
import com.selrovel.daily.search.result.task.SearchArticleTask;

import java.util.ArrayList;

import zjol.com.cn.list.bean.search.SearchRecommendShortVideoBean;
import zjol.com.cn.list.bean.search.SearchRecommendUserBean;

public class SearchArticleAdapter extends SearchBaseAdapter
        implements LoadMoreListener<SearchResponse> {

    private final FooterLoadMoreV2<SearchResponse> footerLoadMore;
    private String searchWord;
    /**
     * 推荐的条数
     */
    private int recommendCount;
    int sectionId;
    /**
     * Copied from every non-null response and sent with the next page request; a null page leaves
     * the previous value in place.
     */
    private Long timeStamp;
    int articleType; // 文章类型

    public SearchArticleAdapter(SearchResponse response, RecyclerView recyclerView, String word, int section, int type) {
        super(null);
        footerLoadMore = new FooterLoadMoreV2<>(recyclerView, this);
        setFooterLoadMore(footerLoadMore.itemView);
        updateData(response, word, section, type);

    }

    /**
     * Positions are taken after the earlier inserts and are clamped to the list size. Example:
     * with 5 articles and all three cards, the service card goes to index 0 (size 6), the video
     * card to index 2 (size 7), and the account card to min(7, 8) = 7, which appends it at the
     * end.
     */
    private void insertRecommendations(SearchResponse response) {
        if (response == null) {
            return;
        }

        // Creates the backing list when it is absent, so cards can still be shown for a response
        // with no articles.
        if (datas == null) {
            datas = new ArrayList<>();
        }

        if (response.related_service_list != null && !response.related_service_list.isEmpty()) {
            SearchServiceResponse bean = new SearchServiceResponse();
            bean.setServices(response.related_service_list);
            datas.add(0, bean);
            recommendCount++;
        }

        SearchRecommendShortVideoBean videoBean = response.getShort_video_list();
        if (videoBean != null && videoBean.getElements() != null && !videoBean.getElements().isEmpty()) {
            datas.add(Math.min(datas.size(), 2), videoBean);
            recommendCount++;
        }

        SearchRecommendUserBean userBean = response.getCommon_account_list();
        if (userBean != null && userBean.getElements() != null && !userBean.getElements().isEmpty()) {
            datas.add(Math.min(datas.size(), 8), userBean);
            recommendCount++;
        }
    }

    private boolean isNoMore(SearchResponse data) {
        return data == null || data.article_list == null || data.article_list.isEmpty() || !data.has_more;
    }

    public void cancelLoadMore() {
        APICallManager.get().cancel(this);
    }

    @Override
    public void onLoadMoreSuccess(SearchResponse response, LoadMore loadMore) {
        loadMore.setState(isNoMore(response) ? 2 : 0);
        if (response != null && response.article_list != null && !response.article_list.isEmpty()) {
            AudioPlayerCompat.appendPlayable(getData(), response.article_list);
            // These adjustments repeat the ones in updateData, so appended pages match the first
            // page.
            if (articleType == 5) {
                for (ArticleBean dataBean : response.article_list) {
                    dataBean.setNeedHighLightTitle(false);
                }
            }
            if (articleType == 12) {
                for (ArticleBean dataBean : response.article_list) {
                    dataBean.setUser_page_type(11);
                }
            }
            addData(response.article_list, true);
        }
        if (response != null) {
            // Stored after the page is appended; the next onLoadMore call reads it.
            timeStamp = response.time_stamp;
        }
    }

    @Override
    public void onLoadMore(ApiCallback<SearchResponse> callback) {
        // Example: 20 articles plus 2 recommendation cards make 22 items, so the value sent is 20.
        int page = getDataSize() - recommendCount;
        SearchArticleTask searchCompositeTask = new SearchArticleTask(callback);
        searchCompositeTask
                .setTag(this)
                .exe(searchWord, articleType, sectionId, page, timeStamp);
    }

    public void updateData(SearchResponse response, String word, int section, int type) {
        // 缓存查询条件
        this.searchWord = word;
        this.sectionId = section;
        this.articleType = type;
        // 更新加载更多的状态
        footerLoadMore.setState(isNoMore(response) ? 2 : 0);
        // 取消可能存在的执行中的加载更多
        cancelLoadMore();
        // 处理新数据
        if (response != null && response.article_list != null && !response.article_list.isEmpty()) {
            if (articleType == 5) {
                for (ArticleBean dataBean : response.article_list) {
                    dataBean.setNeedHighLightTitle(false);
                }
            }
            if (articleType == 12) {
                for (ArticleBean dataBean : response.article_list) {
                    dataBean.setUser_page_type(11);
                }
            }
        }
        // 更新新的 article_list
        setData(response != null ? response.article_list : null);
        // 旧的推荐数据已随 setData 替换
        recommendCount = 0;
        // 在处理新的推荐数据
        insertRecommendations(response);
        // Read by the next onLoadMore request.
        if (response != null) {
            timeStamp = response.time_stamp;
        }
    }
}
