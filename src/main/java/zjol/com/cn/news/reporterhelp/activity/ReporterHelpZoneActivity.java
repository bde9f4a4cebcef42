/*
 * Shows one reporter-help zone chosen by the numeric type in the launching link, which must be 1
 * to 5 and otherwise stays 1. The type decides the header image, the title and the set of paged
 * tabs. initArgs must run before initView: it fixes zoneType, the starting tab and an optional
 * tag, and initView builds the tabs, pager adapter and buttons from them. The floating button
 * opens a report-type dialog whose choice navigates to the voice or text report page. The share
 * button builds a link back to this page that encodes the type and, where it applies, the current
 * tab, so initArgs can restore it.
 */
package zjol.com.cn.news.reporterhelp.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.biz.core.share.UmengShareUtils;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.dialog.SelectReportTypeDialog;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.ui.widget.CompatViewPager;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import zjol.com.cn.news.R;
import zjol.com.cn.news.reporterhelp.adapter.ReporterHelpZonePagerAdapter;
import zjol.com.cn.tab_layout.SlidingTabLayout;

public class ReporterHelpZoneActivity extends DailyActivity implements View.OnClickListener {

    // 专区类型
    private static final int REPORTER_HELP_TYPE_GOVERNMENT = 1;
    /**
     * These values are the "type" query parameter read by initArgs and are sent unchanged to the
     * report routes and share links.
     */
    private static final int REPORTER_HELP_TYPE_HELP = 2;
    private static final int REPORTER_HELP_TYPE_EXPERT = 3;
    private static final int REPORTER_HELP_TYPE_ALLIANCE = 4;
    private static final int REPORTER_HELP_TYPE_SHOP = 5;

    private ImageView backButton;
    private ImageView headerImage;
    private SlidingTabLayout tabLayout;
    private CompatViewPager viewPager;
    private ImageView floatPublishButton;
    private ImageView shareButton;

    /**
     * Stays 1 (government) when the link has no valid type between 1 and 5.
     */
    private int zoneType = REPORTER_HELP_TYPE_GOVERNMENT;
    /**
     * Pager index to open first. It is 0 unless initArgs maps a position parameter to a tab, and
     * initView only applies it when it is inside the tab list.
     */
    private int tabPosition;
    /**
     * Only read when a position parameter is present, and passed to the pager adapter.
     */
    private String tag;
    /**
     * Set by initView from zoneType and used in the share title and the page analytics category.
     */
    private String zoneTitle;

    private ReporterHelpZonePagerAdapter pagerAdapter;
    /**
     * Built at the end of initView and reset in onDestroy, so its page-stay event spans the whole
     * life of the page.
     */
    private Analytics pageAnalytics;

    @Override
    public void onClick(View v) {
        // Ignores taps that come too soon after the previous one, so a fast double tap cannot open
        // the dialog or share sheet twice.
        if (ClickTracker.isFastClick()) {
            return;
        }

        if (v == backButton) {
            finish();
        } else if (v == floatPublishButton) {
            report();
        } else if (v == shareButton) {
            shareZonePage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.module_news_activity_reporter_help_zone);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        initArgs();
        initView();
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where initView never reached the line that creates it.
        if (pageAnalytics != null) {
            pageAnalytics.reset();
        }
        super.onDestroy();
    }

    /**
     * 报料：选择报料方式后跳转到对应页面
     */
    private void report() {
        String pageName;
        // The analytics page name follows the zone type, and any unknown type gets an empty name.
        switch (zoneType) {
            case REPORTER_HELP_TYPE_GOVERNMENT:
                pageName = "问政页面";
                break;
            case REPORTER_HELP_TYPE_HELP:
                pageName = "帮办页面";
                break;
            case REPORTER_HELP_TYPE_EXPERT:
                pageName = "帮帮团页面";
                break;
            case REPORTER_HELP_TYPE_ALLIANCE:
                pageName = "联盟页面";
                break;
            case REPORTER_HELP_TYPE_SHOP:
                pageName = "小店帮页面";
                break;
            default:
                pageName = "";
        }
        Analytics.createWithPageTypeAndEnd("600015", pageName, false)
                .setEventName("点击报料按钮")
                .build().reset();
        // pageName is captured so the follow-up event after a choice carries the same page name.
        SelectReportTypeDialog.showDialog(getSupportFragmentManager(), (id) -> onReportTypeSelected(pageName, id));
    }

    private Unit onReportTypeSelected(String pageName, Integer id) {
        String targetUrl;
        String tabName;
        // Choice 0 is the voice (AI) report route and any other value is the text publish route.
        // Both pass zoneType unchanged as "type", with no reporter fields. Example: a shop zone
        // (5) choosing text opens the publish route with type=5.
        if (id == 0) {
            tabName = "语音报料";
            targetUrl = new Uri.Builder().path(getString(R.string.router_path_native_ai_report))
                    .appendQueryParameter("type", String.valueOf(zoneType))
                    .build().toString();
        } else {
            tabName = "文字报料";
            targetUrl = new Uri.Builder().path(getString(R.string.router_path_native_reporter_help_publish))
                    .appendQueryParameter("type", String.valueOf(zoneType))
                    .build().toString();
        }
        Nav.with(this).to(targetUrl);
        Analytics.createWithPageTypeAndEnd("630005", pageName, false)
                .setEventName("点击报料按钮").setCategory(tabName)
                .build().reset();
        // The dialog expects a Kotlin function, so Unit.INSTANCE is returned to satisfy it.
        return Unit.INSTANCE;
    }

    /**
     * 二级页面的分享
     */
    private void shareZonePage() {
        // This maps the current pager index back to the position value that initArgs understands,
        // so a shared link reopens the same tab.
        int position = viewPager.getCurrentItem();
        String positionString = null;
        switch (zoneType) {
            case REPORTER_HELP_TYPE_GOVERNMENT:
            case REPORTER_HELP_TYPE_SHOP:
                // Government and shop zones have two tabs. Index 1 is written as position 2, which
                // initArgs turns back into index 1.
                if (position == 1) {
                    positionString = "2";
                }
                break;
            case REPORTER_HELP_TYPE_EXPERT:
            case REPORTER_HELP_TYPE_HELP:
                // Help and expert zones have three tabs, and indexes 1 and 2 are written as the
                // same numbers. Example: the expert zone on its third tab shares a link with
                // type=3&position=2.
                if (position == 1) {
                    positionString = "1";
                } else if (position == 2) {
                    positionString = "2";
                }
                break;
        }

        // Unlike the report routes, the share link is absolute, using the API scheme and host so
        // it works outside the app.
        Uri.Builder builder = new Uri.Builder().scheme(APIManager.scheme())
                .authority(APIManager.host())
                .path(getString(R.string.router_path_native_reporter_help_zone))
                .appendQueryParameter("type", String.valueOf(zoneType));
        // Index 0, and every alliance page, gets no position parameter, and that link opens on the
        // first tab.
        if (!TextUtils.isEmpty(positionString)) {
            builder.appendQueryParameter("position", positionString);
        }

        String targetUrl = builder.build().toString();
        String title = String.format("%s记者帮｜%s", getString(R.string.app_name), zoneTitle);
        UmengShareUtils.getInstance().startShare(this, UmengShareBean.getInstance()
                .setTitle(title)
                .setTextContent("问政于民 问需于民 急难愁盼 一帮到底")
                .setTargetUrl(targetUrl)
                .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK));
    }

    private void initArgs() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }
        try {
            // A missing or non-numeric type throws, and the catch below swallows it. In that case
            // zoneType stays 1 and the position and tag parameters are never read.
            int type = Integer.parseInt(uri.getQueryParameter("type"));
            // Only values 1 to 5 are accepted, and any other number keeps the default zone.
            if (type > 0 && type < 6) {
                zoneType = type;
            }

            String position = uri.getQueryParameter("position");
            if (!TextUtils.isEmpty(position)) {
                int positionInt = Integer.parseInt(position);
                // This maps the link's position onto a pager index, the inverse of shareZonePage.
                // For government and shop, only position 2 is meaningful and it maps to index 1.
                // Alliance ignores the position completely.
                switch (zoneType) {
                    case REPORTER_HELP_TYPE_HELP:
                    case REPORTER_HELP_TYPE_EXPERT:
                        if (positionInt == 1) {
                            tabPosition = 1;
                        } else if (positionInt == 2) {
                            tabPosition = 2;
                        }
                        break;
                    case REPORTER_HELP_TYPE_GOVERNMENT:
                    case REPORTER_HELP_TYPE_SHOP:
                        if (positionInt == 2) {
                            tabPosition = 1;
                        }
                        break;
                }

                // The tag is only read when a position parameter is present.
                tag = uri.getQueryParameter("tag");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        headerImage = findViewById(R.id.module_news_reporter_help_zone_header);
        backButton = findViewById(R.id.module_news_reporter_help_zone_back);
        tabLayout = findViewById(R.id.module_news_reporter_help_zone_tabLayout);
        viewPager = findViewById(R.id.module_news_reporter_help_zone_viewpager);
        floatPublishButton = findViewById(R.id.module_news_reporter_help_zone_float_publish);
        shareButton = findViewById(R.id.iv_share);

        ((ViewGroup.MarginLayoutParams) backButton.getLayoutParams()).topMargin = UIUtils.getStatusBarHeight();

        List<String> list = new ArrayList<>();
        int resId = 0;
        // Each zone type fixes its title, header image and tab labels. Alliance has one tab, the
        // two-tab zones are government and shop, and help and expert have three.
        switch (zoneType) {
            case REPORTER_HELP_TYPE_GOVERNMENT:
                zoneTitle = "问政";
                resId = R.mipmap.module_biz_bg_header_reporter_help_government;
                list.add("报料列表");
                list.add("关联报道");
                break;
            case REPORTER_HELP_TYPE_HELP:
                zoneTitle = "帮办";
                resId = R.mipmap.module_biz_bg_header_reporter_help;
                list.add("报料列表");
                list.add("记者一览");
                list.add("关联报道");
                break;
            case REPORTER_HELP_TYPE_EXPERT:
                zoneTitle = "帮帮团";
                resId = R.mipmap.module_biz_bg_header_reporter_help_expert;
                list.add("报料列表");
                list.add("专家一览");
                list.add("关联报道");
                break;
            case REPORTER_HELP_TYPE_ALLIANCE:
                zoneTitle = "联盟";
                resId = R.mipmap.module_biz_bg_header_reporter_help_alliance;
                list.add("记者一览");
                break;
            case REPORTER_HELP_TYPE_SHOP:
                zoneTitle = "小店帮";
                resId = R.mipmap.module_biz_bg_header_reporter_help_shop_help;
                list.add("报料列表");
                list.add("关联报道");
                break;
        }

        headerImage.setImageResource(resId);
        // The alliance zone's single tab needs no tab strip, so the strip is hidden there.
        tabLayout.setVisibility(zoneType == REPORTER_HELP_TYPE_ALLIANCE ? View.GONE : View.VISIBLE);
        pagerAdapter = new ReporterHelpZonePagerAdapter(getSupportFragmentManager(), list, zoneType, tag);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        // Only a non-zero index that exists in this zone's tab list is applied. Example:
        // tabPosition 2 in a two-tab government zone is out of range and is ignored.
        if (tabPosition > 0 && tabPosition < list.size()) {
            tabLayout.setCurrentTab(tabPosition);
        }

        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // The alliance zone offers no report button. The shop zone uses its own icon, and all
        // other zones keep the layout's image.
        if (zoneType != REPORTER_HELP_TYPE_ALLIANCE) {
            floatPublishButton.setVisibility(View.VISIBLE);
            if (zoneType == REPORTER_HELP_TYPE_SHOP) {
                floatPublishButton.setImageResource(R.mipmap.module_news_ic_shop_help);
            }
            floatPublishButton.setOnClickListener(this);
        }
        // Only built here, not sent. It is reset in onDestroy.
        pageAnalytics = Analytics.createWithPageTypeAndEnd("APS0052", "记者帮专区页", true)
                .setEventName("页面停留时长").setCategory(zoneTitle)
                .build();
    }
}
