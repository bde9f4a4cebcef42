/*
 * Binds a card listing the latest reporter-help articles under a header that links to a more page.
 * The list is a non-scrolling RecyclerView whose adapter is rebuilt on every bind, with this
 * holder as its item-click listener. syncData refreshes that adapter without rebinding. Item
 * clicks open video and short-video articles in the single-video player route and any other
 * article through the shared news click handler, then log an analytics event.
 */
package zjol.com.cn.news.reporterhelp.holder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ThemeBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.ThemeManager;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import java.io.File;
import java.util.List;

import zjol.com.cn.list.listeners.SyncDataParent;
import zjol.com.cn.list.widget.CommonNewsDivider;
import zjol.com.cn.news.R;
import zjol.com.cn.news.reporterhelp.adapter.ReporterHelpLatestArticleAdapter;

public class ReporterHelpLatestArticleHolder extends BaseRecyclerViewHolder<List<ArticleBean>> implements OnItemClickListener, SyncDataParent {
    private LinearLayout channelEntryLayout;
    private RecyclerView latestArticleList;
    private ReporterHelpLatestArticleAdapter adapter;
    private TextView moreTextView;
    /**
     * Optional link target fixed at construction. When it is empty, the more label is hidden and
     * taps on the header do nothing.
     */
    private String moreUrl;

    public ReporterHelpLatestArticleHolder(@NonNull ViewGroup viewGroup, String moreUrl) {
        super(viewGroup, R.layout.module_news_item_reporter_help_home_latest_article);
        this.moreUrl = moreUrl;
        channelEntryLayout = itemView.findViewById(R.id.module_news_reporter_help_enter_channel);
        latestArticleList = itemView.findViewById(R.id.module_news_reporter_help_latest_article_list);
        moreTextView = itemView.findViewById(R.id.module_news_tv_more);
        ImageView indicatorImageView = itemView.findViewById(R.id.module_news_reporter_help_indicator);

        ThemeBean themeBean = ThemeManager.getInstance().getThemeBean();
        // The themed indicator is used only in the main activity with an existing image file on
        // disk; otherwise the bundled default icon loads.
        if (viewGroup.getContext() instanceof MainActivityInterface && themeBean != null &&
                !TextUtils.isEmpty(themeBean.getList_recommend_indicator_image_path()) &&
                new File(themeBean.getList_recommend_indicator_image_path()).exists()) {
            GlideApp.with(viewGroup.getContext()).load(themeBean.getList_recommend_indicator_image_path()).into(indicatorImageView);
        } else {
            GlideApp.with(viewGroup.getContext()).load(R.mipmap.module_list_ic_default_title_header).into(indicatorImageView);
        }

        latestArticleList.setNestedScrollingEnabled(false);
        // Vertical scrolling is disabled, so the article list never scrolls itself and drags go to
        // the surrounding list.
        latestArticleList.setLayoutManager(new LinearLayoutManager(itemView.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        channelEntryLayout.setOnClickListener(v -> {
            // Rapid repeat taps on the header are dropped, so one tap navigates once.
            if (ClickTracker.isFastClick()) {
                return;
            }
            if (!TextUtils.isEmpty(this.moreUrl)) {
                Nav.with(v.getContext()).to(this.moreUrl);
            }
        });

        latestArticleList.addItemDecoration(new CommonNewsDivider(itemView.getContext(), 0.5F, 15, 15, R.color.color_ececec));
    }

    @Override
    public void bindView() {
        if (mData == null) return;
        if (!TextUtils.isEmpty(moreUrl)) {
            moreTextView.setVisibility(View.VISIBLE);
        } else {
            moreTextView.setVisibility(View.GONE);
        }
        // A new adapter is created on each bind, and the click listener is attached to it after
        // setAdapter. syncData can act only once this has run.
        adapter = new ReporterHelpLatestArticleAdapter(mData);
        latestArticleList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void syncData() {
        // Before the first bind there is no adapter, so the call does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Fast repeat taps are dropped before any navigation or logging happens.
        if (ClickTracker.isFastClick()) {
            return;
        }

        // position indexes the bound list. A null entry makes the click do nothing, including no
        // analytics event.
        ArticleBean articleBean = this.getData().get(position);

        if (articleBean != null) {
            // 视频和直播稿件跳转单视频播放页
            if (articleBean.getDoc_type() == DocType.VIDEO || articleBean.getDoc_type() == DocType.SHORT_VIDEO) {
                String url = Uri.parse(articleBean.getUrl()).buildUpon()
                        .path(UIUtils.getStringById(R.string.router_path_play_single_video))
                        .build()
                        .toString();
                Nav.with(itemView.getContext())
                        .to(url);
            } else {
                // Non-video articles go through NewsUtils.itemClick, which picks the destination.
                // The analytics event below is sent after either branch.
                NewsUtils.itemClick(itemView.getContext(), articleBean);
            }

            //点击埋点
            Analytics.createWithPageTypeAndEnd("200007",
                    "记者帮首页", false)
                    .setLoc("稿件点击")
                    .setNavDown(articleBean.getMlf_id())
                    .setStyle(articleBean.getId())
                    .setNavUp(articleBean.getList_title())
                    .setId(articleBean.getUrl())
                    .setDataSource(articleBean.getChannel_id())
                    .setDate(articleBean.getChannel_name())
                    .setObjectTypeName("C01")
                    .setBoardId(articleBean.getAccount_id())
                    .setCircleId(articleBean.getAccount_nick_name())
                    .setExposureIds(new Analytics.AnalyticsExtBuilder()
                            .setContentType(0).toJsonString())
                    .build()
                    .reset();
        }
    }
}
