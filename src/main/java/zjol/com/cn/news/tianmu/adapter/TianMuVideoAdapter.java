/*
 * Shows short-video articles in a RecyclerView with a load-more footer, and pages by the
 * sort_number of the last non-null item. resetData replaces the whole list: it cancels load-more
 * requests tagged with this adapter, sets the footer state, clears the duplicate-filter queue and
 * installs the filtered first page. onLoadMore cancels any refresh call held by the hosting
 * fragment before it asks for the next page. onLoadMoreSuccess filters out articles already seen
 * and appends the rest.
 */
package zjol.com.cn.news.tianmu.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ShortVideoBean;
import cn.com.jalvimex.biz.core.network.compatible.APICallManager;
import cn.com.jalvimex.biz.core.network.task.TianMuShortVideoListTask;
import cn.com.jalvimex.biz.core.utils.LimitQueue;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.LoadMoreListener;
import com.obribex.adapter.page.FooterLoadMoreV2;
import com.obribex.adapter.page.LoadMore;
import com.core.network.api.ApiCall;
import com.core.network.callback.ApiCallback;
import com.selrovel.core.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.list.holder.FashionItemHolder;
import zjol.com.cn.list.listeners.RefreshCallOwner;

public class TianMuVideoAdapter extends BaseRecyclerAdapter<ArticleBean> implements LoadMoreListener<ShortVideoBean> {
    private final FooterLoadMoreV2<ShortVideoBean> footerLoadMore;
    /**
     * Recently added articles, up to 60, used to drop duplicates. The constructor calls resetData,
     * which creates the queue, so it exists before any filtering.
     */
    private LimitQueue recentQueue;
    private ViewGroup recyclerParent;

    public TianMuVideoAdapter(ShortVideoBean videos, ViewGroup recyclerParent) {
        super(null);
        this.recyclerParent = recyclerParent;
        // recyclerParent must be a RecyclerView, or this cast throws ClassCastException.
        footerLoadMore = new FooterLoadMoreV2<>((RecyclerView) recyclerParent, this);
        setFooterLoadMore(footerLoadMore.itemView);
        resetData(videos);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new FashionItemHolder(parent, true);
    }

    @Override
    public void onLoadMore(ApiCallback<ShortVideoBean> loadMoreCall) {
        cancelRefreshCall();
        // Tagging the request with this adapter lets cancelLoadMore cancel it through
        // APICallManager. The cursor is null when the list is empty or holds only nulls.
        new TianMuShortVideoListTask(loadMoreCall).setTag(this).exe(getLastOneTag());
    }

    /**
     * 获取列表中最后一个非空数据的sort_number，没有返回null
     */
    private Long getLastOneTag() {
        // The search walks backward past null entries. For example, with [a, b, null] it returns
        // b's sort_number.
        int index = getDataSize() - 1;
        while (index >= 0) {
            ArticleBean data = getData(index);
            if (data != null) {
                return data.getSort_number();
            }
            index--;
        }
        return null;
    }

    /**
     * 取消RefreshCall
     */
    private void cancelRefreshCall() {
        Fragment fragment = BaseFragment.findAttachFragmentByView(recyclerParent);
        if (fragment instanceof RefreshCallOwner) {
            ApiCall refreshCall = ((RefreshCallOwner) fragment).getRefreshCall();
            if (refreshCall != null) {
                refreshCall.cancel();
            }
        }
    }

    /**
     * Footer state 2 marks the end and 0 allows more loads. The end is reached when there is no
     * bean, the list is null or empty, or has_more is false.
     */
    private boolean isEndOfList(ShortVideoBean data) {
        return data == null ||
                data.getArticle_list() == null ||
                data.getArticle_list().isEmpty() ||
                !data.isHas_more();
    }

    public void addData(List<ArticleBean> data) {
        addData(data, true);
    }

    /**
     * 过滤重复数据
     *
     * @param list 数据集合列表
     */
    public List<ArticleBean> filterNewArticles(List<ArticleBean> list) {
        List<ArticleBean> beans = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return beans;
        }
        // 从新增数据中过滤已加载的数据
        ArticleBean item;
        for (int i = 0; i < list.size(); i++) {
            item = list.get(i);
            // The queue is updated only after this scan, so an article that appears twice in the
            // same incoming list passes both times.
            if (!recentQueue.hasElement(item)) {
                beans.add(item);
            }
        }
        // 保存已添加数据
        for (int i = 0; i < beans.size(); i++) {
            recentQueue.offer(beans.get(i));
        }
        return beans;
    }

    @Override
    public void onLoadMoreSuccess(ShortVideoBean data, LoadMore loadMore) {
        // The footer state is set before the data is checked, so a null response still marks the
        // end of the list.
        loadMore.setState(isEndOfList(data) ? 2 : 0);
        if (data != null) {
            // 过滤重复数据
            data.setArticle_list(filterNewArticles(data.getArticle_list()));
            addData(data.getArticle_list());
        }
    }

    public void cancelLoadMore() {
        APICallManager.get().cancel(this);
    }

    public void resetData(ShortVideoBean data) {
        // Cancels any in-flight load-more, so a page requested for the old data can't be appended
        // to the new list.
        cancelLoadMore();
        footerLoadMore.setState(isEndOfList(data) ? 2 : 0);
        if (recentQueue == null) {
            recentQueue = new LimitQueue(60);
        } else {
            recentQueue.clear();
        }
        // Null data passes null to setData, which replaces the current list.
        setData(data != null ? filterNewArticles(data.getArticle_list()) : null);
    }
}
