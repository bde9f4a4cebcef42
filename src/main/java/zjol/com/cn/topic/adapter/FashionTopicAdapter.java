/*
 * Shows user-posted topics in a paged RecyclerView list whose footer asks for more pages. The
 * constructor and reset load a first page, onLoadMore requests the next one, and onLoadMoreSuccess
 * appends it. Both paths go through newTopics, which filters each page against recentTopics. The
 * same queue supplies the next page's cursor, the sort number of its last item. Requests are
 * tagged with the adapter, so cancelLoadMore can drop them.
 */
package zjol.com.cn.topic.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.TopicElementsBean;
import cn.com.jalvimex.biz.core.network.compatible.APICallManager;

import com.core.network.callback.ApiCallback;
import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.LoadMoreListener;
import com.obribex.adapter.page.FooterLoadMoreV2;
import com.obribex.adapter.page.LoadMore;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.topic.bean.UGCTopicListBean;
import zjol.com.cn.topic.holder.NewsHorizontalTopicHolder;
import zjol.com.cn.topic.other.TopicLimitQueue;
import zjol.com.cn.topic.task.UGCTopicListTask;

/**
 * The UGC topic list with load more. Each page asks for topics after the sort number of the last
 * one loaded; topics already among the recent ones are dropped.
 */
public class FashionTopicAdapter extends BaseRecyclerAdapter<TopicElementsBean> implements LoadMoreListener<UGCTopicListBean> {

    private final FooterLoadMoreV2<UGCTopicListBean> footerLoadMore;
    /**
     * Shared by the duplicate filter in newTopics and the cursor in onLoadMore, so clearing it
     * resets both.
     */
    private final TopicLimitQueue recentTopics = new TopicLimitQueue(60);

    public FashionTopicAdapter(UGCTopicListBean data, RecyclerView recyclerView) {
        super(null);
        // The footer has to exist before reset runs, because reset sets its state.
        footerLoadMore = new FooterLoadMoreV2<>(recyclerView, this);
        setFooterLoadMore(footerLoadMore.itemView);
        reset(data);
    }

    /** Replaces the list with the first page. */
    public void reset(UGCTopicListBean data) {
        // Cancelling first keeps a page still in flight for the old list from being appended to
        // the new one.
        cancelLoadMore();
        // Cleared before newTopics runs, so topics from the old list don't filter out the fresh
        // first page.
        recentTopics.clear();
        // State 2 for null data or has_more false, otherwise 0, the same rule onLoadMoreSuccess
        // applies to later pages.
        footerLoadMore.setState(isLastPage(data) ? 2 : 0);
        setData(newTopics(data));
    }

    public void cancelLoadMore() {
        APICallManager.get().cancel(this);
    }

    private static boolean isLastPage(UGCTopicListBean data) {
        return data == null || !data.isHas_more();
    }

    private List<TopicElementsBean> newTopics(UGCTopicListBean data) {
        List<TopicElementsBean> result = new ArrayList<>();
        // Null data or a null element list gives an empty list, and recentTopics is left
        // untouched.
        if (data == null || data.getElements() == null) {
            return result;
        }
        for (TopicElementsBean bean : data.getElements()) {
            // Null entries and topics already in recentTopics are skipped. Each kept topic is
            // enqueued before the next check, so repeats within one page are dropped too: a page
            // A, B, A where A was loaded earlier yields just B.
            if (bean != null && !recentTopics.contains(bean)) {
                recentTopics.enqueue(bean);
                result.add(bean);
            }
        }
        return result;
    }

    @Override
    public void onLoadMore(ApiCallback<UGCTopicListBean> callback) {
        UGCTopicListTask task = new UGCTopicListTask(callback);
        task.setTag(this);
        // With nothing tracked yet the cursor is null and the request starts from the top;
        // otherwise it is the sort number of recentTopics' last item.
        task.exe(recentTopics.size() == 0 ? null : recentTopics.getLastItem().getSort_number());
    }

    @Override
    public void onLoadMoreSuccess(UGCTopicListBean data, LoadMore loadMore) {
        loadMore.setState(isLastPage(data) ? 2 : 0);
        List<TopicElementsBean> topics = newTopics(data);
        // A page whose topics were all seen before still updates the footer state, but adds
        // nothing to the list.
        addData(topics, true);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsHorizontalTopicHolder(parent);
    }
}
