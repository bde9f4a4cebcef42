/*
 * Feeds a community recommendation list into a RecyclerView with a paging footer. reset fills the
 * list from cached data and clears all paging state. onLoadMore sends a CommunityListTask carrying
 * four things: the last sort number, the count of loaded articles, the sort type and a summary of
 * how many items of each ref type have been shown. onLoadMoreSuccess appends the converted page.
 * convertArticles serves both paths: it unwraps or filters recommendation widgets, drops articles
 * already held in the recent-article queue and updates the per-type counts. Load-more tasks are
 * tagged with the adapter so they can be cancelled, and a pending refresh of the host fragment is
 * cancelled before each one.
 */
package zjol.com.cn.fashion.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.model.type.RefType;
import cn.com.jalvimex.biz.core.network.compatible.APICallManager;
import cn.com.jalvimex.biz.core.utils.LimitQueue;

import com.obribex.adapter.LoadMoreListener;
import com.obribex.adapter.page.FooterLoadMoreV2;
import com.obribex.adapter.page.LoadMore;
import com.core.network.api.ApiCall;
import com.core.network.callback.ApiCallback;
import com.selrovel.core.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zjol.com.cn.fashion.bean.CommunityListDataBean;
import zjol.com.cn.fashion.task.CommunityListTask;
import zjol.com.cn.list.adapter.CommunityBaseAdapter;
import zjol.com.cn.list.listeners.RefreshCallOwner;

/**
 * @Describe 嘉友圈-推荐
 */
public class CommunityRecommendAdapter extends CommunityBaseAdapter implements LoadMoreListener<CommunityListDataBean> {

    /**
     * Counts of shown items keyed by widget ref type. Key 0 counts articles whose doc type is
     * above 1 and whose fixed number is positive. reset clears the map, and each load-more request
     * sends it.
     */
    private final Map<Integer, Integer> countByRefType = new HashMap<>();
    /**
     * Type codes of every RefType value; a recommendation widget whose ref type is not in this
     * list is dropped.
     */
    private final List<Integer> refTypes;
    private final FooterLoadMoreV2<CommunityListDataBean> footerLoadMore;

    /**
     * Must be a RecyclerView, since the constructor casts it; it is also used to find the hosting
     * fragment.
     */
    private final ViewGroup recyclerView;

    /**
     * Sort number of the last non-null article of the newest page, used as the cursor for the next
     * request; null until a page with an article arrives.
     */
    private Long lastSortNumber;

    //数据加载出来的 篇数
    private int loadedCount;

    private int sortType = 1;

    /**
     * Recently shown articles: convertArticles skips any article already here and offers every
     * kept article to it. It is created with 60 on the first reset and cleared on later ones.
     */
    private LimitQueue recentArticles;

    /**
     * reset runs last because it needs footerLoadMore and refTypes to exist; with null cacheData
     * no data is set and the footer goes to state 0.
     */
    public CommunityRecommendAdapter(CommunityListDataBean cacheData, ViewGroup recyclerView, int sortType) {
        super(null);
        this.recyclerView = recyclerView;
        footerLoadMore = new FooterLoadMoreV2<>(((RecyclerView) recyclerView), this);
        setFooterLoadMore(footerLoadMore.itemView);

        refTypes = new ArrayList<>();

        for (RefType refType : RefType.values()) {
            refTypes.add(refType.getType());
        }

        reset(cacheData, sortType);
    }

    /**
     * Finds the fragment hosting the list; if it implements RefreshCallOwner and holds a pending
     * refresh call, that call is cancelled.
     */
    private void cancelRefreshCall() {
        androidx.fragment.app.Fragment fg = BaseFragment.findAttachFragmentByView(recyclerView);
        if (fg instanceof RefreshCallOwner) {
            ApiCall refreshCall = ((RefreshCallOwner) fg).getRefreshCall();
            if (refreshCall != null) {
                refreshCall.cancel();
            }
        }
    }

    /**
     * Scans from the end so a trailing null entry is skipped; with a null or empty list
     * lastSortNumber keeps its previous value.
     */
    private void updateLastSortNumber(CommunityListDataBean data) {
        if (data == null || data.getArticle_list() == null || data.getArticle_list().isEmpty()) {
            return;
        }
        for (int i = data.getArticle_list().size() - 1; i >= 0; i--) {
            ArticleBean articleBean = data.getArticle_list().get(i);
            if(articleBean != null){
                lastSortNumber = articleBean.getSort_number();
                break;
            }
        }
    }

    /**
     * Cancels any request registered under this adapter, which is the tag onLoadMore puts on its
     * task.
     */
    public void cancelLoadMore() {
        APICallManager.get().cancel(CommunityRecommendAdapter.this);
    }

    /**
     * Needs recentArticles to exist, which reset ensures before its own call. Each non-null
     * article gets user page type 5 first. A single-community widget with articles is replaced by
     * its first article, marked type 4, and other widgets are kept only if isValid(true) passes.
     * Every widget with a listed ref type raises that type's count, even when nothing is added.
     */
    public List<Object> convertArticles(List<ArticleBean> data) {
        List<Object> result = new ArrayList<>();
        if(data == null || data.size() == 0){
            return result;
        }

        for (int i = 0; i < data.size(); i++) {
            ArticleBean articleBean = data.get(i);
            if(articleBean == null){
                continue;
            }

            articleBean.setUser_page_type(5);
            int docType = articleBean.getDoc_type();

            if (docType == DocType.LIST_RECOMMEND) {
                if (articleBean.getRecommend_widget() != null && refTypes.contains(articleBean.getRecommend_widget().getRef_type())) {
                    ProposalRecommendBean recommendWidgetBean = articleBean.getRecommend_widget();
                    if (countByRefType.containsKey(recommendWidgetBean.getRef_type())) {
                        countByRefType.put(recommendWidgetBean.getRef_type(), countByRefType.get(recommendWidgetBean.getRef_type()) + 1);
                    } else {
                        countByRefType.put(recommendWidgetBean.getRef_type(), 1);
                    }
                    if (recommendWidgetBean.getRef_type() == RefType.RECOMMEND_SINGLE_COMMUNITY.getType() && recommendWidgetBean.getArticles() != null && !recommendWidgetBean.getArticles().isEmpty()) {
                        ArticleBean single = recommendWidgetBean.getArticles().get(0);
                        single.setUser_page_type(4);
                        result.add(single);
                    } else {
                        if (articleBean.getRecommend_widget().isValid(true)) {
                            result.add(articleBean.getRecommend_widget());
                        }
                    }
                }

            } else {
                // Only non-widget articles are checked against the queue; an unwrapped single
                // article skips this check but is still offered to the queue below.
                if (!recentArticles.hasElement(articleBean)) {
                    result.add(articleBean);

                    if (articleBean.getDoc_type() > 1 && articleBean.getFixed_number() > 0) {
                        if (countByRefType.containsKey(0)) {
                            countByRefType.put(0, countByRefType.get(0) + 1);
                        } else {
                            countByRefType.put(0, 1);
                        }
                    }
                }
            }
        }

        // The queue is filled only after the loop, so two equal articles within one page both pass
        // the check above.
        for (int i = 0; i < result.size(); i++) {
            Object o = result.get(i);
            if (o instanceof ArticleBean) {
                recentArticles.offer((ArticleBean) o);
            }
        }

        return result;
    }

    /**
     * A null bean is not treated as the last page, so the footer stays at state 0.
     */
    protected boolean isLastPage(CommunityListDataBean bean) {
        return bean != null && !bean.isHas_more();
    }

    /**
     * loadedCount grows by the raw page size, including null and duplicate entries that
     * convertArticles later drops. The footer state is set before the null check so it changes
     * even when no data arrives. Example: with 10 rows plus one footer, oldSize is 10; appending 5
     * items makes newSize 15, so rows 10 to 14 are reported as inserted.
     */
    @Override
    public void onLoadMoreSuccess(CommunityListDataBean data, LoadMore loadMore) {
        if (data != null && data.getArticle_list() != null) {
            loadedCount += data.getArticle_list().size();
        }

        updateLastSortNumber(data);

        loadMore.setState(isLastPage(data) ? 2 : 0);

        if (data == null) {
            return;
        }

        List<Object> articleBeans = convertArticles(data.getArticle_list());

        int oldSize = getItemCount() - getFooterCount();
        addData(articleBeans, false);

        int newSize = getItemCount() - getFooterCount();
        notifyItemRangeInserted(oldSize, newSize - oldSize);
    }

    /**
     * Cancels pending load-more calls, then rebuilds paging state from the cache. loadedCount
     * becomes the cache list size. lastSortNumber restarts from null, so a cache without articles
     * leaves no stale cursor. The counts and the recent queue are emptied before convertArticles
     * refills them. With null cacheData the adapter's current data is not replaced.
     */
    public void reset(CommunityListDataBean cacheData, int sortType) {
        this.sortType = sortType;
        countByRefType.clear();
        cancelLoadMore();
        if (cacheData != null && cacheData.getArticle_list() != null) {
            loadedCount = cacheData.getArticle_list().size();
        } else {
            loadedCount = 0;
        }

        lastSortNumber = null;
        updateLastSortNumber(cacheData);

        footerLoadMore.setState(isLastPage(cacheData) ? 2 : 0);

        if (recentArticles == null) {
            recentArticles = new LimitQueue(60);
        } else {
            recentArticles.clear();
        }

        if (cacheData != null) {
            setData(convertArticles(cacheData.getArticle_list()));
        }
    }

    /**
     * Counts are sent as key:value pairs joined by commas, with the trailing comma cut off by
     * substring. For example, counts {0:2, 3:1} give "0:2,3:1", in HashMap iteration order. With
     * no counts, null is sent.
     */
    @Override
    public void onLoadMore(ApiCallback<CommunityListDataBean> callback) {
        //加载更多的时候, 取消掉下拉刷新请求，保证他们互斥
        cancelRefreshCall();
        StringBuilder sb = null;
        if (countByRefType != null && !countByRefType.isEmpty()) {
            sb = new StringBuilder();
            for (Map.Entry<Integer, Integer> entry : countByRefType.entrySet()) {
                sb.append(entry.getKey()).append(":").append(entry.getValue()).append(",");
            }
        }

        CommunityListTask communityListTask = new CommunityListTask(callback);
        communityListTask.setTag(CommunityRecommendAdapter.this);
        communityListTask.exe(lastSortNumber, loadedCount, sortType, sb == null ? null : sb.substring(0, sb.length() - 1));
    }

    /**
     * Only affects the next onLoadMore request; reset also overwrites it.
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
    }
}
