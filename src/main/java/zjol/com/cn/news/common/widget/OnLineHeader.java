/*
 * Builds the top header bar, with a logo, a search button, an optional operator-configured icon
 * and a sliding tab strip. The constructor inflates the layout, applies the default colours and
 * reads the custom icon settings. Callers can later restyle the bar with applyHeaderStyle or
 * applyCustomIcon. All three buttons share one click handler that tells them apart by view
 * identity, with the logo click passed on to an outside listener. On each layout pass the left and
 * right side containers are widened to the same width.
 */
package zjol.com.cn.news.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.model.AllFeatureBean;
import cn.com.jalvimex.biz.core.model.ResourceBiz;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.news.R;
import zjol.com.cn.tab_layout.SlidingTabLayout;

public class OnLineHeader extends ConstraintLayout implements View.OnClickListener {

    private ImageView logoView;
    private ImageView searchView;
    private ImageView navIcon;
    private String customUrl;
    private SlidingTabLayout tabLayout;
    private LinearLayout leftContainer;
    private LinearLayout rightContainer;
    private View.OnClickListener logoClickListener;

    public OnLineHeader(Context context) {
        this(context, null);
    }

    public OnLineHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: initView must run first because both apply methods write to the views it
     * looks up.
     */
    public OnLineHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        applyHeaderStyle(null);
        applyCustomIcon(SettingBiz.get().getResourceBiz());
    }

    private void initView(Context context) {
        View headerView = LayoutInflater.from(context).inflate(R.layout.module_news_header_layout, this, true);
        logoView = headerView.findViewById(R.id.iv_logo);
        searchView = headerView.findViewById(R.id.iv_search);
        navIcon = headerView.findViewById(R.id.module_news_nav_icon);
        this.tabLayout = headerView.findViewById(R.id.tab_layout);
        this.leftContainer = headerView.findViewById(R.id.left_container);
        this.rightContainer = headerView.findViewById(R.id.right_container);

        searchView.setOnClickListener(this);
        navIcon.setOnClickListener(this);
        logoView.setOnClickListener(this);

        // The long press on the logo is only attached when UIUtils reports a debug build.
        if (UIUtils.isDebug()) {
            logoView.setOnLongClickListener(v -> openUserCenterDebug(v));
        }
    }

    private boolean openUserCenterDebug(View v) {
        return Nav.with(v.getContext()).to(getContext().getString(R.string.router_path_user_center_debug));
    }

    /**
     * A null style, or a blank field, keeps the defaults: the red resource colour for the logo and
     * translucent white for the search icon.
     */
    public void applyHeaderStyle(ResourceBiz.HeaderStyleBean style) {
        int logoColor = ContextCompat.getColor(getContext(), R.color.color_ed4343);
        int iconColor = Color.argb(0x8f, 0xff, 0xff, 0xff);

        if (style != null) {
            // Each colour is parsed in its own try, so an unparsable logo colour still lets a
            // valid search icon colour apply.
            try {
                if (!TextUtils.isEmpty(style.logo_color))
                    logoColor = Color.parseColor(style.logo_color);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (!TextUtils.isEmpty(style.search_icon_color))
                    iconColor = Color.parseColor(style.search_icon_color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The logo uses the single-argument setColorFilter, whose default mode is SRC_ATOP, while
        // the search icon is tinted explicitly with SRC_IN.
        logoView.setColorFilter(logoColor);
        searchView.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
    }

    /**
     * The icon is shown only when the feature switch is on and both the icon URL and the target
     * URL are non-empty; otherwise it is hidden and customUrl keeps its earlier value.
     */
    public void applyCustomIcon(ResourceBiz resourceBiz) {
        if (navIcon == null) return;
        if (resourceBiz == null ||
                resourceBiz.all_feature == null ||
                !resourceBiz.all_feature.isCustom_operate_switch() ||
                TextUtils.isEmpty(resourceBiz.custom_icon_url) ||
                TextUtils.isEmpty(resourceBiz.custom_url)) {
            navIcon.setVisibility(View.GONE);
            return;
        }
        // customUrl is saved before the icon becomes clickable, because onClick navigates to it
        // and sends it in the analytics event.
        customUrl = resourceBiz.custom_url;
        navIcon.setVisibility(View.VISIBLE);
        GlideApp.requestsForView(this).load(resourceBiz.custom_icon_url).into(navIcon);
    }

    public SlidingTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        // One handler serves all three buttons, so fast-click filtering applies to each of them
        // alike.
        if (v == searchView) {
            Nav.with(getContext()).to(getContext().getString(R.string.router_path_news_search));
        } else if (v == navIcon) {
            Nav.with(v.getContext())
                    .to(customUrl);
            Analytics.createWithPageTypeAndEnd("10002", "", false)
                    .setEventName("点击入口")
                    .setPageType("首页右上角")
                    .setUrl(customUrl)
                    .build()
                    .sendEvent();
        } else if (v == logoView) {
            if (logoClickListener != null) {
                logoClickListener.onClick(v);
            }
        }
    }

    /**
     * Makes both side containers as wide as the wider one; for example, widths of 120 and 80 px
     * both become 120.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (leftContainer == null || rightContainer == null) return;
        int left = leftContainer.getWidth();
        int right = rightContainer.getWidth();
        // A container that has not been measured yet, or is empty, has width 0, so nothing is
        // changed until both have real widths.
        if (left <= 0 || right <= 0) return;
        // Setting the params requests another layout, and on that pass the widths are equal, so
        // the resize does not repeat.
        if (left != right) {
            int newWidth = Math.max(left, right);

            LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) leftContainer.getLayoutParams();
            leftParams.width = newWidth;
            leftContainer.setLayoutParams(leftParams);

            LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) rightContainer.getLayoutParams();
            rightParams.width = newWidth;
            rightContainer.setLayoutParams(rightParams);
        }
    }

    public void setOnLogoClickListener(View.OnClickListener listener) {
        logoClickListener = listener;
    }
}
