/*
 * Shows a reporter's home page. It takes a reporter id from the intent, fetches that reporter's
 * data with ReporterHomeTask, and binds the result to an article list and to a collapsible profile
 * header. onCreate runs the first load, which shows a loading view and may use the cache. A pull
 * on the list header calls onRefresh, which reloads without the cache and shows a toast on error.
 * Scrolling the app bar fades a compact toolbar in or out, and pull-to-refresh is only enabled
 * while the bar is fully expanded. Either report button opens a type dialog whose choice becomes a
 * routing URI, and analytics events record stay time, article clicks and report clicks.
 */
package zjol.com.cn.topic.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.UserInfoBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.dialog.SelectReportTypeDialog;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.page.EmptyPageHolder;
import com.obribex.adapter.page.HeaderRefresh;
import com.core.network.BaseTask;
import com.core.network.cache.CachePolicy;
import com.google.android.material.appbar.AppBarLayout;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import kotlin.Unit;

import zjol.com.cn.list.widget.CommonNewsDivider;
import zjol.com.cn.topic.R;
import zjol.com.cn.topic.adapter.ReporterHomeAdapter;
import zjol.com.cn.topic.bean.ReporterHomeBean;
import zjol.com.cn.topic.task.ReporterHomeTask;

/**
 * 记者首页
 */
public class ReporterHomeActivity
        extends DailyActivity
        implements OnItemClickListener, View.OnClickListener, HeaderRefresh.OnRefreshListener, AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout> {
    /**
     * Built in onResume and sent in onPause, so each visible period of the page produces its own
     * stay-time event.
     */
    private Analytics analytics;
    /**
     * Stays null if the intent carries neither source; it is passed unchanged to the task and the
     * adapter.
     */
    private String reporterId;
    private RecyclerView recyclerView;
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private TextView titleView;
    private TextView descView;
    private ImageView logoView;
    private ImageView expandBackView;
    private TextView reportView;
    private ImageView topBarBackView;
    private ConstraintLayout topLayout;
    private ImageView topBarLogoView;
    private TextView topBarTitleView;
    private TextView toolbarReportView;
    private View indicatorView;
    private TextView titleTextView;
    private TextView articleCountView;
    private HeaderRefresh headerRefresh;
    private ReporterHomeAdapter adapter;
    /**
     * Null until the first successful load; report() returns early while it is null, and
     * openReportPage reads it without a check.
     */
    private UserInfoBean accountInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_topic_activity_reporter_home);
        DarkStatusBar.getInstance().setLightStatusBar(this);
        // initView must run before adjustTopInset, which reads expandBackView and toolbar, and
        // before loadData, whose callbacks bind into those views.
        initArgs();
        initView();
        adjustTopInset();
        loadData(true);
    }

    /**
     * The "id" extra wins; the data URI's "id" query parameter is used only when the extra is
     * empty. For example, an intent with no extra and data "...?id=12" yields "12".
     */
    private void initArgs() {
        Intent intent = getIntent();
        if (intent != null) {
            reporterId = intent.getStringExtra("id");
            if (TextUtils.isEmpty(reporterId)) {
                Uri data = intent.getData();
                if (data != null) {
                    reporterId = data.getQueryParameter("id");
                }
            }

        }
    }

    /**
     * Moves the expanded back button below the status bar by a top margin, and pads the compact
     * toolbar by the same height.
     */
    private void adjustTopInset() {
        int topInset = UIUtils.getStatusBarHeight();
        ViewGroup.MarginLayoutParams expandBackLayoutParams = (ViewGroup.MarginLayoutParams) expandBackView.getLayoutParams();
        expandBackLayoutParams.topMargin = topInset;
        toolbar.setPadding(0, topInset, 0, 0);
    }

    private void initView() {
        appBarLayout = findViewById(R.id.module_topic_reporter_home_app_bar);
        toolbar = findViewById(R.id.module_topic_reporter_home_normal_toolbar);
        expandBackView = findViewById(R.id.module_topic_reporter_home_expand_back);
        titleView = findViewById(R.id.module_topic_reporter_home_title);
        descView = findViewById(R.id.module_topic_reporter_home_desc);
        topBarBackView = findViewById(R.id.module_topic_reporter_home_top_bar_back);
        topBarTitleView = findViewById(R.id.module_topic_reporter_home_top_bar_title);
        indicatorView = findViewById(R.id.indicator);
        titleTextView = findViewById(R.id.title);
        topLayout = findViewById(R.id.module_topic_reporter_home_top);
        logoView = findViewById(R.id.module_topic_reporter_home_logo);
        topBarLogoView = findViewById(R.id.module_topic_reporter_home_top_bar_logo);
        recyclerView = findViewById(R.id.recycler);
        articleCountView = findViewById(R.id.module_topic_reporter_home_article_count);
        reportView = findViewById(R.id.module_topic_tv_report);
        toolbarReportView = findViewById(R.id.module_topic_tv_toobar_report);

        // The activity itself handles app bar offsets and the clicks of both back views and both
        // report views.
        appBarLayout.addOnOffsetChangedListener(this);
        expandBackView.setOnClickListener(this);
        topBarBackView.setOnClickListener(this);
        reportView.setOnClickListener(this);
        toolbarReportView.setOnClickListener(this);
    }

    /**
     * With refresh true (first load), a loading view replaces the list, the cache may answer and
     * errors are silent. With false (pull refresh), the cache is bypassed, errors are toasted and
     * the spinner is stopped afterwards.
     */
    private void loadData(boolean refresh) {
        BaseTask task = new ReporterHomeTask(new APIExpandCallBack<ReporterHomeBean>() {
            @Override
            public void onSuccess(ReporterHomeBean reporterHomeBean) {
                // bindList runs first; on the first success it also creates headerRefresh.
                bindList(reporterHomeBean);
                bindHeader(reporterHomeBean);
            }

            @Override
            public void onAfter() {
                // Only the pull path has a spinner to stop, and headerRefresh can still be null if
                // no load has succeeded yet.
                if (!refresh) {
                    if (headerRefresh != null) {
                        headerRefresh.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onError(String ex, int errCode) {
                if (!refresh) {
                    ZBToast.showShortText(ReporterHomeActivity.this, ex);
                }
            }
        }).setTag(this)
                .bindLoadViewHolder(refresh ? replaceLoad(recyclerView) : null);

        if (!refresh) {
            task.addHeader(CachePolicy.getHeaderKey(), "no_cache"); //下拉刷新的时候不要走缓存
        }

        // The request is keyed only by reporterId.
        task.exe(reporterId);
    }

    /**
     * An empty nick name or description keeps whatever text the views already show, including text
     * from an earlier load.
     */
    private void bindHeader(ReporterHomeBean reporterHomeBean) {
        if (reporterHomeBean == null) return;

        accountInfo = reporterHomeBean.getAccount_info();
        String title = accountInfo.getAccount_nick_name();
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            topBarTitleView.setText(title);
        }

        // 头像
        GlideApp.with(this)
                .load(accountInfo.getAuthor_img())
                .apply(AppGlideOptions.circleAvatarDefault())
                .into(topBarLogoView);
        // The same avatar goes into both the expanded header and the compact toolbar.
        GlideApp.with(this)
                .load(accountInfo.getAuthor_img())
                .apply(AppGlideOptions.circleAvatarDefault())
                .into(logoView);

        // 简介
        String desc = accountInfo.getAccount_desc();
        if (!TextUtils.isEmpty(desc)) {
            descView.setText(desc);
        }

        // 没有文章则不折叠，只显示展开的部分
        View appBarChild = appBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams appBarChildLayoutParams = (AppBarLayout.LayoutParams) appBarChild.getLayoutParams();
        // With article_total 3, the header scrolls and collapses, and the count label reads "3篇".
        // With 0, it never scrolls, so the offset stays 0 and the compact toolbar never appears.
        if (reporterHomeBean.getArticle_total() > 0) {
            appBarChildLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED); // 设置折叠布局属性
            indicatorView.setVisibility(View.VISIBLE);
            titleTextView.setVisibility(View.VISIBLE);
            articleCountView.setVisibility(View.VISIBLE);
            articleCountView.setText(reporterHomeBean.getArticle_total() + "篇");
        } else {
            appBarChildLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL); // 设置只保留展开布局部分
            indicatorView.setVisibility(View.GONE);
            titleTextView.setVisibility(View.GONE);
            articleCountView.setVisibility(View.GONE);
        }
        // 重新布局
        appBarChild.requestLayout();
    }

    /**
     * The first success creates the layout manager, divider, adapter, refresh header and empty
     * view once. Later successes only swap the data, so dividers are not added again.
     */
    private void bindList(ReporterHomeBean reporterHomeBean) {
        if (adapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.addItemDecoration(new CommonNewsDivider(this, 0.5f, 15, 15, R.color.color_ececec));
            adapter = new ReporterHomeAdapter(reporterHomeBean, recyclerView, reporterId);
            recyclerView.setAdapter(adapter);

            // headerRefresh exists only from this point on, which is why the other methods check
            // it for null.
            headerRefresh = new HeaderRefresh(recyclerView, this);
            adapter.setHeaderRefresh(headerRefresh.itemView);
            adapter.setEmptyView(new EmptyPageHolder(recyclerView,
                    EmptyPageHolder.ArgsBuilder.create()
                            .setIconRes(R.mipmap.module_core_ic_empty_content)
                            .setContentText("暂无报道")
            ).itemView);
            adapter.setOnItemClickListener(this);
        } else {
            adapter.resetData(reporterHomeBean);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) { // Toolbar 透明度改变
        // Offset 0 means fully expanded. Pulling is allowed, and the compact toolbar is hidden and
        // fully transparent.
        if (verticalOffset == 0) { // 展开时
            if (headerRefresh != null) {
                headerRefresh.setPullEnabled(true);
            }
            toolbar.setVisibility(View.GONE);
            toolbar.setAlpha(0f); // Toolbar 透明
            DarkStatusBar.getInstance().setLightStatusBar(this);
        } else {
            if (headerRefresh != null) {
                // Pull is disabled once the bar leaves the expanded state, but not while a refresh
                // is running.
                if (!headerRefresh.isRefreshing()) {
                    headerRefresh.setPullEnabled(false);
                }
            }
            // Alpha is the collapsed fraction. With a range of 300, offset -150 gives 0.5 and -300
            // gives 1.0. A zero range is treated as alpha 0 to avoid dividing by zero.
            int totalScrollRange = appBarLayout.getTotalScrollRange(); // 最大滚动距离
            float alpha;
            if (totalScrollRange > 0) {
                alpha = (float) Math.abs(verticalOffset) / totalScrollRange; // 当前的滚动占总滚动距离的百分比
            } else {
                alpha = 0;
            }
            // Any partial collapse switches the status bar to dark mode. Only alpha exactly 0
            // keeps it light.
            if (alpha > 0f) {
                DarkStatusBar.getInstance().setDarkStatusBar(this);
            } else {
                DarkStatusBar.getInstance().setLightStatusBar(this);
            }
            toolbar.setAlpha(alpha); // Toolbar 透明
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        analytics = Analytics.createWithPageTypeAndEnd("A0010", "记者主页", true)
                .setEventName("页面停留时长")
                .setEventId("APS0003").build();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (analytics != null) {
            analytics.sendEvent();
        }
    }


    @Override
    public void onItemClick(final View view, final int position) {
        // Rapid repeated taps are dropped before any navigation or analytics.
        if (ClickTracker.isFastClick()) return;
        Object item = adapter.getData(position);
        // Items that are not articles, such as the refresh header or empty view, are ignored.
        if (item instanceof ArticleBean) {
            ArticleBean bean = (ArticleBean) adapter.getData(position);
            if (bean.getDoc_type() == DocType.VIDEO) { // 跳转至视频页面
                String url = bean.getUrl();
                // Keeps the article URL's scheme, host and query but replaces its path with the
                // single-video route.
                url = Uri.parse(url).buildUpon().path(getString(R.string.router_path_play_single_video)).build().toString();
                Nav.with(this).to(url);
            } else {
                NewsUtils.itemClick(this, bean);
            }
            //分析統計
            Analytics.createWithPageTypeAndEnd("200007", "记者主页", false)
                    .setEventName("新闻列表点击")
                    .setArticleId(bean.getId())
                    .setMlfId(bean.getMlf_id())
                    .setListTitle(bean.getList_title())
                    .setUrl(bean.getUrl())
                    .setChannelId(bean.getChannel_id())
                    .setChannelName(bean.getChannel_name())
                    .setPageCode("C01")
                    .build()
                    .sendEvent();
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) return;
        // Both back buttons, expanded and collapsed, close the page.
        if (v == expandBackView || v == topBarBackView) { // 展开 Toolbar 中的返回键 / 收起 Toolbar 中的返回键
            finish();
        } else if (v == reportView || v == toolbarReportView) { // 展开 Toolbar 中的记者报料 / 收起 Toolbar 中的记者报料
            report();
        }
    }

    /**
     * Does nothing until account info has loaded. Otherwise it logs the click, then shows the type
     * dialog, whose selection is handled by openReportPage.
     */
    private void report() {
        if(accountInfo==null){
            return;
        }
        Analytics.createWithPageTypeAndEnd("600015", "记者主页", false)
                .setEventName("点击报料按钮")
                .setReporterName(accountInfo.getAccount_nick_name())
                .build()
                .sendEvent();
        SelectReportTypeDialog.showDialog(getSupportFragmentManager(), this::openReportPage);
    }

    /**
     * Type 0 leads to the AI report route and is logged as "语音报料". Any other type leads to the
     * help-publish route, adds reportType=1 and is logged as "文字报料". Both add type=2 and
     * reporterType=1. The URI has no scheme or host, only a path and query. It returns Unit
     * because the dialog takes a Kotlin function as its callback.
     */
    private Unit openReportPage(Integer type) {
        final Uri.Builder builder = new Uri.Builder()
                .path(type == 0 ? getString(R.string.router_path_native_ai_report) : getString(R.string.router_path_native_reporter_help_publish))
                .appendQueryParameter("type", String.valueOf(2))
                .appendQueryParameter("reporterID", reporterId)
                .appendQueryParameter("reporterName", accountInfo.getAccount_nick_name())
                .appendQueryParameter("reporterType", String.valueOf(1));
        String reportType;
        if (type == 0) {
            reportType = "语音报料";
        } else {
            builder.appendQueryParameter("reportType", String.valueOf(1));
            reportType = "文字报料";
        }
        Nav.with(this).to(builder.build().toString());
        Analytics.createWithPageTypeAndEnd("630005", "记者主页", false)
                .setEventName("点击报料按钮")
                .setReportType(reportType)
                .setReporterName(accountInfo.getAccount_nick_name())
                .build()
                .sendEvent();
        return Unit.INSTANCE;
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            adapter.cancelLoadMore();
        }
        loadData(false);
    }


}
