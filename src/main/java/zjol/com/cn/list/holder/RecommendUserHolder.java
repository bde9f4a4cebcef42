/*
 * Shows a recommendation bean as a title view above a horizontal list of cards, with 10-unit
 * spacing between items. Each bind builds a fresh RecommendUserAdapter over the whole bean.
 * syncData lets a parent ask for that list to be redrawn. Each time a swipe on the list comes to
 * rest, an analytics event is sent.
 */
package zjol.com.cn.list.holder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ProposalRecommendBean;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.divider.ListSpaceDivider;

import zjol.com.cn.list.R;
import zjol.com.cn.list.adapter.RecommendUserAdapter;
import zjol.com.cn.list.listeners.SyncDataParent;
import zjol.com.cn.list.widget.RecommendTitleView;

public class RecommendUserHolder extends BaseRecyclerViewHolder<ProposalRecommendBean> implements SyncDataParent {
    private RecyclerView recyclerView;
    private RecommendUserAdapter adapter;
    private RecommendTitleView titleView;

    public RecommendUserHolder(ViewGroup parent) {
        super(parent, R.layout.module_list_recommend_user_holder);
        recyclerView = itemView.findViewById(R.id.module_list_rv_recommend_user);
        titleView = itemView.findViewById(R.id.recommendTitle);
        // The list scrolls horizontally and is not reversed, so the first item sits at the left
        // edge.
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.addItemDecoration(new ListSpaceDivider(10.0, false));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the settle-to-idle transition is reported, so one event fires per completed
                // swipe, not one per dragging or settling frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Analytics.createWithPageTypeAndEnd("310006", "关注频道页", false).setEventName("左右滑动")
                            .build().reset();
                }
            }
        });
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        titleView.setData(mData);
        // The adapter is replaced on every bind, so syncData always refreshes the adapter for the
        // current bean.
        adapter = new RecommendUserAdapter(mData);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void syncData() {
        // Before the first bind with non-null data there is no adapter, so syncData does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
