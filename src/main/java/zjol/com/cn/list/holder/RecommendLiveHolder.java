/*
 * Fills one list row from a ProposalRecommendBean: a title view and a nested RecyclerView of its
 * articles, laid out vertically or horizontally as chosen at construction. The constructor sets
 * orientation and spacing once, and bindView installs a fresh adapter for each bound bean.
 * onItemClick reads the tapped article back from that adapter and opens it through the hosting
 * fragment or, failing that, the view's context.
 */
package zjol.com.cn.list.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean;
import cn.com.jalvimex.biz.core.utils.NewsUtils;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.ListSpaceDivider;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.list.R;
import zjol.com.cn.list.adapter.RecommendLiveListAdapter;
import zjol.com.cn.list.widget.RecommendTitleView;

/**
 * 推荐直播卡片：标题加直播列表（类型64横向，类型65竖版）
 */
public class RecommendLiveHolder extends BaseRecyclerViewHolder<ProposalRecommendBean> implements OnItemClickListener {
    private final RecyclerView recyclerView;
    private final RecommendTitleView titleView;
    private final ViewGroup parent;
    private final boolean isVerticalLayout;
    /**
     * Null until the first bindView with data, and onItemClick ignores taps while it is null.
     */
    private RecommendLiveListAdapter adapter;

    public RecommendLiveHolder(@NonNull ViewGroup parent, boolean isVerticalLayout) {
        super(parent, R.layout.module_list_recommend_video_holder);
        this.parent = parent;
        this.isVerticalLayout = isVerticalLayout;
        recyclerView = itemView.findViewById(R.id.recycler);
        titleView = itemView.findViewById(R.id.recommendTitle);
        // Added once here because the holder is reused across binds; adding it in bindView would
        // stack another decoration on every bind.
        recyclerView.addItemDecoration(new ListSpaceDivider(8, false));
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                isVerticalLayout ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false));
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        titleView.setData(mData);
        // Replaced on every bind so the list always shows the current bean's articles; an early
        // return above keeps the previous adapter when mData is null.
        adapter = new RecommendLiveListAdapter(mData.getArticles(), isVerticalLayout, parent);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ClickTracker.isFastClick() || adapter == null) return;
        ArticleBean item = adapter.getData(position);
        // Navigation goes through the fragment found for itemView when there is one, and falls
        // back to the clicked view's context otherwise.
        Fragment fragment = BaseFragment.findAttachFragmentByView(itemView);
        if (fragment == null) {
            NewsUtils.itemClick(view.getContext(), item);
        } else {
            NewsUtils.itemClick(fragment, item);
        }
    }
}
