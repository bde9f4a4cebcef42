/*
 * Shows a recommended-column row as a horizontal AutoScrollRecyclerView whose item spacing depends
 * on the style. Its auto carousel is enabled only when the columns do not fit the screen width. On
 * bind, the holder measures or estimates the total row width for the bean's style. From that and
 * the data's carousel flag it decides whether the adapter runs in carousel mode. Afterwards the
 * attach, visibility and lifecycle callbacks toggle scrolling through shouldAutoCarousel, which
 * combines these with the attached, user-visible and resumed flags. Clicks open the column URL and
 * send an operations-slot click event with the fragment's channel info.
 */
package zjol.com.cn.list.holder;

import android.text.Layout;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ProposalRecommendBean;
import cn.com.jalvimex.biz.core.model.TopicLabelBean;
import cn.com.jalvimex.biz.core.model.type.RecommendStyle;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.widget.AutoScrollRecyclerView;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.ListSpaceDivider;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.List;

import kotlin.Pair;

import zjol.com.cn.list.R;
import zjol.com.cn.list.adapter.RecommendColumnAdapter;
import zjol.com.cn.list.listeners.SyncDataParent;
import zjol.com.cn.list.utils.AnalyticsExtKt;
import zjol.com.cn.list.widget.RecommendTitleView;

public class RecommendColumnHorizontalHolder extends BaseRecyclerViewHolder<ProposalRecommendBean> implements DefaultLifecycleObserver, OnItemClickListener, View.OnAttachStateChangeListener, SyncDataParent {
    private AutoScrollRecyclerView columnRecycler;

    /**
     * Unlike the banner holder, this observes the fragment's own lifecycle rather than its view
     * lifecycle.
     */
    private Lifecycle lifecycle;

    private Fragment parentFragment;

    private RecommendColumnAdapter adapter;

    private RecommendTitleView titleView;
    private ViewGroup parentGroup;

    private boolean resumed = false;
    private boolean attached = false;
    private boolean userVisible = false;
    /**
     * Computed once per bind; true means every column is already visible, so carousel is off
     * regardless of the other flags.
     */
    private boolean fitsScreen;

    public RecommendColumnHorizontalHolder(@NonNull ViewGroup parent, int style) {
        super(parent, R.layout.module_list_recommend_common_holder);

        parentGroup = parent;

        parentFragment = BaseFragment.findAttachFragmentByView(parent);
        if (parentFragment != null) {
            lifecycle = parentFragment.getLifecycle();
        } else if (parent.getContext() instanceof FragmentActivity) {
            lifecycle = ((FragmentActivity) parent.getContext()).getLifecycle();
        }

        columnRecycler = itemView.findViewById(R.id.recycler_column);
        titleView = itemView.findViewById(R.id.recommendTitle);
        columnRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));

        // Spacing in the divider's units: 20 for the avatar style, 8 for avatar with introduction,
        // 10 for the others.
        double dividerSize = 10;
        if (style == RecommendStyle.STYLE_COLUMN_NAME_AVATAR) {
            dividerSize = 20;
        } else if (style == RecommendStyle.STYLE_COLUMN_NAME_AVATAR_INTRODUCTION) {
            dividerSize = 8;
        }

        ListSpaceDivider divider = new ListSpaceDivider(dividerSize, false);

        columnRecycler.addItemDecoration(divider);
        itemView.addOnAttachStateChangeListener(this);
    }

    private void registerLifecycle() {
        unregisterLifecycle();
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    /**
     * Needs non-null columns, a row wider than the screen, the carousel flag, and the holder
     * visible, attached and resumed.
     */
    private boolean shouldAutoCarousel() {
        return mData != null && mData.getColumns() != null && !fitsScreen && mData.isRound_carousel() && userVisible && attached && resumed;
    }

    private void unregisterLifecycle() {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }

    /**
     * Requires non-null columns, which bindView checks first. Estimates the row's pixel width and
     * compares it with the activity width; the avatar style instead fits whenever there are four
     * or fewer columns.
     */
    private boolean fitsScreenWidth() {
        int itemStyle = mData.getStyle();
        List<TopicLabelBean> columns = mData.getColumns();
        float totalWidth = 0f;

        if (itemStyle == RecommendStyle.STYLE_COLUMN_NAME_AVATAR) {
            return columns.size() <= 4;
        }

        if (itemStyle == RecommendStyle.STYLE_COLUMN_NAME_AVATAR_INTRODUCTION) {

            // Fixed 154dp cards with 8dp gaps plus 15dp padding, e.g. 3 cards give 154*3 + 8*2 +
            // 15 = 493dp, converted to pixels.
            totalWidth = UIUtils.dp2px(154) * columns.size() + UIUtils.dp2px(8) * (columns.size() - 1) + UIUtils.dp2px(15);

        } else if (itemStyle == RecommendStyle.STYLE_COLUMN_NAME_AVATAR_FOLLOW) {
            // Fixed 116dp cards with 10dp gaps plus 15dp padding, e.g. 3 cards give 348 + 20 + 15
            // = 383dp.
            totalWidth = UIUtils.dp2px(116) * columns.size() + UIUtils.dp2px(10) * (columns.size() - 1) + UIUtils.dp2px(15);

        } else {
            // For text chips, a detached item view is inflated only to borrow its TextPaint, so
            // the measured text uses the real font and size.
            View itemView = LayoutInflater.from(this.itemView.getContext()).inflate(R.layout.module_list_recommend_common_text_item, null, false);
            TextView tv_name = itemView.findViewById(R.id.module_list_tv_topic_name);
            TextPaint paint = tv_name.getPaint();

            for (TopicLabelBean item : columns) {
                tv_name.setText(item.getName());
                // Each chip counts as its name's text width plus 28dp for horizontal padding.
                totalWidth += Layout.getDesiredWidth(item.getName(), 0, item.getName().length(), paint) + UIUtils.dp2px(28);
            }

            // With an empty list the gap term is negative, giving -10dp + 15dp = 5dp, which counts
            // as fitting.
            totalWidth += UIUtils.dp2px(10) * (columns.size() - 1) + UIUtils.dp2px(15);

        }
        return totalWidth <= UIUtils.getActivityWidth(ContextUtils.getActivity(parentGroup.getContext()));
    }

    @Override
    public void bindView() {
        if (mData == null) return;
        titleView.setData(mData);
        userVisible = true;
        attached = true;
        resumed = true;
        // Null columns count as fitting, which also keeps fitsScreenWidth from dereferencing null.
        this.fitsScreen = mData.getColumns() == null || fitsScreenWidth();
        // Evaluated while resumed is still forced true, so canCarousel reflects only the data,
        // width and flags, not the host's current pause state.
        boolean canCarousel = shouldAutoCarousel();
        // The host may not be resumed now; registering replays onResume only when it is.
        resumed = lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);

        // canCarousel is passed to the adapter and also decides whether the lifecycle is observed
        // below.
        adapter = new RecommendColumnAdapter(mData.getColumns(), mData.getStyle(), canCarousel);
        adapter.setOnItemClickListener(this);
        columnRecycler.setAdapter(adapter);

        if (canCarousel) {
            // Re-evaluated with the real resumed state, so a paused host gets carousel off until
            // onResume.
            columnRecycler.setAutoCarouselEnable(shouldAutoCarousel());
            registerLifecycle();
        } else {
            columnRecycler.setAutoCarouselEnable(false);
            unregisterLifecycle();
        }
    }

    @Override
    public void syncData() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        // Folds the adapter position back into the data range, e.g. position 7 with 3 columns
        // gives index 1.
        int real = position % adapter.getDataSize();
        TopicLabelBean item = adapter.getData(real);

        Nav.with(view.getContext()).to(item.getUrl());

        // The pair's second value is sent as the channel id and its first as the channel name.
        Pair<String, String> info = AnalyticsExtKt.getChannelInfo(parentFragment);

        String ext = new Analytics.AnalyticsExtBuilder()
                .setObjectId(mData.getId())
                .setRefType(mData.getRef_type())
                .setTitle(mData.getTitle())
                .toJsonString();

        Analytics.createWithPageTypeAndEnd("E0002", "", false)
                .setEventName("运营位点击")
                .setUrl(item.getUrl())
                .setChannelId(info.getSecond())
                .setChannelName(info.getFirst())
                .setExtra(ext)
                .build()
                .sendEvent();

    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        resumed = false;
        if (columnRecycler != null) {
            // The null guards cover callbacks that could arrive before the constructor has
            // assigned the recycler.
            columnRecycler.setAutoCarouselEnable(false);
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        resumed = true;
        if (columnRecycler != null) {
            // Re-checks all conditions, so resuming enables scrolling only if the holder is also
            // attached, visible and too wide for the screen.
            columnRecycler.setAutoCarouselEnable(shouldAutoCarousel());
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        attached = true;
        if (columnRecycler != null) {
            columnRecycler.setAutoCarouselEnable(shouldAutoCarousel());
        }

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        attached = false;
        if (columnRecycler != null) {
            columnRecycler.setAutoCarouselEnable(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Showing the holder re-enables carousel only when shouldAutoCarousel passes; hiding it
        // always makes shouldAutoCarousel false.
        this.userVisible = visible;
        if (columnRecycler != null) {
            columnRecycler.setAutoCarouselEnable(shouldAutoCarousel());
        }
    }
}
