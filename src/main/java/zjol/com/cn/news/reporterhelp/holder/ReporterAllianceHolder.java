/*
 * Binds one feed row that shows a horizontally auto-scrolling strip of user cards, a single line
 * of alliance names and a tappable entry into the zone screen. The carousel runs only while four
 * conditions hold at once: the row is visible to the user, its view is attached to a window, the
 * host lifecycle is resumed, and the cards are too wide for the screen. Every callback that
 * changes one of these flags re-evaluates canAutoScroll and pushes the result to the list. The
 * holder listens to the enclosing fragment's lifecycle, or the activity's, for pause and resume,
 * and to its own item view for attach and detach. Until bindView has data, canAutoScroll stays
 * false.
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import zjol.com.cn.news.reporterhelp.adapter.ReporterHelpUserListAdapter;
import zjol.com.cn.news.reporterhelp.bean.ReporterAllianceBean;

public class ReporterAllianceHolder extends BaseRecyclerViewHolder<ReporterAllianceBean> implements DefaultLifecycleObserver, View.OnAttachStateChangeListener {

    private Fragment fragment;
    /**
     * Taken from the enclosing fragment, or else from a FragmentActivity context. It stays null
     * when neither is found, and then bindView treats the host as resumed.
     */
    private Lifecycle lifecycle;
    private LinearLayout allianceListContainer;
    private AutoScrollRecyclerView userList;
    private LinearLayout enterZone;
    private TextView allianceText;
    /**
     * These gates start false, are all set true by bindView, and are then kept current by the
     * lifecycle, attach and visibility callbacks.
     */
    private boolean resumed = false;
    private boolean attached = false;
    private boolean userVisible = false;
    /**
     * True when every user card fits across the activity width; such a list never auto-scrolls.
     */
    private boolean listFitsScreen;

    public ReporterAllianceHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_news_item_reporter_help_home_alliance);
        initViews(parent);
    }

    private void observeLifecycle() {
        // Removing before adding leaves exactly one registration across repeated binds and
        // attaches. Adding while the host is resumed makes the lifecycle replay onResume at once.
        unobserveLifecycle();
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    private boolean canAutoScroll() {
        // A null user list counts as no carousel even though listFitsScreen may be false.
        return mData != null && mData.getUser_list() != null && !listFitsScreen && userVisible && attached && resumed;
    }

    private void initViews(ViewGroup parent) {
        enterZone = itemView.findViewById(R.id.module_news_reporter_help_enter_zone);
        userList = itemView.findViewById(R.id.module_news_reporter_help_user_list);
        allianceListContainer = itemView.findViewById(R.id.module_news_reporter_help_alliance_list_container);
        allianceText = itemView.findViewById(R.id.module_news_reporter_help_alliance);
        ImageView indicator = itemView.findViewById(R.id.module_news_reporter_help_indicator);
        // Looked up from the parent view, since the holder is built before its own view is
        // attached anywhere.
        fragment = BaseFragment.findAttachFragmentByView(parent);
        if (fragment != null) {
            lifecycle = fragment.getLifecycle();
        } else if (parent.getContext() instanceof FragmentActivity) {
            lifecycle = ((FragmentActivity) parent.getContext()).getLifecycle();
        }
        ThemeBean bean = ThemeManager.getInstance().getThemeBean();
        // The theme's indicator image is used only in a MainActivityInterface host and only if
        // that file exists on disk; otherwise the bundled default header icon is loaded.
        if (parent.getContext() instanceof MainActivityInterface && bean != null && !TextUtils.isEmpty(bean.getList_recommend_indicator_image_path()) && new File(bean.getList_recommend_indicator_image_path()).exists()) {
            GlideApp.with(parent.getContext()).load(bean.getList_recommend_indicator_image_path()).into(indicator);
        } else {
            GlideApp.with(parent.getContext()).load(R.mipmap.module_list_ic_default_title_header).into(indicator);
        }
        enterZone.setOnClickListener(v -> {
            // Rapid repeat taps are dropped, so one tap opens one zone page and sends one
            // analytics event.
            if (ClickTracker.isFastClick()) return;
            Nav.with(userList.getContext()).to(new Uri.Builder().encodedPath(UIUtils.getStringById(R.string.router_path_native_reporter_help_zone)).appendQueryParameter("type", String.valueOf(4)).build().toString());
            Analytics.createWithPageTypeAndEnd("670002", "记者帮首页", false).setEventName("点击进入专区").setColumnName("联盟").build().sendEvent();
        });
        userList.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        userList.addItemDecoration(new ListSpaceDivider(10.0, 0, false, false));
        // Lets the holder stop the carousel while the row is scrolled off-screen and restart it
        // when the row returns.
        itemView.addOnAttachStateChangeListener(this);
    }

    private void unobserveLifecycle() {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }

    private boolean fitsScreenWidth() {
        int count = mData.getUser_list() == null ? 0 : mData.getUser_list().size();
        // Card widths plus gaps plus a 15dp margin are compared with the activity width. For 3
        // users that is 132·3 + 10·2 + 15 = 431dp in px. An empty list gives 0 + (−10) + 15 = 5dp,
        // which normally fits.
        return UIUtils.dp2px(132.0F) * count + UIUtils.dp2px(10.0F) * (count - 1) + UIUtils.dp2px(15.0F) <= UIUtils.getActivityWidth(ContextUtils.getActivity(itemView.getContext()));
    }

    @Override
    public void bindView() {
        if (mData == null) return;
        // Forcing all three gates true makes the first canAutoScroll depend only on the data and
        // listFitsScreen.
        userVisible = true;
        attached = true;
        resumed = true;
        listFitsScreen = fitsScreenWidth();
        int size = mData.getUser_list() == null ? 0 : mData.getUser_list().size();
        if (size > 0) {
            // enable is read before resumed is corrected. It therefore fixes the adapter's looping
            // mode and the start position, while the carousel switch below uses the corrected
            // flag.
            boolean enable = canAutoScroll();
            // The host may not be resumed now; registering replays onResume only when it is.
            resumed = lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
            userList.setVisibility(View.VISIBLE);
            userList.setAdapter(new ReporterHelpUserListAdapter(mData.getUser_list(), enable));
            if (enable) {
                // Starts at a multiple of size near the middle of the int range. For size 4,
                // circle = 536870911, circle/2 = 268435455 and the position is 1073741820.
                int circle = Integer.MAX_VALUE / size;
                userList.scrollToPosition(size * (circle / 2));
                userList.setAutoCarouselEnable(canAutoScroll());
                observeLifecycle();
            }
        } else {
            userList.setVisibility(View.GONE);
            // With no users there is nothing to scroll, so pause and resume are no longer
            // observed.
            unobserveLifecycle();
        }
        if (mData.getAlliance_list() != null && !mData.getAlliance_list().isEmpty()) {
            allianceListContainer.setVisibility(View.VISIBLE);
            StringBuilder s = new StringBuilder();
            for (String str : mData.getAlliance_list()) {
                // Names are joined with 、 and the trailing separator is cut: ["A","B"] gives
                // "A、B、" and then "A、B".
                s.append(str).append("、");
            }
            String text = s.substring(0, s.lastIndexOf("、"));
            allianceText.setText(text);
        } else {
            allianceListContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        // Pausing always stops the carousel whatever the other gates say.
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
        attached = true;
        // Re-registering on attach undoes the removal done on detach, but only when there are
        // users to scroll.
        if (mData != null && mData.getUser_list() != null && !mData.getUser_list().isEmpty()) {
            observeLifecycle();
        }
        if (userList != null) {
            userList.setAutoCarouselEnable(canAutoScroll());
        }
    }


    @Override
    public void onViewDetachedFromWindow(View v) {
        attached = false;
        // Stops both the carousel and lifecycle callbacks while the view is off-window.
        unobserveLifecycle();
        if (userList != null) {
            userList.setAutoCarouselEnable(false);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Called by the host to report whether the row is shown to the user; the carousel follows
        // that value.
        userVisible = isVisibleToUser;
        if (userList != null) {
            userList.setAutoCarouselEnable(canAutoScroll());
        }
    }
}
