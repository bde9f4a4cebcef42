/*
 * Renders one reporter-help clue card in a recycler list and routes taps on its two clickable
 * areas. initViews finds the views once and wires clicks. Only when the host context is a
 * MainActivityInterface does it apply the theme's related-report flag image and main color,
 * keeping that color in mainColor for every later bind. bindView reads mData to set the status
 * badge, the optional process tip, a title with a colored type prefix, and the related-article
 * block with its picture mode. onClick uses the same mData to open either the clue detail or the
 * related article, and records an analytics event for each.
 */
package zjol.com.cn.news.reporterhelp.holder;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ThemeBean;
import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.ThemeManager;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.view.ratio.RatioRelativeLayout;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import java.io.File;

import zjol.com.cn.news.R;

/**
 * 记者帮-线索列表Holder
 */
public class ReporterHelpEventHolder extends BaseRecyclerViewHolder<ReporterHelpDetailBean> implements View.OnClickListener {
    private View enterDetailView;
    private TextView statusView;
    /**
     * 处理小贴士
     */
    private TextView processTipView;
    /**
     * 记者帮线索标题
     */
    private TextView titleView;
    /**
     * 分割线
     */
    private ImageView dividerView;
    /**
     * 关联的新闻内容
     */
    private ConstraintLayout relatedArticleLayout;
    /**
     * 关联新闻的图片容器
     */
    private RatioRelativeLayout pictureContainer;
    /**
     * 模糊化图
     */
    private ImageView pictureBlurView;
    /**
     * 关联新闻的图片
     */
    private ImageView pictureView;
    /**
     * 关联新闻标题
     */
    private TextView relatedArticleTitleView;
    /**
     * 关联新闻标识
     */
    private ImageView relatedArticleFlagView;
    /**
     * Shown together with the process tip text when one exists, and hidden as a whole otherwise.
     */
    private Group contentGroup;
    /**
     * Tinted with the theme main color in initViews when that color parses.
     */
    private ImageView progressView;
    // 主题未提供主色时为 Integer.MIN_VALUE
    private int mainColor = Integer.MIN_VALUE;

    /**
     * The base class inflates the item layout; the views are then looked up once here and reused
     * on every rebind of this recycled holder.
     */
    public ReporterHelpEventHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_news_item_reporter_help_event);
        initViews(parent);
    }

    private void initViews(ViewGroup parent) {
        enterDetailView = itemView.findViewById(R.id.module_news_reporter_help_enter_detail);
        statusView = itemView.findViewById(R.id.module_news_reporter_help_status);
        processTipView = itemView.findViewById(R.id.module_news_reporter_help_process_tip);
        titleView = itemView.findViewById(R.id.module_news_reporter_help_title);
        dividerView = itemView.findViewById(R.id.divider);
        relatedArticleLayout = itemView.findViewById(R.id.module_news_reporter_help_related_article);
        pictureContainer = itemView.findViewById(R.id.module_news_reporter_help_picture_container);
        pictureBlurView = itemView.findViewById(R.id.module_news_reporter_help_picture_blur);
        pictureView = itemView.findViewById(R.id.module_news_reporter_help_picture);
        relatedArticleTitleView = itemView.findViewById(R.id.module_news_reporter_help_related_article_title);
        relatedArticleFlagView = itemView.findViewById(R.id.module_news_reporter_help_related_article_flag);
        contentGroup = itemView.findViewById(R.id.module_news_group_reporter_help);
        progressView = itemView.findViewById(R.id.module_news_iv_reporter_help_progress);
        enterDetailView.setOnClickListener(this);
        relatedArticleLayout.setOnClickListener(this);

        // Theming only happens inside a MainActivityInterface host; in any other host the layout
        // defaults stay and mainColor keeps its sentinel.
        if (parent.getContext() instanceof MainActivityInterface) {
            ThemeBean themeBean = ThemeManager.getInstance().getThemeBean();
            if (themeBean != null) {
                // The flag image is loaded only when the path is non-empty and the file exists on
                // disk; otherwise the layout's own drawable remains.
                if (!TextUtils.isEmpty(themeBean.getRelated_report_image_path()) && new File(themeBean.getRelated_report_image_path()).exists()) {
                    GlideApp.with(relatedArticleFlagView).load(themeBean.getRelated_report_image_path()).into(relatedArticleFlagView);
                }

                if (themeBean.getGlobal_config() != null && !TextUtils.isEmpty(themeBean.getGlobal_config().getMain_color())) {
                    // Color.parseColor throws IllegalArgumentException on an unknown color string.
                    // The catch leaves mainColor at the sentinel, so bindView falls back to
                    // color_main and the progress icon stays untinted.
                    try {
                        mainColor = Color.parseColor(themeBean.getGlobal_config().getMain_color());
                        progressView.setColorFilter(mainColor);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    //状态：0-待处理；1-跟进中；2-已办结；3-持续关注
    @Override
    public void bindView() {
        // With no data the views keep whatever a previous bind showed.
        if (mData == null) {
            return;
        }

        int status = mData.getStatus();
        // Each branch sets text color, background and label together, so a recycled holder never
        // mixes two states; a status outside these four values sets nothing here.
        if (status == 0) {
            statusView.setTextColor(itemView.getContext().getColor(R.color.color_999999));
            statusView.setBackgroundResource(R.drawable.module_news_bg_reporter_help_wait_handle);
            statusView.setText("待处理");
        } else if (status == 1) {
            statusView.setTextColor(itemView.getContext().getColor(R.color.color_ddae01));
            statusView.setBackgroundResource(R.drawable.module_news_bg_reporter_help_processing);
            statusView.setText("跟进中");
        } else if (status == 2) {
            statusView.setTextColor(itemView.getContext().getColor(R.color.color_13c463));
            statusView.setBackgroundResource(R.drawable.module_news_bg_reporter_help_end);
            statusView.setText("已办结");
        } else if (status == 3) {
            statusView.setTextColor(itemView.getContext().getColor(R.color.color_5a98ff));
            statusView.setBackgroundResource(R.drawable.module_news_bg_reporter_help_continue_follow);
            statusView.setText("持续关注");
        }

        // The group's visibility follows whether a process tip exists, so the tip and its
        // companion views appear or disappear together.
        if (!TextUtils.isEmpty(mData.getProcess_tip())) {
            contentGroup.setVisibility(View.VISIBLE);
            processTipView.setText(mData.getProcess_tip());
        } else {
            contentGroup.setVisibility(View.GONE);
        }

        String reportTypeDesc = mData.getReportTypeDesc();
        if (!TextUtils.isEmpty(reportTypeDesc)) {
            // Worked example: with desc "求助" (length 2) the text is "求助 | title". The span covers
            // indices 0 to 4 exclusive, which colors "求助 |" and leaves the following space and the
            // title in the default color.
            SpannableString spannableString = new SpannableString(reportTypeDesc + " | " + mData.getTitle());
            spannableString.setSpan(new ForegroundColorSpan(mainColor == Integer.MIN_VALUE ? itemView.getContext().getColor(R.color.color_main) : mainColor), 0, reportTypeDesc.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(spannableString);
        } else {
            titleView.setText(mData.getTitle());
        }

        ArticleBean relatedArticle = mData.getArticle();
        // Every visibility is set in both branches because the holder is recycled and may still
        // show a previous item's article.
        if (relatedArticle != null) {
            dividerView.setVisibility(View.VISIBLE);
            relatedArticleFlagView.setVisibility(View.VISIBLE);
            relatedArticleLayout.setVisibility(View.VISIBLE);

            // No picture is shown when the article has no first picture, or when its list style is
            // 50 and it carries a subject show article.
            if (TextUtils.isEmpty(relatedArticle.getFirstPic())
                    || (relatedArticle.getList_style() == 50 && relatedArticle.getSubject_show_article() != null)) {
                pictureContainer.setVisibility(View.GONE);
            } else {
                pictureContainer.setVisibility(View.VISIBLE);

                // The size comes from the first picture's URL. For 600×600 the ratio is 1.0, which
                // is below 1.4, so pictureView is cleared and only the blur view gets a plain
                // center-cropped image. For 1200×600 the ratio is 2.0, so the sharp image goes to
                // pictureView with a blurred copy behind it. An unknown size of 0 also takes the
                // second path.
                int[] pictureSize = NewsUtils.getPictureSize(relatedArticle.urlByIndex(0));
                if (pictureSize[0] > 0 && pictureSize[1] > 0 && (double) pictureSize[0] / pictureSize[1] < 1.4) {
                    pictureView.setImageResource(0);

                    GlideApp.with(pictureBlurView).load(relatedArticle.urlByIndex(0))
                            .apply(AppGlideOptions.centerCropNoTransitionDefault()).into(pictureBlurView);
                } else {
                    //正常图片
                    GlideApp.with(pictureView).load(relatedArticle.urlByIndex(0))
                            .apply(AppGlideOptions.centerCropNoTransitionDefault()).into(pictureView);

                    //设置模糊图
                    GlideApp.with(pictureBlurView).load(relatedArticle.urlByIndex(0))
                            .apply(AppGlideOptions.blurCenterCrop()).into(pictureBlurView);
                }
            }

            // The list title is set whether or not a picture is shown.
            relatedArticleTitleView.setText(relatedArticle.getList_title());
        } else {
            dividerView.setVisibility(View.GONE);
            relatedArticleFlagView.setVisibility(View.GONE);
            relatedArticleLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any navigation or tracking.
        if (ClickTracker.isFastClick()) return;
        int id = v.getId();

        if (id == R.id.module_news_reporter_help_enter_detail) {
            // 进入详情
            Bundle bundle = new Bundle();
            // The extras flag tells the opened detail page that it was reached from reporter help.
            bundle.putBoolean("from_reporter_help", true);
            Nav.with(itemView.getContext()).setExtras(bundle).to(mData.getUrl());

            // Records the clue tap with the clue id, title, URL and account nick name and id.
            Analytics.createWithPageTypeAndEnd("200007", "记者帮首页", false)
                    .setLoc("报料点击")
                    .setStyle(mData.getId())
                    .setNavUp(mData.getTitle())
                    .setId(mData.getUrl())
                    .setAccountName(mData.getAccount_info().getAccount_nick_name())
                    .setBoardId(mData.getAccount_info().getAccount_id())
                    .setTypeCode("C91")
                    .setExtraJson(new Analytics.AnalyticsExtBuilder().setContentType(1).toJsonString())
                    .build()
                    .reset();
        } else if (id == R.id.module_news_reporter_help_related_article) {
            ArticleBean articleBean = mData.getArticle();
            // With no related article there is nothing to open, so no navigation and no event
            // happen.
            if (articleBean == null) {
                return;
            }

            if (articleBean.getDoc_type() == DocType.VIDEO || articleBean.getDoc_type() == DocType.SHORT_VIDEO) {
                // Only the path of the article URL is replaced. For example, a URL with host h,
                // path /a and query id=5 keeps h and id=5 but takes the single-video router path.
                Uri parse = Uri.parse(articleBean.getUrl());
                String url = parse.buildUpon().path(UIUtils.getStringById(R.string.router_path_play_single_video)).build().toString();
                Nav.with(itemView.getContext()).to(url);
            } else {
                // Every other doc type goes through the shared article click handling.
                NewsUtils.itemClick(itemView.getContext(), articleBean);
            }

            // The article event is recorded after either navigation path.
            Analytics.createWithPageTypeAndEnd("200007", "记者帮首页", false)
                    .setLoc("稿件点击")
                    .setNavDown(articleBean.getMlf_id())
                    .setStyle(articleBean.getId())
                    .setNavUp(articleBean.getList_title())
                    .setId(articleBean.getUrl())
                    .setDataSource(articleBean.getChannel_id())
                    .setDate(articleBean.getChannel_name())
                    .setTypeCode("C01")
                    .setBoardId(articleBean.getAccount_id())
                    .setAccountName(articleBean.getAccount_nick_name())
                    .setExtraJson(new Analytics.AnalyticsExtBuilder().setContentType(0).toJsonString())
                    .build()
                    .reset();
        }
    }
}
