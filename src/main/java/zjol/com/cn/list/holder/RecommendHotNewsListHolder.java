/*
 * Shows a recommended block of hot-news articles as a nested, non-scrolling list under a title row
 * with an optional "more" link. Channel name and ID are read once from the attached fragment's
 * arguments in the constructor and are reused in every analytics event. bindView rewrites each
 * article in place and then hands the list to a fresh RecommendHotNewsAdapter. Item taps go
 * through onItemClick and title-row taps through onClick. As a PlayVideoCallback it lets the outer
 * list find a playing video among the visible inner rows, and syncData refreshes the inner
 * adapter.
 */
package zjol.com.cn.list.holder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.listen.utils.AudioPlayerCompat;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.list.R;
import zjol.com.cn.list.adapter.RecommendHotNewsAdapter;
import zjol.com.cn.list.listeners.PlayVideoCallback;
import zjol.com.cn.list.listeners.SyncDataParent;
import zjol.com.cn.list.utils.HolderUtils;
import zjol.com.cn.list.widget.RecommendTitleView;

public class RecommendHotNewsListHolder extends BaseRecyclerViewHolder<ProposalRecommendBean> implements SyncDataParent, PlayVideoCallback, View.OnClickListener {
    private RecommendTitleView titleView;
    private RecyclerView recyclerView;
    private RecommendHotNewsAdapter adapter;
    /**
     * These default to empty strings, so analytics receive "" rather than null when the arguments
     * lack the keys.
     */
    private String channelName = "";
    private String channelId = "";
    private TextView moreText;
    private ViewGroup titleLayout;

    public RecommendHotNewsListHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_recommend_hot_news_holder);
        // The fragment is looked up from the parent, because the item view is not attached to it
        // yet.
        Fragment fragment = BaseFragment.findAttachFragmentByView(parent);
        titleView = itemView.findViewById(R.id.recommendTitle);
        recyclerView = itemView.findViewById(R.id.recycler);
        readChannelArgs(fragment);
        moreText = itemView.findViewById(R.id.tvMore);
        titleLayout = itemView.findViewById(R.id.clRecommendTitle);

        // The label follows the view's language setting: English "More" or Chinese "更多".
        moreText.setText(ContextUtils.isEnglishView(parent) ? "More" : "更多");
        recyclerView.setNestedScrollingEnabled(false);
        // The inner list never scrolls by itself and leaves scrolling to the outer list.
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()) {
            @Override
            public boolean canScrollVertically() {
                //禁止内部滚动
                return false;
            }
        });
        titleLayout.setOnClickListener(this);
    }

    /**
     * Each default is replaced only when its key holds a non-null value.
     */
    private void readChannelArgs(Fragment fragment) {
        if (fragment == null)return;
        Bundle arguments = fragment.getArguments();
        if (arguments == null)return;
        if (arguments.getString("channel_name") != null) {
            channelName = arguments.getString("channel_name");
        }
        if (arguments.getString("channel_id") != null) {
            channelId = arguments.getString("channel_id");
        }
    }


    @Override
    public void bindView() {
        if (mData == null)return;
        titleView.setData(mData);
        // The "more" link appears only when the bean has a scheme URL, and onClick opens that URL.
        if (!TextUtils.isEmpty(mData.getScheme_url())){
            moreText.setVisibility(View.VISIBLE);
        }else {
            moreText.setVisibility(View.GONE);
        }
        // The whole title row is hidden only when neither the "more" text nor the title view is
        // visible.
        if (moreText.getVisibility() == View.VISIBLE || titleView.getVisibility() == (View.VISIBLE)){
            titleLayout.setVisibility(View.VISIBLE);
        }else {
            titleLayout.setVisibility(View.GONE);
        }
        // Articles are changed in place on the bean before display. For example, an article with
        // list style 50 and a subject show article becomes style 1 with no list pictures, and
        // every article is tagged with this block's id.
        for (ArticleBean item : mData.getArticles()) {
            //清空内部数据不处理
            item.setRelated_news(null);
            item.setSubject_article_list(null);
            // 样式50且带专题展示文章时改为样式1，并清空列表图片
            if (item.getList_style() == 50 && item.getSubject_show_article() != null) {
                item.setList_style(1);
                item.setList_pics(null);
            }
            item.setListRecommendId(mData.getId());
        }
        // A new adapter replaces the old one on every bind, so onItemClick and the video lookups
        // always read the current data.
        adapter = new RecommendHotNewsAdapter(mData.getArticles(),mData.getStyle());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(View v, int position) {
        if (ClickTracker.isFastClick()) return;
        // The tapped row is looked up by adapter position, and nothing happens if no article is
        // found there.
        ArticleBean data = adapter.getData(position );
        if (data != null) {
            Fragment fragment = BaseFragment.findAttachFragmentByView(v);
            if (fragment == null) {
                NewsUtils.itemClick(v.getContext(), data);
            } else {
                NewsUtils.itemClick(fragment, data);
            }

            String expo = new Analytics.AnalyticsExtBuilder()
                    .setOpId(mData.getId())
                    .setOpType(mData.getRef_type())
                    .setOpTitle(mData.getTitle()).toJsonString();
            Analytics.createWithPageTypeAndEnd("E0002", "", false)
                    .setLoc("运营位点击")
                    .setNavDown(data.getMlf_id())
                    .setStyle(data.getId())
                    .setNavUp(data.getDoc_title())
                    .setId(data.getUrl())
                    .setDataSource(channelId)
                    .setDate(channelName)
                    .setExposureIds(expo).build().sendEvent();
            // The whole article list and the tapped item are handed to the audio player after
            // navigation and analytics.
            AudioPlayerCompat.setPending(adapter.getData(),data);
        }
    }

    /**
     * Walks the visible inner positions from first to last and returns the article of the first
     * row that is a PlayVideoCallback with a playing video and a container more than half visible.
     * For example, a 400 px container needs 201 px visible. The walk stops with null at the first
     * position that has no view.
     */
    @Override
    public ArticleBean getArticle() {
        if (recyclerView == null || recyclerView.getLayoutManager() == null)
            return null;
        // The cast holds because the constructor installs a LinearLayoutManager subclass.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        while (firstVisibleItemPosition < lastVisibleItemPosition + 1) {
            View childView = layoutManager.findViewByPosition(firstVisibleItemPosition);
            if (childView == null)
                return null;
            RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(childView);
            PlayVideoCallback callback = null;
            if (childViewHolder instanceof PlayVideoCallback) {
                callback = (PlayVideoCallback) childViewHolder;
            }
            if (callback != null) {
                ArticleBean article = callback.getArticle();
                if (NewsUtils.isVideoPlaying(article)) {
                    ViewGroup videoContainer = callback.getVideoContainer();
                    if (videoContainer != null && HolderUtils.getVisibleHeight(videoContainer, recyclerView) > videoContainer.getHeight() / 2) {
                        return article;
                    }
                }
            }
            firstVisibleItemPosition++;
        }
        return null;
    }

    /**
     * Uses the same scan as getArticle but returns the matching video container, so the two
     * methods must keep identical conditions to agree on the same row.
     */
    @Override
    public ViewGroup getVideoContainer() {
        if (recyclerView == null || recyclerView.getLayoutManager() == null)
            return null;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        while (firstVisibleItemPosition < lastVisibleItemPosition + 1) {
            View childView = layoutManager.findViewByPosition(firstVisibleItemPosition);
            if (childView == null)
                return null;
            RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(childView);
            PlayVideoCallback callback = null;
            if (childViewHolder instanceof PlayVideoCallback) {
                callback = (PlayVideoCallback) childViewHolder;
            }
            if (callback != null) {
                ArticleBean article = callback.getArticle();
                if (NewsUtils.isVideoPlaying(article)) {
                    ViewGroup videoContainer = callback.getVideoContainer();
                    if (videoContainer != null && HolderUtils.getVisibleHeight(videoContainer, recyclerView) > videoContainer.getHeight() / 2) {
                        return videoContainer;
                    }
                }
            }
            firstVisibleItemPosition++;
        }
        return null;
    }

    @Override
    public void syncData() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        //点击更多
        if (ClickTracker.isFastClick()) return;
        // Does nothing when there is no scheme URL, matching the hidden "more" text.
        if (TextUtils.isEmpty(mData.getScheme_url()))return;
        Nav.with(v.getContext()).to(mData.getScheme_url());
        // The event records the channel and the block's operation id.
        Analytics.createWithPageTypeAndEnd("525001", "首页", false)
                .setLoc("点击更多")
                .setDataSource(channelId)
                .setDate(channelName)
                .setExposureIds(new Analytics.AnalyticsExtBuilder()
                        .setOperationId(mData.getId())
                        .toJsonString())
                .build().reset();
    }
}
