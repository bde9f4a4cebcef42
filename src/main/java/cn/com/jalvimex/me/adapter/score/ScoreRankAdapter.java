/*
 * Shows a score ranking list and pages more entries in until a cap sent by the server. setRankType
 * and setRankScope must be called before loading more, since onLoadMore sends both with
 * lastSortNumber, the sort_number of the last held entry. onLoadMoreSuccess picks the total or
 * weekly section of the response by rankScope, trims the page to the room left under rank_max_num,
 * appends it and moves the cursor.
 */
package cn.com.jalvimex.me.adapter.score;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.me.bean.score.ScoreRankBean;
import cn.com.jalvimex.me.bean.score.ScoreRankResponse;
import cn.com.jalvimex.me.holder.score.ScoreRankViewHolder;
import cn.com.jalvimex.me.task.ScoreRankTask;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.LoadMoreListener;
import com.obribex.adapter.page.FooterLoadMoreV2;
import com.obribex.adapter.page.LoadMore;
import com.core.network.callback.ApiCallback;
import com.selrovel.core.utils.UIUtils;

import java.util.List;

/**
 * 功 能：积分排行版
 */

public class ScoreRankAdapter extends BaseRecyclerAdapter<ScoreRankBean> implements LoadMoreListener<ScoreRankResponse> {

    /**
     * Paging cursor; stays 0 when the adapter starts with a null or empty list.
     */
    private long lastSortNumber;

    private int rankType;           //榜单类型
    private int rankScope;        //0-总榜，其他-周榜

    public ScoreRankAdapter(RecyclerView recyclerView, List<ScoreRankBean> dataList) {
        super(dataList);
        updateLastSortNumber();
        setFooterLoadMore(new FooterLoadMoreV2(recyclerView, this).itemView);
    }

    /**
     * 根据当前数据更新最后一条的sortNumber
     */
    private void updateLastSortNumber() {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        lastSortNumber = datas.get(datas.size() - 1).sort_number;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScoreRankViewHolder(parent);
    }

    @Override
    public void onLoadMore(ApiCallback<ScoreRankResponse> callback) {
        // The request is tagged with the activity returned by UIUtils.getTopActivity.
        new ScoreRankTask(callback).setTag(UIUtils.getTopActivity()).exe(rankType, rankScope, lastSortNumber);
    }

    @Override
    public void onLoadMoreSuccess(ScoreRankResponse result, LoadMore loadMore) {
        if (result == null) {
            loadMore.setState(2);
            return;
        }

        int maxNumber = 0;
        List<ScoreRankBean> rankList = null;

        // rankScope 0 reads total_score_rank and any other value reads week_score_rank; a missing
        // section sets state 2 and appends nothing.
        if (rankScope == 0) {
            if (result.total_score_rank == null) {
                loadMore.setState(2);
                return;
            }
            maxNumber = result.total_score_rank.rank_max_num;
            rankList = result.total_score_rank.rank_list;
        } else {
            if (result.week_score_rank == null) {
                loadMore.setState(2);
                return;
            }
            maxNumber = result.week_score_rank.rank_max_num;
            rankList = result.week_score_rank.rank_list;
        }

        // State 2 is also set when the page is empty or getDataSize() has already reached the cap.
        if (rankList == null || rankList.isEmpty() || getDataSize() >= maxNumber) {
            loadMore.setState(2);
        } else {
            // E.g. with a cap of 100, getDataSize() at 90 and 20 entries returned, remainCount is
            // 10, only the first 10 are added, and the next load stops at the cap check above.
            int remainCount = maxNumber - getDataSize();
            if (rankList.size() > remainCount) {
                rankList = rankList.subList(0, remainCount);
            }
            loadMore.setState(0);
            addData(rankList, true);
            updateLastSortNumber();
        }
    }

    /**
     * Read by onLoadMore and sent with the next request.
     */
    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public void setRankScope(int rankScope) {
        this.rankScope = rankScope;
    }
}
