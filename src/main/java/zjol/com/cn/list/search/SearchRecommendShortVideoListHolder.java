/*
 * Shows a horizontal strip of recommended short videos inside a search result row. The constructor
 * sets up the list, its spacing and a left-pull footer whose trigger is forwarded to the
 * OnLeftPullListener. bindView builds a fresh adapter from the bound bean, attaches the footer
 * only when the bean reports more data, and routes taps through a fast-click guard to
 * handleItemClick. That method either opens the vertical full-screen player with the whole list or
 * hands the article to NewsUtils.
 */
package zjol.com.cn.list.search;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.BigDataWrapper;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.widget.LeftPullFooter;
import cn.com.jalvimex.biz.core.utils.NewsUtils;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.divider.ListSpaceDivider;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import kotlin.Unit;

import zjol.com.cn.list.R;
import zjol.com.cn.list.bean.search.SearchRecommendShortVideoBean;
import zjol.com.cn.list.listeners.OnLeftPullListener;

public class SearchRecommendShortVideoListHolder extends BaseRecyclerViewHolder<SearchRecommendShortVideoBean> {

    private OnLeftPullListener listener;
    RecyclerView recyclerView;
    private LeftPullFooter footer;
    private SearchRecommendShortVideoAdapter adapter;

    public SearchRecommendShortVideoListHolder(ViewGroup parent, OnLeftPullListener listener) {
        super(parent, R.layout.module_list_layout_search_recommend_short_video);
        recyclerView = itemView.findViewById(R.id.recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Added once in the constructor rather than in bindView, so rebinding the row does not
        // stack extra spacing.
        recyclerView.addItemDecoration(new ListSpaceDivider(15.0f, 0, false, false));

        this.listener = listener;

        // The footer takes a Kotlin function, which is why onLoadMore returns Unit; a null
        // listener turns the pull into a no-op.
        footer = new LeftPullFooter(recyclerView, R.layout.module_list_recommend_search_footer_left_pull_more, () -> onLoadMore());
    }

    private void handleItemClick(View view, int position) {
        // position indexes the bean's element list directly, the same list that bindView hands to
        // the adapter.
        ArticleBean item = mData.getElements().get(position);

        if (item.getDoc_type() == DocType.SHORT_VIDEO) {
            // 标记给短视频播放器的文章，是从推荐跳转过来的
            for (ArticleBean bean : mData.getElements()) {
                // Only short-video and video entries are flagged, and recommended-video querying
                // is switched off for each of them; entries of other doc types are left untouched.
                if (bean.getDoc_type() == DocType.SHORT_VIDEO ||
                        bean.getDoc_type() == DocType.VIDEO) {
                    bean.setFromRecommend(true);
                    bean.setQueryRecommendVideo(false);
                }
            }
            Bundle bundle = new Bundle();
            // The whole element list goes into the bundle as a binder object next to the tapped
            // index, instead of only the tapped article.
            bundle.putBinder("data", new BigDataWrapper(mData.getElements()));
            bundle.putInt("position", position);
            Nav.with(view.getContext())
                    .setExtras(bundle)
                    .to(UIUtils.getStringById(R.string.router_path_player_full_screen_local_vertical));

        } else {
            // Other doc types go to NewsUtils, which is given the fragment hosting this view when
            // one is found and the view's context otherwise.
            Fragment fragment = BaseFragment.findAttachFragmentByView(view);
            if (fragment == null) {
                NewsUtils.itemClick(view.getContext(), item);
            } else {
                NewsUtils.itemClick(fragment, item);
            }
        }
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
        // A new adapter is created on every bind, so nothing from a previous bean's list carries
        // over.
        adapter = new SearchRecommendShortVideoAdapter(mData.getElements());
        recyclerView.setAdapter(adapter);

        if (mData.isHas_more()) {
            adapter.addFooterView(footer.getItemView());
        }

        adapter.setOnItemClickListener((view, position) -> {
            if (ClickTracker.isFastClick()) {
                return;
            }

            handleItemClick(view, position);
        });
    }
}
