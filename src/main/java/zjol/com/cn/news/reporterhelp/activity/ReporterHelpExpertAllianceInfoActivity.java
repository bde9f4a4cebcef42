/*
 * Shows the profile page of one reporter-help account: an alliance reporter when the loaded user
 * type is 3, and an expert for any other type. onCreate reads the account id and a flag from the
 * launching intent, looks up the views, sizes the collapsing header for the status bar, and then
 * starts a network task keyed by that id. A successful response goes to bindUserInfo, which stores
 * the account and fills the header, tag, name and descriptions. The report and share actions do
 * nothing until that account is stored. Error code 10010 shows an empty-state fragment instead,
 * and a scroll listener fades the toolbar title as the header collapses.
 */
package zjol.com.cn.news.reporterhelp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cn.com.jalvimex.biz.core.model.UserInfoBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.biz.core.share.UmengShareUtils;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.dialog.SelectReportTypeDialog;
import cn.com.jalvimex.biz.core.ui.dialog.fragment.CancelDraftFragment;
import cn.torvavel.news.analytics.Analytics;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import kotlin.Unit;

import zjol.com.cn.news.R;
import zjol.com.cn.news.reporterhelp.bean.ExpertAllianceAccountInfo;
import zjol.com.cn.news.reporterhelp.task.ReporterHelpExpertAllianceInfoTask;

public class ReporterHelpExpertAllianceInfoActivity extends DailyActivity implements View.OnClickListener {

    private CoordinatorLayout rootLayout;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbar;
    private ImageView backButton;
    private ImageView shareButton;
    private TextView topTitle;
    private TextView descTitle;
    private ImageView titleImage;
    private TextView nameText;
    private TextView shortDescText;
    private ImageView avatarImage;
    private TextView detailDescText;
    private FrameLayout emptyContainer;
    private TextView reportButton;
    private ImageView reporterHelpButton;
    private View descContainer;
    private TextView tagText;

    /**
     * Taken from the "id" query parameter of the launching URI. It stays null when the intent has
     * no data, and it is both the request key and the reporterID passed on to the report pages.
     */
    private String reporterId;
    /**
     * Null until a successful response reaches bindUserInfo. report and shareAllianceInfo return
     * early while it is null, so taps made before loading finishes do nothing.
     */
    private UserInfoBean userInfo;
    /**
     * Read from an intent extra before initView runs, because initView uses it to decide whether
     * the jump-to-homepage button is shown and clickable.
     */
    private boolean hideReporterHelp;

    /**
     * Runs only from the request's success callback with a non-null account. User type 3 picks the
     * alliance title, image and analytics names. Any other type picks the expert texts and also
     * relabels the report button.
     */
    private void bindUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
        int type = userInfo.getUser_type();
        if (type == 3) {
            topTitle.setText("记者帮 | 联盟");
            titleImage.setImageResource(R.mipmap.module_news_ic_reporter_help_title_alliance);
        } else {
            topTitle.setText("记者帮 | 帮帮团");
            reportButton.setText("向我咨询");
            titleImage.setImageResource(R.mipmap.module_news_ic_reporter_help_title_expert);
        }
        // 头像
        GlideApp.with(avatarImage).load(userInfo.getAuthor_img())
                .apply(AppGlideOptions.centerCropRoundedSixDefault()).into(avatarImage);
        // 标签
        if (!TextUtils.isEmpty(this.userInfo.getTag_name())) {
            tagText.setText(this.userInfo.getTag_name());
            tagText.setVisibility(View.VISIBLE);
            // The tag background is only replaced when a color string is present. Otherwise the
            // tag keeps the background set in the layout.
            if (!TextUtils.isEmpty(this.userInfo.getTag_color())) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(Color.parseColor(this.userInfo.getTag_color()));
                int cornerRadius = UIUtils.dp2px(6);
                // 左下、右下角
                drawable.setCornerRadii(new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
                tagText.setBackground(drawable);
            }
        }
        // 姓名
        nameText.setText(userInfo.getAccount_nick_name());
        // 一句话简介
        if (!TextUtils.isEmpty(userInfo.getShort_desc())) {
            // An empty one-line description leaves the text view unchanged rather than clearing
            // it.
            shortDescText.setText(userInfo.getShort_desc());
        }

        detailDescText.setText(userInfo.getAccount_desc());
        // The height check in updateScrollFlags needs measured sizes. Posting it runs it after the
        // new description text has been laid out, not with the heights from before binding.
        descContainer.post(this::updateScrollFlags);

        String pageName;
        String tabName;
        // The page event uses the same type split as above. Type 3 is reported as the alliance
        // reporter page and everything else as the expert page, with the nickname as label.
        if (type == 3) {
            pageName = "点击进入联盟记者页";
            tabName = "联盟记者";
        } else {
            pageName = "点击进入专家页";
            tabName = "帮帮团";
        }
        Analytics.createWithPageTypeAndEnd("610006", "", true)
                .setEventName(pageName).setCategory(tabName).setLabel(userInfo.getAccount_nick_name())
                .build().reset();
    }

    @Override
    public void onClick(View v) {
        // Drops taps that come too soon after the previous one, so a double tap cannot open two
        // dialogs or two share sheets.
        if (ClickTracker.isFastClick()) {
            return;
        }

        if (v == backButton) {
            finish();
        } else if (v == reportButton) {
            report();
        } else if (v == shareButton) {
            shareAllianceInfo();
        } else if (v == reporterHelpButton) {
            openHomepage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.module_news_activity_reporter_help_expert_alliance_info);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        // Order matters here. initArgs must fill hideReporterHelp before initView reads it,
        // adjustHeaderForStatusBar needs the views that initView found, and request needs
        // reporterId and the root layout.
        initArgs();
        initView();
        adjustHeaderForStatusBar();
        request();
    }

    /**
     * 打开首页并定位到记者帮
     */
    private void openHomepage() {
        // Builds a path-only router URI with nav_type=jizhebang and lets Nav route it, so the
        // homepage opens on that section.
        String url = new Uri.Builder().path(getString(R.string.router_path_native_homepage_common))
                .appendQueryParameter("nav_type", "jizhebang").build().toString();
        Nav.with(this).to(url);
    }

    /**
     * 适配不同高度的状态栏
     */
    private void adjustHeaderForStatusBar() {
        int statusBarHeight = UIUtils.getStatusBarHeight();
        // The collapsed toolbar is 44dp plus the status bar height. The title, back and share
        // views get that same height, with top padding equal to the status bar. Example: at 3x
        // density with a 72px status bar, each is 132 + 72 = 204px tall, and their content sits in
        // the lower 132px.
        collapsingToolbar.setMinimumHeight(UIUtils.dp2px(44) + statusBarHeight);
        topTitle.getLayoutParams().height = UIUtils.dp2px(44) + statusBarHeight;
        topTitle.setPadding(topTitle.getPaddingStart(), statusBarHeight, topTitle.getPaddingEnd(), topTitle.getPaddingBottom());
        backButton.getLayoutParams().height = UIUtils.dp2px(44) + statusBarHeight;
        backButton.setPadding(backButton.getPaddingStart(), statusBarHeight, backButton.getPaddingEnd(), backButton.getPaddingBottom());
        shareButton.getLayoutParams().height = UIUtils.dp2px(44) + statusBarHeight;
        shareButton.setPadding(shareButton.getPaddingStart(), statusBarHeight, shareButton.getPaddingEnd(), shareButton.getPaddingBottom());
    }

    /**
     * 决定当内容较少时，是否可以上滑
     */
    private void updateScrollFlags() {
        // When the header plus the description already fit inside the root layout, there is
        // nothing to scroll to. Clearing the scroll flags on the header's first child then stops
        // the header from collapsing. When the content is taller, the flags from the layout are
        // kept.
        if (appBarLayout.getHeight() + descContainer.getHeight() > rootLayout.getHeight()) {
            return;
        }
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) appBarLayout.getChildAt(0).getLayoutParams();
        layoutParams.setScrollFlags(0);
    }

    /**
     * AppBarLayout滚动监听
     */
    private void onHeaderOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The title is fully transparent when the header is fully expanded (offset 0). Otherwise
        // its alpha is the fraction of the scroll range used.
        if (verticalOffset == 0) {
            topTitle.setAlpha(0);
        } else {
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            // verticalOffset is zero or negative, so its absolute value is taken. Example: range
            // 300, offset -150 gives alpha 0.5, and offset -300 gives 1. A zero range yields 0 to
            // avoid dividing by zero.
            float alpha = totalScrollRange > 0 ? ((float) Math.abs(verticalOffset) / (float) totalScrollRange) : 0;
            topTitle.setAlpha(alpha);
        }
    }

    private void initArgs() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Uri uri = intent.getData();
        if (uri != null) {
            try {
                // An exception while reading the query is only logged, which leaves reporterId
                // null.
                reporterId = uri.getQueryParameter("id");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Defaults to false, so the jump-to-homepage button is shown unless the caller asks to
        // hide it.
        hideReporterHelp = intent.getBooleanExtra("hide_reporter_help", false);
    }

    private void initView() {
        rootLayout = findViewById(R.id.module_news_reporter_info_root);
        appBarLayout = findViewById(R.id.module_news_reporter_info_app_bar);
        collapsingToolbar = findViewById(R.id.module_news_reporter_info_ctl);
        backButton = findViewById(R.id.module_news_reporter_info_top_back);
        shareButton = findViewById(R.id.module_news_reporter_info_top_share);
        titleImage = findViewById(R.id.module_news_reporter_info_title);
        topTitle = findViewById(R.id.module_news_reporter_info_top_title);
        descTitle = findViewById(R.id.module_news_reporter_info_desc_title);
        nameText = findViewById(R.id.module_news_reporter_info_name);
        shortDescText = findViewById(R.id.module_news_reporter_info_short_desc);
        avatarImage = findViewById(R.id.module_news_reporter_info_avatar);
        detailDescText = findViewById(R.id.module_news_reporter_info_detail_desc);
        emptyContainer = findViewById(R.id.module_news_reporter_info_empty);
        reportButton = findViewById(R.id.module_news_tv_report);
        descContainer = findViewById(R.id.module_news_reporter_info_desc_container);
        reporterHelpButton = findViewById(R.id.module_news_iv_reporter_help);
        tagText = findViewById(R.id.module_news_tv_tag);

        reportButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // The button is only made visible and clickable when it is not hidden. If hidden, it keeps
        // its layout visibility and gets no listener.
        if (!hideReporterHelp) {
            reporterHelpButton.setVisibility(View.VISIBLE);
            reporterHelpButton.setOnClickListener(this);
        }
        // The cast picks the AppBarLayout-typed listener overload for the lambda. Every offset
        // change is forwarded to onHeaderOffsetChanged.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>)
                (appBarLayout, verticalOffset) -> onHeaderOffsetChanged(appBarLayout, verticalOffset));
    }

    /**
     * 报料：选择报料方式后跳转到对应页面
     */
    private void report() {
        // Nothing happens until the account has loaded, since both the analytics label and the
        // report URL need its type and nickname.
        if (userInfo == null) {
            return;
        }
        int type = userInfo.getUser_type();
        Analytics.createWithPageTypeAndEnd("600015", "专家主页", false)
                .setEventName("点击报料按钮").setLabel(userInfo.getAccount_nick_name())
                .build().reset();
        SelectReportTypeDialog.showDialog(getSupportFragmentManager(), (id) -> {
            // Choice 0 opens the AI (voice) report route, and any other choice opens the text
            // publish route. The "type" parameter maps user type 3 to 2 and all others to 3. The
            // account id, nickname and raw user type are always appended.
            Uri.Builder builder = new Uri.Builder().path(getString(id == 0 ?
                    R.string.router_path_native_ai_report : R.string.router_path_native_reporter_help_publish))
                    .appendQueryParameter("type", type == 3 ? String.valueOf(2) : String.valueOf(3))
                    .appendQueryParameter("reporterID", reporterId)
                    .appendQueryParameter("reporterName", userInfo.getAccount_nick_name())
                    .appendQueryParameter("reporterType", String.valueOf(type));
            String tabName;
            if (id == 0) {
                tabName = "语音报料";
            } else {
                tabName = "文字报料";
                // Only text reports get reportType: 1 for user type 3, otherwise 2. Example: an
                // expert of type 2 choosing text gets type=3 and reportType=2.
                builder.appendQueryParameter("reportType", type == 3 ? String.valueOf(1) : String.valueOf(2));
            }
            Nav.with(this).to(builder.build().toString());
            Analytics.createWithPageTypeAndEnd("630005", "专家主页", false)
                    .setEventName("点击报料按钮").setCategory(tabName).setLabel(userInfo.getAccount_nick_name())
                    .build().reset();
            // The dialog callback is a Kotlin function type, so the Java lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    private void request() {
        // The task is tagged with this activity and bound to a loading view placed over the root
        // layout via replaceLoad, then executed with reporterId, which may be null.
        new ReporterHelpExpertAllianceInfoTask(new APIExpandCallBack<ExpertAllianceAccountInfo>() {
            @Override
            public void onSuccess(ExpertAllianceAccountInfo data) {
                // A null response or a missing account is ignored, leaving the page unbound. A
                // previously shown empty state is hidden before binding.
                if (data != null && data.getAccount_info() != null) {
                    if (emptyContainer.getVisibility() == View.VISIBLE) {
                        emptyContainer.setVisibility(View.GONE);
                    }
                    bindUserInfo(data.getAccount_info());
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                super.onError(errorMsg, errorCode);
                // The base handler runs first for every error. Only code 10010 adds the
                // empty-state fragment, and other errors leave the page as it is.
                if (errorCode == 10010) {
                    // 该错误码时显示空页面
                    showEmptyFragment();
                }
            }
        }).setTag(this).bindLoadViewHolder(replaceLoad(rootLayout, 1))
                .exe(reporterId);
    }

    /**
     * 空Fragment
     */
    private void showEmptyFragment() {
        // The container is made visible before the fragment is added into it.
        // commitAllowingStateLoss lets the add go through even if the error arrives after the
        // activity has saved its state.
        emptyContainer.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.module_news_reporter_info_empty, CancelDraftFragment.newInstance())
                .commitAllowingStateLoss();
    }

    /**
     * 分享专家（联盟）信息
     */
    private void shareAllianceInfo() {
        if (userInfo == null) {
            return;
        }
        // The title joins the nickname, the app name and the section label, choosing alliance when
        // the type is 3 and the helper group otherwise.
        String title = String.format("%s-%s记者帮｜%s", userInfo.getAccount_nick_name(), getString(R.string.app_name),
                (userInfo.getUser_type() == 3 ? "联盟" : "帮帮团"));
        // The share text falls back to the full description when the one-line description is
        // empty. The link and image come from the account, and a copy-link entry is added to the
        // share targets.
        UmengShareUtils.getInstance().startShare(this, UmengShareBean.getInstance()
                .setTitle(title)
                .setTextContent(TextUtils.isEmpty(userInfo.getShort_desc()) ? userInfo.getAccount_desc() : userInfo.getShort_desc())
                .setTargetUrl(userInfo.getAuthor_url())
                .setImage(userInfo.getAuthor_img())
                .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK));
    }
}
