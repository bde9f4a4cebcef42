/*
 * Shows the government-inquiry section of the reporter-help home: a header with an indicator
 * image, an entry into the zone page, and an embedded list of reports. The constructor does all
 * one-time setup (indicator image, zone click handler and a non-scrolling inner RecyclerView with
 * spacing), so bindView only hands the current bean's report list to a new
 * ReporterHelpEventListAdapter.
 */
package zjol.com.cn.news.reporterhelp.holder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface;
import cn.com.jalvimex.biz.core.model.ThemeBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.utils.ThemeManager;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.divider.ListSpaceDivider;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import java.io.File;

import zjol.com.cn.news.R;
import zjol.com.cn.news.reporterhelp.adapter.ReporterHelpEventListAdapter;
import zjol.com.cn.news.reporterhelp.bean.ReporterGovernmentBean;

public class ReporterHelpGovernmentHolder extends BaseRecyclerViewHolder<ReporterGovernmentBean> {
    private LinearLayout enterZoneLayout;
    private RecyclerView reportListView;

    public ReporterHelpGovernmentHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_news_item_reporter_help_home_government);
        enterZoneLayout = itemView.findViewById(R.id.module_news_reporter_help_enter_zone);
        reportListView = itemView.findViewById(R.id.module_news_reporter_help_list);

        ImageView indicatorView = itemView.findViewById(R.id.module_news_reporter_help_indicator);
        ThemeBean themeBean = ThemeManager.getInstance().getThemeBean();
        // The themed indicator is used only in a MainActivityInterface host with a theme whose
        // indicator file exists; every other case loads the default header icon.
        if (parent.getContext() instanceof MainActivityInterface
                && themeBean != null
                && !TextUtils.isEmpty(themeBean.getList_recommend_indicator_image_path())
                && new File(themeBean.getList_recommend_indicator_image_path()).exists()) {
            GlideApp.with(parent.getContext()).load(themeBean.getList_recommend_indicator_image_path()).into(indicatorView);
        } else {
            GlideApp.with(parent.getContext()).load(R.mipmap.module_list_ic_default_title_header).into(indicatorView);
        }

        enterZoneLayout.setOnClickListener(v -> {
            if (ClickTracker.isFastClick()) return;
            // The route is the encoded zone path plus the query type=1, for example path?type=1.
            Nav.with(v.getContext()).to(new Uri.Builder().encodedPath(UIUtils.getStringById(R.string.router_path_native_reporter_help_zone)).appendQueryParameter("type", String.valueOf(1)).build().toString());
            Analytics.createWithPageTypeAndEnd("670002", "记者帮首页", false)
                    .setLoc("点击进入专区")
                    .setCommentId("问政")
                    .build()
                    .reset();
        });

        // With nested scrolling off and vertical scrolling refused, the inner list lays out all
        // its items and the outer list does the scrolling.
        reportListView.setNestedScrollingEnabled(false);
        reportListView.setLayoutManager(new LinearLayoutManager(itemView.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Added once in the constructor; adding it in bindView would stack one more spacing on
        // each rebind.
        reportListView.addItemDecoration(new ListSpaceDivider(10.0));
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }

        // Each bind replaces the adapter entirely, so no rows from a previous bean carry over.
        ReporterHelpEventListAdapter adapter = new ReporterHelpEventListAdapter(mData.getReport_list());
        reportListView.setAdapter(adapter);
    }
}
