/*
 * Binds a reporter-help card with a horizontal strip of users, a non-scrolling list of report
 * events, and an entry link to a zone page. The user strip auto-scrolls only when its cards are
 * wider than the activity and four conditions hold: the data has a user list, the holder is
 * visible to the user, the item view is attached, and the host lifecycle is resumed. Lifecycle
 * callbacks, window attach/detach callbacks and visibility hints each update one flag, then switch
 * the carousel on or off through shouldAutoScroll. bindView registers the holder as a lifecycle
 * observer only when the carousel is used.
 */
package zjol.com.cn.news.reporterhelp.holder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface;
import cn.com.jalvimex.biz.core.model.ThemeBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.widget.AutoScrollRecyclerView;
import cn.com.jalvimex.biz.core.utils.ThemeManager;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.divider.ListSpaceDivider;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import java.io.File;

import zjol.com.cn.news.R;
import zjol.com.cn.news.reporterhelp.adapter.ReporterHelpEventListAdapter;
import zjol.com.cn.news.reporterhelp.adapter.ReporterHelpUserListAdapter;
import zjol.com.cn.news.reporterhelp.bean.ReporterHelpBean;

public class ReporterHelpHolder extends BaseRecyclerViewHolder<ReporterHelpBean> implements DefaultLifecycleObserver, View.OnAttachStateChangeListener {
    private LinearLayout enterZoneLayout;
    private AutoScrollRecyclerView userListView;
    private RecyclerView eventListView;
    private View dividerView;

    /**
     * Lifecycle of the enclosing fragment, or of the activity when no fragment is found. It stays
     * null if neither exists; bindView then treats the host as resumed, and registering or
     * removing the observer does nothing.
     */
    private Lifecycle lifecycle;
    private Fragment fragment;

    /**
     * The three host-state flags are read together by shouldAutoScroll, and the carousel runs only
     * when all of them are true.
     */
    private boolean isResumed = false;

    private boolean isAttached = false;

    private boolean isUserVisible = false;

    /**
     * True when every user card fits across the activity width. It is recomputed on each bind, and
     * auto-scroll stays off while it is true.
     */
    private boolean userListFitsScreen;


    public ReporterHelpHolder(@NonNull ViewGroup viewGroup) {
        super(viewGroup, R.layout.module_news_item_reporter_help_home_help);
        initView(viewGroup);
    }

    private void registerLifecycleObserver() {
        // Removing before adding means repeated binds of a recycled holder leave it registered at
        // most once.
        unregisterLifecycleObserver();
        if (lifecycle != null)
            lifecycle.addObserver(this);
    }

    private boolean shouldAutoScroll() {
        // The carousel needs bound data with a user list, a strip wider than the screen, and all
        // three host-state flags.
        return mData != null && mData.getUser_list() != null && !userListFitsScreen
                && isUserVisible && isAttached && isResumed;
    }

    private void initView(ViewGroup viewGroup) {
        enterZoneLayout = itemView.findViewById(R.id.module_news_reporter_help_enter_zone);
        userListView = itemView.findViewById(R.id.module_news_reporter_help_user_list);
        eventListView = itemView.findViewById(R.id.module_news_reporter_help_list);
        dividerView = itemView.findViewById(R.id.divider);
        ImageView indicatorImageView = itemView.findViewById(R.id.module_news_reporter_help_indicator);

        // The fragment that hosts the parent view is preferred, so pause and resume follow that
        // fragment rather than the whole activity.
        fragment = BaseFragment.findAttachFragmentByView(viewGroup);
        if (fragment != null) {
            lifecycle = fragment.getLifecycle();
        } else if (viewGroup.getContext() instanceof FragmentActivity) {
            lifecycle = ((FragmentActivity) viewGroup.getContext()).getLifecycle();
        }

        ThemeBean themeBean = ThemeManager.getInstance().getThemeBean();
        // The themed indicator image is used only inside the main activity, and only when the
        // theme names an image file that exists on disk. Any other case loads the bundled default
        // header icon.
        if (viewGroup.getContext() instanceof MainActivityInterface && themeBean != null &&
                !TextUtils.isEmpty(themeBean.getList_recommend_indicator_image_path()) &&
                new File(themeBean.getList_recommend_indicator_image_path()).exists()) {
            GlideApp.with(viewGroup.getContext()).load(themeBean.getList_recommend_indicator_image_path()).into(indicatorImageView);
        } else {
            GlideApp.with(viewGroup.getContext()).load(R.mipmap.module_list_ic_default_title_header).into(indicatorImageView);
        }

        enterZoneLayout.setOnClickListener(view -> {
            if (ClickTracker.isFastClick()) {
                return;
            }
            // Builds a relative route from the zone router path with a type query parameter, in
            // the form path?type=2, and hands it to Nav.
            String url = new Uri.Builder().encodedPath(UIUtils.getStringById(R.string.router_path_native_reporter_help_zone))
                    .appendQueryParameter("type", String.valueOf(2))
                    .build().toString();

            Nav.with(view.getContext()).to(url);
            // 记者帮首页进入专区点击 埋点
            Analytics.createWithPageTypeAndEnd("670002",
                    "记者帮首页", false)
                    .setLoc("点击进入专区")
                    .setCommentId("帮办")
                    .build()
                    .reset();
        });

        eventListView.setNestedScrollingEnabled(false);
        // Vertical scrolling is disabled and nested scrolling is off, so the event list never
        // scrolls on its own and drags go to the outer list.
        eventListView.setLayoutManager(new LinearLayoutManager(itemView.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        eventListView.addItemDecoration(new ListSpaceDivider(10D));

        userListView.setLayoutManager(new LinearLayoutManager(viewGroup.getContext(), RecyclerView.HORIZONTAL, false));
        userListView.addItemDecoration(new ListSpaceDivider(10D, 0, false, false));

        // The listener is registered once per holder, so attach and detach of the recycled item
        // view keep isAttached current across binds.
        itemView.addOnAttachStateChangeListener(this);
    }

    private void unregisterLifecycleObserver() {
        if (lifecycle != null)
            lifecycle.removeObserver(this);
    }

    private boolean computeUserListFitsScreen() {
        int userSize = mData.getUser_list().size();
        // Required width is 132dp per card, 10dp between neighbours and 15dp of padding, compared
        // with the activity width. With 2 users that is 264+10+15=289dp, which fits a 360dp
        // screen. With 3 users it is 396+20+15=431dp, which does not.
        return (UIUtils.dp2px(132) * userSize + UIUtils.dp2px(10) * (userSize - 1) +
                UIUtils.dp2px(15)) <= UIUtils.getActivityWidth(
                ContextUtils.getActivity(itemView.getContext()));
    }

    @Override
    public void bindView() {
        if (mData == null) return;
        // 初始化页面默认可见
        isUserVisible = true;
        // isAttached and isResumed are forced true, so the adapter's auto-scroll mode below is
        // chosen from the data and screen width alone. isResumed is replaced with the host's real
        // state before the carousel is enabled.
        isAttached = true;
        isResumed = true;

        userListFitsScreen = computeUserListFitsScreen();

        int userSize = mData.getUser_list().size();
        int eventSize = mData.getReport_list().size();

        if (userSize > 0) {
            // 动态计算是否需要自动滚动
            final boolean isAutoScroll = shouldAutoScroll();
            // The host may not be resumed now; registering replays onResume only when it is.
            isResumed = lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
            userListView.setVisibility(View.VISIBLE);
            userListView.setAdapter(new ReporterHelpUserListAdapter(mData.getUser_list(), isAutoScroll));
            if (isAutoScroll) {
                // Starts far from both ends at a multiple of userSize. With 4 users, max is
                // 536870911, max / 2 is 268435455, and the start position is 4 * 268435455 =
                // 1073741820. The product never exceeds Integer.MAX_VALUE / 2, so it cannot
                // overflow.
                int max = Integer.MAX_VALUE / userSize;
                userListView.scrollToPosition(userSize * (max / 2));
                // Unlike isAutoScroll, this check uses the real resumed state, so a paused host
                // binds without starting the carousel until onResume arrives.
                userListView.setAutoCarouselEnable(shouldAutoScroll());
                // 注册生命周期监听
                registerLifecycleObserver();
            }
        } else {
            // With no users the strip is hidden and the observer is removed, so this recycled
            // holder stops receiving lifecycle events.
            userListView.setVisibility(View.GONE);
            // 取消注册生命周期监听
            unregisterLifecycleObserver();
        }

        if (eventSize > 0) {
            eventListView.setVisibility(View.VISIBLE);
            eventListView.setAdapter(new ReporterHelpEventListAdapter(mData.getReport_list()));
        } else {
            eventListView.setVisibility(View.GONE);
        }
        // The divider sits between the two lists, so it shows only when both are visible.
        dividerView.setVisibility(userSize > 0 && eventSize > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        // Stopping needs no other check; onResume re-tests every flag before starting again.
        isResumed = false;
        if (userListView != null) {
            userListView.setAutoCarouselEnable(false);
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        isResumed = true;
        if (userListView != null) {
            userListView.setAutoCarouselEnable(shouldAutoScroll());
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        isAttached = true;
        if (userListView != null) {
            userListView.setAutoCarouselEnable(shouldAutoScroll());
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Detach stops the carousel at once, while attach re-runs the full check, the same pattern
        // as pause and resume.
        isAttached = false;
        if (userListView != null) {
            userListView.setAutoCarouselEnable(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hidden page stops the carousel; a shown page restarts it only if shouldAutoScroll also
        // agrees.
        this.isUserVisible = isVisibleToUser;
        if (userListView != null) {
            userListView.setAutoCarouselEnable(shouldAutoScroll());
        }
    }
}
