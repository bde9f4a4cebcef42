/*
 * Binds one feed row that combines a horizontally auto-scrolling strip of user cards, a
 * non-scrolling list of reported events and a tappable entry into the zone screen. The carousel
 * runs only while the row is visible to the user, its view is attached, the host lifecycle is
 * resumed, and the cards are too wide for the screen. Each lifecycle, attach and visibility
 * callback updates its flag and re-applies canAutoScroll to the list. bindView resets these flags,
 * builds both adapters, shows a divider only when both lists have items, and finally aligns the
 * resumed flag with the real lifecycle state.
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
import zjol.com.cn.news.reporterhelp.bean.ReporterExpertHelpBean;

public class ReporterExpertHelpHolder extends BaseRecyclerViewHolder<ReporterExpertHelpBean> implements DefaultLifecycleObserver, View.OnAttachStateChangeListener {

    private Fragment fragment;
    /**
     * Comes from the enclosing fragment, or else from a FragmentActivity context. It stays null
     * when neither is found, and then bindView keeps resumed true.
     */
    private Lifecycle lifecycle;
    private RecyclerView eventList;
    private AutoScrollRecyclerView userList;
    private LinearLayout enterZone;
    private View divider;
    /**
     * Holds the adapter built in the latest bind.
     */
    private ReporterHelpUserListAdapter userAdapter;
    /**
     * These gates start false and are all set true by bindView before the callbacks below keep
     * them current.
     */
    private boolean resumed = false;
    private boolean attached = false;
    private boolean userVisible = false;
    /**
     * True when every user card fits across the activity width; such a list never auto-scrolls.
     */
    private boolean listFitsScreen;

    public ReporterExpertHelpHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_news_item_reporter_help_home_expert);
        initViews(parent);
    }

    private void observeLifecycle() {
        // Removing first leaves a single registration across repeated binds. Adding while the host
        // is resumed replays onResume at once.
        unobserveLifecycle();
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    private boolean canAutoScroll() {
        // Requires data, an overflowing user list and all three state gates.
        return mData != null && mData.getUser_list() != null && !listFitsScreen && userVisible && attached && resumed;
    }

    private void initViews(ViewGroup parent) {
        enterZone = itemView.findViewById(R.id.module_news_reporter_help_enter_zone);
        userList = itemView.findViewById(R.id.module_news_reporter_help_user_list);
        eventList = itemView.findViewById(R.id.module_news_reporter_help_list);
        divider = itemView.findViewById(R.id.divider);
        ImageView indicator = itemView.findViewById(R.id.module_news_reporter_help_indicator);
        fragment = BaseFragment.findAttachFragmentByView(parent);
        if (fragment != null) {
            lifecycle = fragment.getLifecycle();
        } else if (parent.getContext() instanceof FragmentActivity) {
            lifecycle = ((FragmentActivity) parent.getContext()).getLifecycle();
        }
        ThemeBean bean = ThemeManager.getInstance().getThemeBean();
        // The theme's indicator image is loaded only in a MainActivityInterface host and only if
        // its file exists; otherwise the bundled default icon is used.
        if (parent.getContext() instanceof MainActivityInterface && bean != null && !TextUtils.isEmpty(bean.getList_recommend_indicator_image_path()) && new File(bean.getList_recommend_indicator_image_path()).exists()) {
            GlideApp.with(parent.getContext()).load(bean.getList_recommend_indicator_image_path()).into(indicator);
        } else {
            GlideApp.with(parent.getContext()).load(R.mipmap.module_list_ic_default_title_header).into(indicator);
        }
        enterZone.setOnClickListener(v -> {
            // Rapid repeat taps are ignored, so one tap yields one navigation and one analytics
            // event.
            if (ClickTracker.isFastClick()) return;
            Nav.with(v.getContext()).to(new Uri.Builder().encodedPath(UIUtils.getStringById(R.string.router_path_native_reporter_help_zone)).appendQueryParameter("type", String.valueOf(3)).build().toString());
            Analytics.createWithPageTypeAndEnd("670002", "记者帮首页", false).setEventName("点击进入专区").setColumnName("帮帮团").build().sendEvent();
        });
        // Vertical scrolling and nested scrolling are turned off, so the event list lays out all
        // its items and the outer feed does all the scrolling.
        eventList.setNestedScrollingEnabled(false);
        eventList.setLayoutManager(new LinearLayoutManager(itemView.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        eventList.addItemDecoration(new ListSpaceDivider(10.0));
        userList.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false));
        userList.addItemDecoration(new ListSpaceDivider(10.0, 0, false, false));
        itemView.addOnAttachStateChangeListener(this);
    }

    private void unobserveLifecycle() {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }

    private boolean fitsScreenWidth() {
        int count = mData.getUser_list().size();
        // Compares card widths plus gaps plus a 15dp margin with the activity width. For 4 users:
        // 132·4 + 10·3 + 15 = 573dp in px.
        return UIUtils.dp2px(132.0F) * count + UIUtils.dp2px(10.0F) * (count - 1) + UIUtils.dp2px(15.0F) <= UIUtils.getActivityWidth(ContextUtils.getActivity(itemView.getContext()));
    }

    @Override
    public void bindView() {
        if (mData == null) return;
        // Forcing the gates true makes enable depend only on data and width; the real lifecycle
        // state is applied at the end of bindView.
        userVisible = true;
        attached = true;
        resumed = true;
        listFitsScreen = fitsScreenWidth();
        int userSize = mData.getUser_list().size();
        int eventSize = mData.getReport_list().size();
        if (userSize > 0) {
            boolean enable = canAutoScroll();
            userList.setVisibility(View.VISIBLE);
            userList.setAdapter(userAdapter = new ReporterHelpUserListAdapter(mData.getUser_list(), enable));
            if (enable) {
                // Integer division comes first, so the start is a multiple of userSize. For 3
                // users, circle = 715827882 and the position is 357913941·3 = 1073741823.
                int circle = Integer.MAX_VALUE / userSize;
                userList.scrollToPosition(circle / 2 * userSize);
                userList.setAutoCarouselEnable(true);
                observeLifecycle();
            }
        } else {
            userList.setVisibility(View.GONE);
            // With no users, pause and resume are no longer observed.
            unobserveLifecycle();
        }
        if (eventSize > 0) {
            eventList.setVisibility(View.VISIBLE);
            eventList.setAdapter(new ReporterHelpEventListAdapter(mData.getReport_list()));
        } else {
            eventList.setVisibility(View.GONE);
        }
        // The divider appears only between two non-empty sections.
        divider.setVisibility(userSize > 0 && eventSize > 0 ? View.VISIBLE : View.GONE);
        // A host that is not resumed sends no onResume on registration, so take its state here.
        if (lifecycle != null && !lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            resumed = false;
            userList.setAutoCarouselEnable(false);
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        // Pausing always stops the carousel, whatever the other gates say.
        resumed = false;
        if (userList != null) {
            userList.setAutoCarouselEnable(false);
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        resumed = true;
        if (userList != null) {
            userList.setAutoCarouselEnable(canAutoScroll());
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Only the carousel is re-evaluated here; the lifecycle observer is added solely by
        // bindView.
        attached = true;
        if (userList != null) {
            userList.setAutoCarouselEnable(canAutoScroll());
        }
    }


    @Override
    public void onViewDetachedFromWindow(View v) {
        // The lifecycle observer stays registered while the view is off-window; only the carousel
        // stops.
        attached = false;
        if (userList != null) {
            userList.setAutoCarouselEnable(false);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The host reports whether this row is shown to the user, and the carousel follows that
        // value.
        userVisible = isVisibleToUser;
        if (userList != null) {
            userList.setAutoCarouselEnable(canAutoScroll());
        }
    }
}
