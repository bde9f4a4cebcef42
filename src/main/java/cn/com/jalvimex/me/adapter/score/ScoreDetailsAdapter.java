/*
 * Lists score detail records under date headers and pages more in from the server. buildItems
 * flattens each ScoreGroup into a DetailTimeType header followed by its DetailListBean rows, so
 * the held list mixes both classes and getAbsItemViewType tells them apart by class. The
 * constructor builds the first page, sets lastSortNumber from the last detail row and attaches a
 * FooterLoadMoreV2 with this adapter as its listener. onLoadMore sends lastSortNumber as the
 * cursor, and onLoadMoreSuccess appends the next page and then refreshes the cursor.
 */
package cn.com.jalvimex.me.adapter.score;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.network.compatible.APICallManager;
import cn.com.jalvimex.me.bean.score.DetailListBean;
import cn.com.jalvimex.me.bean.score.DetailTimeType;
import cn.com.jalvimex.me.bean.score.ScoreDetailsResponse;
import cn.com.jalvimex.me.holder.ScoreDetailTimeViewHolder;
import cn.com.jalvimex.me.holder.ScoreDetailViewHolder;
import cn.com.jalvimex.me.task.ScoreDetailsTask;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.LoadMoreListener;
import com.obribex.adapter.page.FooterLoadMoreV2;
import com.obribex.adapter.page.LoadMore;
import com.core.network.callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 功 能：积分明细
 */
public class ScoreDetailsAdapter extends BaseRecyclerAdapter<Object> implements LoadMoreListener<ScoreDetailsResponse> {

    public static final int TYPE_TIME = 0; //日期
    private static final int TYPE_DETAIL = 1; //详细积分
    /**
     * Paging cursor: the sort_number of the last DetailListBean held, 0 until one is loaded.
     */
    private double lastSortNumber;

    public ScoreDetailsAdapter(RecyclerView recyclerView, List<ScoreDetailsResponse.ScoreGroup> dataList) {
        super(null);
        // buildItems runs before setData, so its header check sees only what the base constructor
        // left in datas.
        setData(buildItems(dataList));
        updateLastSortNumber();
        setFooterLoadMore(new FooterLoadMoreV2(recyclerView, this).itemView);
    }

    private List<Object> buildItems(List<ScoreDetailsResponse.ScoreGroup> allDetailList) {
        List<Object> items = new ArrayList<Object>();
        for (ScoreDetailsResponse.ScoreGroup scoreGroup : allDetailList) {
            List<DetailListBean> detailList = scoreGroup.detail_list;
            // A group with a null or empty detail_list adds nothing, not even a header.
            if (detailList != null && !detailList.isEmpty()) {
                // A header is left out when one with the same timestamp is already held; e.g. page
                // 1 ends with group T and page 2 starts with group T, so page 2's rows are
                // appended under the existing T header.
                if (!containsTimeType(scoreGroup.timestamp)) {
                    items.add(new DetailTimeType(scoreGroup.timestamp));
                }
                items.addAll(detailList);
            }
        }
        return items;
    }

    private boolean containsTimeType(long timestamp) {
        if (datas == null || datas.isEmpty()) {
            return false;
        }

        for (Object data : datas) {
            if (data instanceof DetailTimeType) {
                if (((DetailTimeType) data).timestamp == timestamp) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public int getAbsItemViewType(int position) {
        Object data = datas.get(position);
        if (data instanceof DetailTimeType) {
            return TYPE_TIME;
        }
        return TYPE_DETAIL;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TIME) {
            return new ScoreDetailTimeViewHolder(parent);
        } else {
            return new ScoreDetailViewHolder(parent);
        }
    }

    /**
     * 取消所有该适配器的网络请求
     */
    public void cancelRequests() {
        APICallManager.get().cancel(this);
    }

    @Override
    public void onLoadMore(ApiCallback<ScoreDetailsResponse> callback) {
        // The task is tagged with this adapter, the same object that cancelRequests passes to
        // APICallManager.
        new ScoreDetailsTask(callback).setTag(this).exe(lastSortNumber);
    }

    @Override
    public void onLoadMoreSuccess(ScoreDetailsResponse result, LoadMore loadMore) {
        // A null response or a null or empty list sets state 2 and appends nothing.
        if (result == null || result.all_detail_list == null || result.all_detail_list.isEmpty()) {
            loadMore.setState(2);
        } else {
            loadMore.setState(0);
            addData(buildItems(result.all_detail_list), true);
            // Must follow addData so the next request starts after the rows just appended.
            updateLastSortNumber();
        }
    }

    private void updateLastSortNumber() {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        // Walks back past trailing headers to the last detail row; if there is none, the cursor
        // keeps its old value.
        for (int i = datas.size() - 1; i >= 0; i--) {
            Object data = datas.get(i);
            if (data instanceof DetailListBean) {
                lastSortNumber = ((DetailListBean) data).sort_number;
                return;
            }
        }
    }
}
