/*
 * Shows encourage cards in a RecyclerView with a footer that loads further pages through
 * EncourageCardListTask. Each page request sends the card type held in mUnused and, as a cursor,
 * the sort_number of the last card. setData replaces the list after cancelling requests tagged
 * with this adapter, while each page result is appended. The footer state is set to 2 when a
 * result is null, empty or has has_more false, and to 0 otherwise.
 */
package cn.com.jalvimex.biz.core.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.EncourageCardBean;
import cn.com.jalvimex.biz.core.model.EncourageCardListBean;
import cn.com.jalvimex.biz.core.network.compatible.APICallManager;
import cn.com.jalvimex.biz.core.network.task.encourage.EncourageCardListTask;
import cn.com.jalvimex.biz.core.ui.recyclerviewholder.EncourageCardHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.LoadMoreListener;
import com.obribex.adapter.page.FooterLoadMoreV2;
import com.obribex.adapter.page.LoadMore;
import com.core.network.callback.ApiCallback;

import java.util.List;

public class EncourageCardListAdapter extends BaseRecyclerAdapter implements LoadMoreListener<EncourageCardListBean> {

    private FooterLoadMoreV2<EncourageCardListBean> mLoadMore;
    /**
     * Holds the card type from the constructor; it is sent as the first argument of every
     * load-more request.
     */
    private int mUnused;

    /**
     * @param type 激励卡类型，加载更多时传给请求
     */
    public EncourageCardListAdapter(EncourageCardListBean datas, ViewGroup rootView, int type) {
        super(null);
        this.mUnused = type;
        // rootView is cast, so it must be the RecyclerView itself or this throws
        // ClassCastException; mLoadMore must exist before setData, which uses it.
        mLoadMore = new FooterLoadMoreV2<>((RecyclerView) rootView, this);
        setFooterLoadMore(mLoadMore.itemView);
        setData(datas);
    }

    @Override
    public void onLoadMore(ApiCallback<EncourageCardListBean> callback) {
        EncourageCardListTask task = new EncourageCardListTask(callback);
        // Tagging the task with this adapter lets cancelLoadMore cancel it through APICallManager.
        task.setTag(this);
        //分页是根据sort_number
        task.exe(mUnused, getLastOneTag());
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new EncourageCardHolder(parent);
    }


    public void cancelLoadMore() {
        APICallManager.get().cancel(this);
    }

    /**
     * 从后往前取最后一张激励卡的sort_number
     */
    protected Long getLastOneTag() {
        //第一条请求时为null
        int dataSize = getDataSize();
        // Walks back from the last item to the first EncourageCardBean it finds and returns that
        // card's sort_number, or null if no item is a card. Example: with 4 items where the last
        // is not a card but index 2 is, index 3 is skipped and index 2's sort_number is returned.
        if (dataSize > 0) {
            int i = 1;
            while (true) {
                int index = dataSize - i;
                if (index < 0) {
                    return null;
                }
                Object data = getData(index);
                if (data instanceof EncourageCardBean) {

                    return ((EncourageCardBean) data).getSort_number();
                }
                i++;
            }
        }
        return null;
    }

    /**
     * 设置数据并处理加载状态
     */
    public void setData(EncourageCardListBean data) {
        // Cancels any request in flight first, so a late page result cannot be appended to the new
        // data.
        cancelLoadMore();
        mLoadMore.setState(noMore(data) ? 2 : 0);
        // A null bean passes null on to the base setData.
        setData(data != null ? data.getList() : null);
    }

    public void addData(List<EncourageCardBean> data) {
        addData(data, true);
    }

    @Override
    public void onLoadMoreSuccess(EncourageCardListBean result, LoadMore loadMore) {
        //判断并设置下次加载
        mLoadMore.setState(noMore(result) ? 2 : 0);
        // The footer state has already been set for a null result, which counts as no more; only
        // the append is skipped.
        if (result != null) {
            addData(result.getList());
        }
    }

    /**
     * Example: a page with 10 cards and has_more true gives false, so the footer goes to state 0
     * and more can load; the same page with has_more false gives true and state 2.
     */
    private boolean noMore(EncourageCardListBean list) {
        return list == null
                || list.getList() == null
                || list.getList().isEmpty()
                || !list.isHas_more();
    }
}
