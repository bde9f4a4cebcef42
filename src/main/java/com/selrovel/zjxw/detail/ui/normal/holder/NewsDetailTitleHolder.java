/*
 * Fills the header block of a native article detail page from the bound article: background image,
 * title, subtitle, source and author line, time, source-channel entry and read count. bindView
 * stores the article in the public article field. updateReporter, updateTime, updateChannelName
 * and onClick all read that field, so they need a prior bind with an article. bindView shows the
 * time bar only if at least one of its time, read-count or channel children ends up visible, so
 * the three update steps must run before that check. Tapping the channel entry reports an
 * analytics click and opens the channel list screen with the channel's name and id.
 */
package com.selrovel.zjxw.detail.ui.normal.holder;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.utils.DetailAnalyticsUtils;
import cn.com.jalvimex.biz.core.utils.NewsUtils;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.TimeUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.request.bean.NewsTitleBean;

import java.util.Locale;

/**
 * 原生详情页标题部分布局
 */

public class NewsDetailTitleHolder extends BaseRecyclerViewHolder<NewsTitleBean> implements View.OnClickListener {
    /**
     * Set only when bindView receives a non-null article; otherwise it keeps the article from the
     * previous bind.
     */
    public ArticleBean article;
    // 头部背景
    public ImageView topBg;
    // 标题
    public TextView title;
    // 子标题
    public TextView subtitle;
    // 作者+源
    public TextView reporter;
    // 频道入口
    public TextView channelName;
    // 时间
    public TextView time;
    // 阅读量
    public TextView readNum;
    // 时间栏容器
    public ConstraintLayout timeContainer;
    // 标题栏容器
    public ConstraintLayout topContainer;
    // 布局中标题的默认字号(px)
    private float defaultTitleSize;

    /**
     * Inflates the header layout without attaching it to the parent, then looks up all child views
     * once.
     */
    public NewsDetailTitleHolder(ViewGroup parent) {
        super(UIUtils.inflateViewInGroup(R.layout.module_detail_layout_top, parent, false));
        initView();
    }

    private void initView() {
        topBg = (ImageView) itemView.findViewById(R.id.iv_top_bg);
        title = (TextView) itemView.findViewById(R.id.tv_title);
        // Read from the layout before any setTextSize call, so every later bind can restore the
        // original pixel size after a LIVE or VIDEO article enlarged it.
        defaultTitleSize = title.getTextSize();
        subtitle = (TextView) itemView.findViewById(R.id.tv_subtitle);
        reporter = (TextView) itemView.findViewById(R.id.tv_reporter);
        channelName = (TextView) itemView.findViewById(R.id.tv_channel_name);
        time = (TextView) itemView.findViewById(R.id.tv_time);
        readNum = (TextView) itemView.findViewById(R.id.tv_read_num);
        timeContainer = (ConstraintLayout) itemView.findViewById(R.id.module_detail_cl_time);
        topContainer = (ConstraintLayout) itemView.findViewById(R.id.top_container);
        // Only the channel entry gets a click listener; onClick tells it apart by view id.
        channelName.setOnClickListener(this);
    }

    @Override
    public void bindView() {
        // Clears any row-level click listener, so a tap on the header does nothing outside the
        // channel entry.
        itemView.setOnClickListener(null);
        if (mData != null && mData.getArticle() != null) {
            article = mData.getArticle();
            // 显示头部背景
            if (!TextUtils.isEmpty(article.getArticle_pic())) {
                topBg.setVisibility(View.VISIBLE);
                GlideApp.with(topBg).load(article.getArticle_pic())
                        .apply(AppGlideOptions.centerCropNoTransitionDefault())
                        .into(topBg);
            } else {
                topBg.setVisibility(View.GONE);
            }
            // 特定稿件类型加大标题字号
            if (article.getDoc_type() == DocType.LIVE || article.getDoc_type() == DocType.VIDEO) {
                // setTextSize(float) takes scaled pixels, so this is 22sp, while the else branch
                // restores the stored value in raw pixels.
                title.setTextSize(22);
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleSize);
            }

            // 标题
            String title = null;
            // A LIVE article takes its title only from its native live info, with no fallback;
            // other types use doc_title, falling back to list_title when it is empty.
            if (article.getDoc_type() == DocType.LIVE) {
                if (article.getNative_live_info() != null && !TextUtils.isEmpty(article.getNative_live_info().getTitle())) {
                    title = article.getNative_live_info().getTitle();
                }
            } else {
                title = article.getDoc_title();
                if (TextUtils.isEmpty(title))
                    title = article.getList_title();
            }
            if (!TextUtils.isEmpty(title)) {
                this.title.setVisibility(View.VISIBLE);
                this.title.setText(title);
            } else {
                this.title.setVisibility(View.GONE);
            }

            // 副标题
            if (!TextUtils.isEmpty(article.getDoc_subtitle())) {
                subtitle.setVisibility(View.VISIBLE);
                subtitle.setText(article.getDoc_subtitle());
            } else {
                subtitle.setVisibility(View.GONE);
            }

            // 作者 + 源
            updateReporter();

            // 更新发布时间
            updateTime();

            // 频道入口
            updateChannelName();

            // 阅读量
            String spreadOrReadCount = NewsUtils.getSpreadOrReadCount(this.itemView.getContext(), article);
            if (!TextUtils.isEmpty(spreadOrReadCount)) {
                readNum.setText(spreadOrReadCount);
                readNum.setVisibility(View.VISIBLE);
            } else {
                readNum.setVisibility(View.GONE);
            }

            // 是否显示时间栏
            boolean isHide = time.getVisibility() != View.VISIBLE
                    && readNum.getVisibility() != View.VISIBLE
                    && channelName.getVisibility() != View.VISIBLE;
            // The update methods above have already set the time, readNum and channelName
            // visibilities; with all three gone, the whole bar collapses.
            timeContainer.setVisibility(isHide ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 设置频道入口
     */
    protected void updateChannelName() {
        // The label and the onClick navigation both use the source channel fields, not the
        // article's own channel.
        if (!TextUtils.isEmpty(article.getSource_channel_name())) {
            channelName.setVisibility(View.VISIBLE);
            channelName.setText(article.getSource_channel_name());
        } else {
            channelName.setVisibility(View.GONE);
        }
    }

    /**
     * 设置作者 + 源
     */
    protected void updateReporter() {
        // 作者+源
        StringBuilder authAndSource = null;
        // Source comes first, then a single space, then one name; for example, source "Daily" and
        // author "Li" give "Daily Li", and either one alone is shown by itself.
        if (!TextUtils.isEmpty(article.getSource())) {
            authAndSource = new StringBuilder(article.getSource());
        }
        // A LIVE article without a reporter in its live info falls through to the author branch,
        // since LIVE is not LONG_NEWS; a LONG_NEWS article shows only its source.
        if (article.getDoc_type() == DocType.LIVE && article.getNative_live_info() != null && !TextUtils.isEmpty(article.getNative_live_info().getReporter())) {
            if (authAndSource != null) {
                authAndSource.append(" ").append(article.getNative_live_info().getReporter());
            } else {
                authAndSource = new StringBuilder(article.getNative_live_info().getReporter());
            }
        } else if (article.getDoc_type() != DocType.LONG_NEWS && !TextUtils.isEmpty(article.getAuthor())) {
            if (authAndSource != null) {
                authAndSource.append(" ").append(article.getAuthor());
            } else {
                authAndSource = new StringBuilder(article.getAuthor());
            }
        }
        if (authAndSource != null) {
            reporter.setVisibility(View.VISIBLE);
            reporter.setText(authAndSource.toString());
        } else {
            reporter.setVisibility(View.GONE);
        }
    }

    /**
     * 更新时间，直播稿件是开始时间
     */
    protected void updateTime() {
        // Both branches format with the same date-format string resource, using English formatting
        // when the app language is English and Chinese formatting otherwise.
        if (article.getDoc_type() == DocType.LIVE) {
            String dateTime = TimeUtils.formatTime(
                    article.getLive_start(),
                    itemView.getContext().getString(R.string.module_biz_date_format),
                    ContextUtils.isEnglish(itemView.getContext()) ? Locale.ENGLISH : Locale.CHINA);
            // An empty formatted result hides the time instead of showing the start-time prefix
            // alone.
            if (!TextUtils.isEmpty(dateTime)) {
                time.setVisibility(View.VISIBLE);
                time.setText(time.getContext().getString(R.string.module_detail_start_time) + dateTime);
            } else {
                time.setVisibility(View.GONE);
            }
        } else if (article.getDoc_type() != DocType.LONG_NEWS) {
            // A publish time of zero or below counts as missing and hides the time view.
            if (article.getPublished_at() <= 0) {
                time.setVisibility(View.GONE);
            } else {
                time.setVisibility(View.VISIBLE);
                time.setText(TimeUtils.formatTime(article.getPublished_at(),
                        itemView.getContext().getString(R.string.module_biz_date_format),
                        ContextUtils.isEnglish(itemView.getContext()) ? Locale.ENGLISH : Locale.CHINA));
            }
        }
    }

    /**
     * Fast repeated taps are dropped before any analytics event or navigation.
     */
    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.tv_channel_name) {
            if (mData != null && article != null) {
                // The analytics call is skipped without data, but the navigation below still runs.
                DetailAnalyticsUtils.get().ClickMiddleChannel(article);
            }
            Bundle bundle = new Bundle();
            bundle.putString("channel_name", article.getSource_channel_name());
            bundle.putString("channel_id", article.getSource_channel_id());
            // Opens the channel list route, resolved from a string resource, with the channel name
            // and id passed as extras.
            Nav.with(ContextUtils.getActivity(itemView.getContext()))
                    .setExtras(bundle)
                    .to(UIUtils.getStringById(R.string.router_path_news_channel_list_activity));
        }
    }
}
