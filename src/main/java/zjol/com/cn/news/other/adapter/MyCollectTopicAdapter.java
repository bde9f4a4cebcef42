/*
 * Backs the collected-topic list with TopicLabelBean rows drawn by TopicDescribeHolder and a
 * FooterLoadMoreV2 footer for paging. Every page, whether set by resetData or appended by
 * onLoadMoreSuccess, first passes through markFollowed, which sets followed to true on each of its
 * items. onLoadMore asks MyCollectTopicListTask, tagged with this adapter, for the page after the
 * last non-null row's sort number.
 */
package zjol.com.cn.news.other.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.TopicLabelBean;
import cn.com.jalvimex.biz.core.network.compatible.APICallManager;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.LoadMoreListener;
import com.obribex.adapter.page.FooterLoadMoreV2;
import com.obribex.adapter.page.LoadMore;
import com.core.network.callback.ApiCallback;

import java.util.List;

import zjol.com.cn.list.holder.TopicDescribeHolder;
import zjol.com.cn.news.home.bean.DataTopicList;
import zjol.com.cn.news.other.task.MyCollectTopicListTask;

/**
 * 专题列表适配器
 *
 */
public class MyCollectTopicAdapter extends BaseRecyclerAdapter<TopicLabelBean> implements LoadMoreListener<DataTopicList> {
    private final FooterLoadMoreV2<DataTopicList> footerLoadMore;

    public MyCollectTopicAdapter(DataTopicList data, ViewGroup parent) {
        super(null);
        footerLoadMore = new FooterLoadMoreV2<>((RecyclerView) parent, this);

        // 设置footer加载更多view
        setFooterLoadMore(footerLoadMore.itemView);
        // 重置数据
        resetData(data);
    }

    public void cancelLoadMore() {
        APICallManager.get().cancel(this);
    }

    /**
     * 重置数据
     *
     * @param data 新一页的数据
     */
    public void resetData(DataTopicList data) {
        cancelLoadMore();
        // Footer state is 2 when the page is null, empty or has_more is false, and 0 otherwise.
        footerLoadMore.setState(isEmptyOrNoMore(data) ? 2 : 0);
        // Items are marked before setData, so the list handed over already carries followed true.
        markFollowed(data);
        setData(data != null ? data.getCollection_list() : null);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopicDescribeHolder(parent);
    }

    /**
     * Walks backward past null rows; with 4 rows where the last is null, index 2's sort number is
     * returned, and an empty list gives null.
     */
    private Long getLastOneTag() {
        int dataSize = getDataSize();
        if (dataSize > 0) {
            int i = 1;
            int end = dataSize - i;
            while (end >= 0) {
                TopicLabelBean item = getData(end);
                if (item != null) {
                    return item.getSort_number();
                }
                i++;
                end = dataSize - i;
            }
        }
        return null;
    }

    @Override
    public void onLoadMore(ApiCallback<DataTopicList> callback) {
        new MyCollectTopicListTask(callback).setTag(this).exe(getLastOneTag());
    }

    @Override
    public void onLoadMoreSuccess(DataTopicList rsp, LoadMore loadMore) {
        footerLoadMore.setState(isEmptyOrNoMore(rsp) ? 2 : 0);
        if (rsp != null) {
            markFollowed(rsp);

            // start counts rows before the footer, taken before adding, e.g. 8 rows and 1 footer
            // give 8; after 4 more the notified count is 13-1-8 = 4.
            int start = getItemCount() - getFooterCount();
            addData(rsp.getCollection_list(), false);
            notifyItemRangeInserted(start, getItemCount() - getFooterCount() - start);
        }
    }

    private boolean isEmptyOrNoMore(DataTopicList data) {
        return data == null || data.getCollection_list() == null || data.getCollection_list().isEmpty()
                || !data.isHas_more();
    }

    private void markFollowed(DataTopicList data) {
        // A null page or a null list is left alone; otherwise each item's followed flag is set on
        // the response objects themselves.
        if (data != null && data.getCollection_list() != null) {
            for (int i = 0; i < data.getCollection_list().size(); i++) {
                data.getCollection_list().get(i).setFollowed(true);
            }
        }
    }

    public void addData(List<TopicLabelBean> data) {
        // Delegates with true, whereas onLoadMoreSuccess passes false and notifies the inserted
        // range itself.
        addData(data, true);
    }
}
