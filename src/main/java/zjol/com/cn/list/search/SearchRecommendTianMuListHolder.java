/*
 * Shows a horizontal strip of recommended user accounts in a search result row, using the same
 * user adapter as the user list row. The constructor prepares the list with 30-unit spacing and a
 * left-pull footer that forwards to the OnLeftPullListener. bindView rebuilds the adapter, adds
 * the footer only when more data exists and registers this holder as the item click listener. Taps
 * open the user's author URL and send an analytics event, or show a toast when that URL is empty.
 */
package zjol.com.cn.list.search;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.UserInfoBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.widget.LeftPullFooter;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.ListSpaceDivider;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import kotlin.Unit;

import zjol.com.cn.list.R;
import zjol.com.cn.list.bean.search.SearchRecommendTianMuBean;
import zjol.com.cn.list.listeners.OnLeftPullListener;

public class SearchRecommendTianMuListHolder extends BaseRecyclerViewHolder<SearchRecommendTianMuBean> implements OnItemClickListener {

    private OnLeftPullListener listener;
    RecyclerView recyclerView;
    private LeftPullFooter footer;
    private SearchRecommendUserAdapter adapter;

    public SearchRecommendTianMuListHolder(ViewGroup parent, OnLeftPullListener listener) {
        super(parent, R.layout.module_list_layout_search_recommend_tianmu);
        recyclerView = itemView.findViewById(R.id.recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        ListSpaceDivider listSpace = new ListSpaceDivider(30f, 0, false, false);
        recyclerView.addItemDecoration(listSpace);
        this.listener = listener;

        // onLoadMore returns Unit because the footer takes a Kotlin function; a null listener
        // makes the pull a no-op.
        footer = new LeftPullFooter(recyclerView, R.layout.module_list_user_footer_left_pull_more, () -> onLoadMore());
    }

    private Unit onLoadMore() {
        if (listener != null) {
            listener.onLeftPull(footer.itemView);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        // Rebuilt on each bind from the bean's elements, replacing any adapter from an earlier
        // bind.
        adapter = new SearchRecommendUserAdapter(mData.getElements());
        if (mData.isHas_more()) {
            adapter.addFooterView(footer.getItemView());
        }
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Taps that ClickTracker reports as too fast are ignored entirely.
        if (ClickTracker.isFastClick()) {
            return;
        }
        // adapter stays null until a bind with non-null data.
        if (adapter != null) {
            UserInfoBean item = adapter.getData(position);
            String authUrl = item.getAuthor_url();
            // An empty or null author URL is treated as a cancelled account: only the toast is
            // shown, and no navigation or event follows.
            if (TextUtils.isEmpty(authUrl)) {
                ZBToast.showShortText(view.getContext(), "该用户已注销");
            } else {
                Nav.with(view.getContext())
                        .to(item.getAuthor_url());

                // The event name is built from a string resource, so its wording follows the app's
                // resources; the object id and name come from the tapped user.
                Analytics.createWithPageTypeAndEnd("200026","搜索页", false)
                        .setEventName("点击" + view.getContext().getString(R.string.module_biz_chao_mei_hao) + "主页")
                        .setObjectId(item.getAccount_id())
                        .setObjectName(item.getNick_name())
                        .setCode("C71")
                        .build()
                        .sendEvent();
            }
        }
    }
}
