/*
 * Holds a horizontal strip of recommended articles with start-gravity snapping, optional timed
 * auto-advance, ad impression reporting and click analytics. Auto-advance runs only while
 * canAutoScroll holds: there is data, the cards overflow the screen width, the carousel flag is
 * set, and the visible, attached and resumed flags are all true. The lifecycle, window-attach and
 * visibility callbacks each flip one flag and then either reschedule or cancel the timer. Because
 * scheduleAutoScroll always cancels first, at most one timer runs per holder. bindView sets the
 * three flags, and setupAdapter recomputes the overflow check, rebuilds the adapter and registers
 * the lifecycle observer only in carousel mode.
 */
package zjol.com.cn.list.holder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.callbacks.SearchActivityInterface;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.BigDataWrapper;
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.task.AdReportTask;
import cn.com.jalvimex.biz.core.utils.GravitySnapHelper;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemChildClickListener;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.ListSpaceDivider;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import zjol.com.cn.list.R;
import zjol.com.cn.list.adapter.RecommendVideoAdapter;
import zjol.com.cn.list.listeners.SyncDataParent;
import zjol.com.cn.list.widget.RecommendTitleView;

public class RecommendVideoVerticalHolder extends BaseRecyclerViewHolder<ProposalRecommendBean>
        implements SyncDataParent, OnItemClickListener, OnItemChildClickListener, DefaultLifecycleObserver, View.OnAttachStateChangeListener {
    private RecyclerView recyclerView;
    private RecommendTitleView titleView;
    private ViewGroup parentGroup;
    /**
     * Enclosing fragment of the parent, or null; it supplies channel arguments for analytics and
     * is used for non-video navigation.
     */
    private Fragment hostFragment;

    private RecommendVideoAdapter adapter;
    private Lifecycle lifecycle;
    /**
     * Current interval subscription, or null when no auto-advance is pending.
     */
    private Disposable autoScrollTask;
    private GravitySnapHelper snapHelper;
    /**
     * True when every card fits within the activity width; setupAdapter must refresh it before
     * calling canAutoScroll, which reads it.
     */
    private boolean itemsFit;
    private boolean resumed = false;
    private boolean attached = false;
    private boolean userVisible = false;
    /**
     * Set only by a user drag, so the return to idle restarts the timer after manual scrolling but
     * not after the holder's own smooth scrolls.
     */
    private boolean userDragging;

    public RecommendVideoVerticalHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_recommend_video_holder);
        parentGroup = parent;
        hostFragment = BaseFragment.findAttachFragmentByView(parentGroup);
        // The fragment's lifecycle is preferred over the activity's; with neither, lifecycle stays
        // null and resumed is driven only by bindView.
        if (hostFragment != null) {
            lifecycle = hostFragment.getLifecycle();
        } else if (parent.getContext() instanceof FragmentActivity) {
            lifecycle = ((FragmentActivity) parent.getContext()).getLifecycle();
        }
        recyclerView = itemView.findViewById(R.id.recycler);
        titleView = itemView.findViewById(R.id.recommendTitle);
        snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.setScrollMsPerInch(50F);
        snapHelper.setSnapToPadding(true);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new ListSpaceDivider(8.0, false));
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every return to idle reports impressions for the cards now fully shown, whether
                // the scroll came from the user or from the timer.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (userDragging) {
                        userDragging = false;
                        scheduleAutoScroll();
                    }
                    reportImpressions();
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userDragging = true;
                    // Dragging stops the timer so it cannot fight the user's gesture; the idle
                    // branch above restarts it.
                    cancelAutoScroll();
                }
            }
        });
        recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // One-shot listener: it removes itself so the first layout triggers one impression
                // pass, and returning true lets that frame draw.
                recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                reportImpressions();
                return true;
            }
        });
        // Attach and detach events drive the attached flag, so the timer stops while the row is
        // off-window.
        itemView.addOnAttachStateChangeListener(this);
    }

    private void registerLifecycle() {
        // Any earlier registration is removed before adding, so repeated binds leave a single
        // observer.
        unregisterLifecycle();
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    private void trackItemClick(View v, ArticleBean item) {
        // Channel id and name default to empty and come from the host fragment's arguments when
        // present; Bundle.getString yields null for a missing key.
        String cid = "";
        String cName = "";
        if (null != hostFragment) {
            Bundle bundle = hostFragment.getArguments();
            if (null != bundle) {
                cid = bundle.getString("channel_id");
                cName = bundle.getString("channel_name");
            }
        }

        // Inside a search screen the event uses the item's own channel and account fields and ends
        // with reset instead of sendEvent.
        if (v.getContext() instanceof SearchActivityInterface) {
            //搜索上报
            Analytics.createWithPageTypeAndEnd("200007",
                    "搜索页", false)
                    .setEventName("推荐内容列表点击")
                    .setMlfId(item.getMlf_id())
                    .setObjectId(item.getId())
                    .setObjectName(item.getDoc_title())
                    .setUrl(item.getUrl())
                    .setDataSource(item.getChannel_id())
                    .setChannelName(item.getChannel_name())
                    .setAccountId(item.getAccount_id())
                    .setAccountNickName(item.getAccount_nick_name())
                    .setPageCode("C21")
                    .setExtraJson(new Analytics.AnalyticsExtBuilder()
                            .setDataSource("TM")
                            .toJsonString())
                    .build().reset();
        } else {
            String id = item.getId();
            // For short news and short video items the uuid replaces the id as the reported object
            // id.
            if (item.getDoc_type() == DocType.SHORT_NEWS || item.getDoc_type() == DocType.SHORT_VIDEO) {
                id = item.getUuid();
            }
            String extJson = new Analytics.AnalyticsExtBuilder()
                    .setOpId(mData.getId())
                    .setOpType(mData.getRef_type())
                    .setOpTitle(mData.getTitle())
                    .toJsonString();
            Analytics.createWithPageTypeAndEnd("E0002", "", false)
                    .setEventName("运营位点击")
                    .setMlfId(item.getMlf_id())
                    .setObjectId(id)
                    .setObjectName(item.getDoc_title())
                    .setUrl(item.getUrl())
                    .setDataSource(cid)
                    .setPageChannelName(cName)
                    .setExtraJson(extJson)
                    .build().sendEvent();
        }
    }

    private boolean canAutoScroll() {
        // All six conditions must hold; a false value for any of them keeps or makes the strip
        // static.
        return mData != null
                && mData.getArticles() != null
                && !itemsFit
                && mData.isRound_carousel()
                && userVisible && attached && resumed;
    }

    private void reportImpressions() {
        if (recyclerView == null || recyclerView.getLayoutManager() == null || mData == null) {
            return;
        }
        LinearLayoutManager lm =
                (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = lm.findFirstCompletelyVisibleItemPosition();
        int last = lm.findLastCompletelyVisibleItemPosition();
        // A negative first position means no card is fully visible, so nothing is reported.
        if (first < 0) {
            return;
        }
        List<ArticleBean> articles = mData.getArticles();
        int size = articles.size();
        for (int i = first; i <= last; i++) {
            // Positions past the list size wrap with modulo to reuse the article list; with 4
            // articles, position 9 maps to article 1.
            ArticleBean item = articles.get(i >= size ? (i % size) : i);
            if (item == null) {
                continue;
            }
            // Only cards that have both a business tag and an impression tracker URL fire a
            // report.
            if (TextUtils.isEmpty(item.getBusinessTag())
                    || TextUtils.isEmpty(item.getImp_tracker())) {
                continue;
            }
            AdReportTask task = new AdReportTask(item.getImp_tracker());
            task.exe();
        }
    }

    private void setupAdapter() {
        // The width check must run before canAutoScroll, which reads itemsFit.
        itemsFit = fitsScreenWidth();
        boolean isRound = canAutoScroll();
        adapter = new RecommendVideoAdapter(mData.getArticles(), false, isRound, parentGroup);
        recyclerView.setAdapter(adapter);
        adapter.addItemChildClickViewIds(R.id.module_list_iv_business_ad_close);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        // In carousel mode the timer starts and lifecycle pause and resume are observed; otherwise
        // both are torn down.
        if (isRound) {
            scheduleAutoScroll();
            registerLifecycle();
        } else {
            cancelAutoScroll();
            unregisterLifecycle();
        }
    }

    private void scrollToPosition(int index) {
        snapHelper.smoothScrollToPosition(index);
        // Restarts the timer so the next auto-advance comes a full interval after this jump.
        scheduleAutoScroll();
    }

    /**
     * Advances one card past the current snapped position; when nothing is snapped, -1 is treated
     * as 0, so the target is position 1.
     */
    private void scrollToNext(Long times) throws Exception {
        int cur = snapHelper.getCurrentSnappedPosition();
        if (cur < 0) {
            cur = 0;
        }
        snapHelper.smoothScrollToPosition(cur + 1);
    }

    private void unregisterLifecycle() {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }

    private boolean fitsScreenWidth() {
        List<ArticleBean> articles = mData.getArticles();
        int size = articles.size();
        // Card widths are 200 dp each with 8 dp gaps plus 15 dp of padding; for 3 cards that is
        // 600 + 16 + 15 = 631 dp, converted to px and compared with the activity width.
        int width = UIUtils.dp2px(200F) * size + UIUtils.dp2px(8F) * (size - 1) + UIUtils.dp2px(15F);
        return width <= UIUtils.getActivityWidth(ContextUtils.getActivity(itemView.getContext()));
    }

    private void scheduleAutoScroll() {
        cancelAutoScroll();
        if (!canAutoScroll()) {
            return;
        }
        // Ticks come every 3 seconds, the first after 3 seconds, and are delivered on the main
        // thread because they scroll the view.
        autoScrollTask = Observable.interval(3L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((times) -> scrollToNext(times));
    }

    private void cancelAutoScroll() {
        if (autoScrollTask != null) {
            if (!autoScrollTask.isDisposed()) {
                autoScrollTask.dispose();
            }
            // Nulling the field lets the null check above skip disposal on later calls.
            autoScrollTask = null;
        }
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        titleView.setData(mData);
        // Binding assumes the row is visible, attached and resumed, so setupAdapter can start the
        // carousel at once.
        userVisible = true;
        attached = true;
        resumed = true;
        setupAdapter();
        // A host that is not resumed sends no onResume on registration, so take its state here.
        if (lifecycle != null && !lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            resumed = false;
            cancelAutoScroll();
        }
    }

    @Override
    public void syncData() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemChildClick(View view, int position) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        int id = view.getId();
        // Closing an ad card removes it from the adapter's list.
        if (id == R.id.module_list_iv_business_ad_close) {
            cancelAutoScroll();
            List<ArticleBean> data = adapter.getData();
            if (canAutoScroll()) {
                // In carousel mode the adapter position can exceed the list size; with 5 items,
                // position 7 maps to index 2.
                if (position >= data.size()) {
                    position = position % data.size();
                }
                data.remove(position);
                // Rebuilding recomputes the width check, so removing a card can turn the carousel
                // off.
                setupAdapter();
                // After rebuilding, the view scrolls back to the card before the removed one, or
                // to 0; post defers this until the new adapter has been laid out.
                final int index = position > 0 ? position - 1 : position;
                recyclerView.post(() -> scrollToPosition(index));
            } else {
                data.remove(position);
                // Non-carousel removal uses incremental notifications, and the range change
                // rebinds the cards that shifted left.
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, data.size() - position);
            }
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (null != adapter) {
            List<ArticleBean> data = adapter.getData();
            // The click position is wrapped by the adapter's data size, as in carousel mode
            // positions repeat.
            ArticleBean item = data.get(position % adapter.getDataSize());
            if (item.getDoc_type() == DocType.SHORT_VIDEO || item.getDoc_type() == DocType.VIDEO) {
                // Only video items are passed to the player, each flagged as coming from a
                // recommendation; the start position is the clicked item's index in that filtered
                // list.
                List<ArticleBean> result = new ArrayList<>();
                for (ArticleBean d : data) {
                    if (d.getDoc_type() == DocType.SHORT_VIDEO || d.getDoc_type() == DocType.VIDEO) {
                        d.setFromRecommend(true);
                        d.setQueryRecommendVideo(false);
                        result.add(d);
                    }
                }
                Bundle b = new Bundle();
                b.putBinder("data", new BigDataWrapper<>(result));
                b.putInt("position", result.indexOf(item));
                Nav.with(itemView.getContext())
                        .setExtras(b)
                        .to(UIUtils.getStringById(R.string.router_path_player_full_screen_local_vertical));
            } else {
                // Without a host fragment, navigation starts from the view's context instead.
                if (null == hostFragment) {
                    NewsUtils.itemClick(v.getContext(), item);
                } else {
                    NewsUtils.itemClick(hostFragment, item);
                }
            }
            //埋点
            trackItemClick(v, item);
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        // Pausing the host stops the timer; onResume sets the flag back and reschedules.
        resumed = false;
        cancelAutoScroll();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        resumed = true;
        scheduleAutoScroll();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Reattachment reschedules, but the timer starts only if the other flags also allow it.
        attached = true;
        scheduleAutoScroll();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        attached = false;
        cancelAutoScroll();
    }

    @Override
    public void setUserVisibleHint(boolean userVisibleHint) {
        super.setUserVisibleHint(userVisibleHint);
        // Visibility changes either resume or stop the timer at once.
        userVisible = userVisibleHint;
        if (userVisibleHint) {
            scheduleAutoScroll();
        } else {
            cancelAutoScroll();
        }
    }
}
