/*
 * Backs the collected-audio list with ArticleBean rows drawn by CollectAudioItemHolder and a
 * FooterLoadMoreV2 footer that fetches further pages. The constructor installs the footer and then
 * passes the first page to resetData. onLoadMore asks MyCollectAudioListTask for the page after
 * the sort number of the last non-null row, and onLoadMoreSuccess appends the reply and notifies
 * only the inserted range.
 */
package zjol.com.cn.news.other.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.network.compatible.APICallManager;
import cn.torvavel.news.listen.utils.AudioPlayerCompat;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.LoadMoreListener;
import com.obribex.adapter.page.FooterLoadMoreV2;
import com.obribex.adapter.page.LoadMore;
import com.core.network.callback.ApiCallback;

import zjol.com.cn.news.home.bean.DataAudioList;
import zjol.com.cn.news.other.holder.CollectAudioItemHolder;
import zjol.com.cn.news.other.task.MyCollectAudioListTask;

/**
 * 我的收藏的音频列表适配器
 *
 */
public class MyCollectAudioAdapter extends BaseRecyclerAdapter<ArticleBean> implements LoadMoreListener<DataAudioList> {
    private final FooterLoadMoreV2<DataAudioList> footerLoadMore;

    public MyCollectAudioAdapter(DataAudioList data, ViewGroup parent) {
        super(null);
        footerLoadMore = new FooterLoadMoreV2<>((RecyclerView) parent, this);

        // 设置footer加载更多view
        setFooterLoadMore(footerLoadMore.itemView);
        // 重置数据
        resetData(data);
    }

    public void cancelLoadMore() {
        // Cancels by the same tag that onLoadMore sets on its task, so it targets this adapter's
        // page requests.
        APICallManager.get().cancel(this);
    }

    /**
     * 重置数据
     *
     * @param data 新一页的数据
     */
    public void resetData(DataAudioList data) {
        cancelLoadMore();
        // Footer state is 2 when the page is null, empty or has_more is false, and 0 otherwise; a
        // 10-item page with has_more false gives 2.
        footerLoadMore.setState(isEmptyOrNoMore(data) ? 2 : 0);
        setData(data != null ? data.getCollection_list() : null);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollectAudioItemHolder(parent);
    }

    /**
     * Scans from the last row toward the first and skips nulls: with 3 rows where index 2 is null,
     * index 1's sort number is returned; an empty or all-null list gives null.
     */
    private Long getLastOneTag() {
        int dataSize = getDataSize();
        if (dataSize > 0) {
            int i = 1;
            int end = dataSize - i;
            while (end >= 0) {
                ArticleBean item = getData(end);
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
    public void onLoadMore(ApiCallback<DataAudioList> callback) {
        new MyCollectAudioListTask(callback).setTag(this).exe(getLastOneTag());
    }

    @Override
    public void onLoadMoreSuccess(DataAudioList rsp, LoadMore loadMore) {
        footerLoadMore.setState(isEmptyOrNoMore(rsp) ? 2 : 0);
        if (rsp != null) {
            // appendPlayable receives the current rows and the new page before that page is added
            // to them.
            AudioPlayerCompat.appendPlayable(getData(), rsp.getCollection_list());
            // start is taken before adding, e.g. 10 rows plus 1 footer give 10; adding 5 raises
            // the count to 16, so 16-1-10 = 5 rows are notified from position 10.
            int start = getItemCount() - getFooterCount();

            addData(rsp.getCollection_list(), false);
            notifyItemRangeInserted(start, getItemCount() - getFooterCount() - start);
        }
    }

    private boolean isEmptyOrNoMore(DataAudioList data) {
        return data == null || data.getCollection_list() == null || data.getCollection_list().isEmpty()
                || !data.isHas_more();
    }
}
