/*
 * Shows a horizontally scrolling strip of recommended articles and videos from a
 * ProposalRecommendBean, snapping each item to the start edge and, when allowed, advancing one
 * item every three seconds. Auto-scroll runs only while canAutoScroll holds: the article list is
 * wider than the screen, the carousel flag is set, and the userVisible, attached and resumed flags
 * are all true. Those flags are flipped by host lifecycle callbacks, window attach and detach, and
 * setUserVisibleHint, and each flip stops or restarts the timer. bindView fills the title, builds
 * the adapter through setupAdapter, which registers or drops the lifecycle observer, and then
 * corrects resumed from the host state. Ad impressions are reported on first draw and whenever
 * scrolling settles. Item clicks open a vertical player or a detail page and send an analytics
 * event, while the ad close button removes that article.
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

public class RecommendVideoHorizontalHolder extends BaseRecyclerViewHolder<ProposalRecommendBean>
        implements SyncDataParent, OnItemClickListener, OnItemChildClickListener,
        DefaultLifecycleObserver, View.OnAttachStateChangeListener {
    private RecyclerView recyclerView;
    private GravitySnapHelper snapHelper;
    /**
     * The running three-second interval, or null when no timer is live; stopAutoScroll disposes
     * and clears it, so at most one timer exists at a time.
     */
    private Disposable scrollDisposable;
    /**
     * Taken from the enclosing fragment when one is found, otherwise from a FragmentActivity
     * context; if it stays null, no observer is registered and resumed is only ever set by
     * bindView.
     */
    private Lifecycle lifecycle;
    private Fragment fragment;
    private ViewGroup parent;
    private RecommendTitleView titleView;
    private RecommendVideoAdapter adapter;
    /**
     * True from a user drag until scrolling settles, so only a finished drag restarts the timer;
     * snaps started by the timer also reach idle but leave the timer as it is.
     */
    private boolean dragging;
    // 内容宽度不超过一屏
    private boolean fitsScreen;
    // 是否自动轮播
    private boolean userVisible = false, attached = false, resumed = false;

    public RecommendVideoHorizontalHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_recommend_video_holder);
        this.parent = parent;
        // Also used later to route item clicks and to read channel arguments for analytics.
        fragment = BaseFragment.findAttachFragmentByView(parent);
        if (fragment != null) {
            lifecycle = fragment.getLifecycle();
        } else if (parent.getContext() instanceof FragmentActivity) {
            lifecycle = ((FragmentActivity) parent.getContext()).getLifecycle();
        }
        recyclerView = itemView.findViewById(R.id.recycler);
        titleView = itemView.findViewById(R.id.recommendTitle);
        // Aligns each card's leading edge on snap; 50 ms per inch sets the smooth-scroll speed,
        // and snapping to padding respects the list's padding.
        snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.setScrollMsPerInch(50);
        snapHelper.setSnapToPadding(true);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new ListSpaceDivider(8, false));
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                RecyclerView.HORIZONTAL, false));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On idle, a drag that just ended restarts the three-second countdown from zero,
                // and the newly settled visible ads are reported.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (dragging) {
                        dragging = false;
                        startAutoScroll();
                    }
                    reportAdImpressions();
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    dragging = true;
                    stopAutoScroll();
                }
            }
        });
        // One-shot listener: it removes itself on the first pre-draw, so impressions for the
        // initially visible cards are reported once, after layout.
        recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                reportAdImpressions();
                return true;
            }
        });
        itemView.addOnAttachStateChangeListener(this);
    }

    private boolean canAutoScroll() {
        // Every condition must hold; bindView sets the three state flags true, and the lifecycle,
        // attach and visibility callbacks clear them.
        return mData != null && mData.getArticles() != null && !fitsScreen
                && mData.isRound_carousel()
                && userVisible && attached && resumed;
    }

    /**
     * Reports every completely visible card that has both a business tag and an impression
     * tracker, each time it is called.
     */
    private void reportAdImpressions() {
        if (recyclerView == null || recyclerView.getLayoutManager() == null
                || mData == null) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItemPos = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisibleItemPos = layoutManager.findLastCompletelyVisibleItemPosition();
        // A negative position means no card is fully visible yet.
        if (firstVisibleItemPos < 0) {
            return;
        }
        List<ArticleBean> adapterList = mData.getArticles();
        int itemCount = adapterList.size();
        for (; firstVisibleItemPos <= lastVisibleItemPos; firstVisibleItemPos++) {
            // Adapter positions may reach past the article count, so they are wrapped; with 5
            // articles, position 7 reads index 2.
            ArticleBean bean = adapterList.get(firstVisibleItemPos >= itemCount ? firstVisibleItemPos % itemCount : firstVisibleItemPos);
            if (bean != null && !TextUtils.isEmpty(bean.getBusinessTag()) && !TextUtils.isEmpty(bean.getImp_tracker())) {
                new AdReportTask(bean.getImp_tracker()).exe();
            }
        }
    }

    private void setupAdapter() {
        // Must run before canAutoScroll, which reads fitsScreen.
        fitsScreen = fitsInScreen();
        boolean scroll = canAutoScroll();
        adapter = new RecommendVideoAdapter(mData.getArticles(), true, scroll, parent);
        recyclerView.setAdapter(adapter);
        adapter.addItemChildClickViewIds(R.id.module_list_iv_business_ad_close);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        // When scrolling is allowed, the timer starts and pause and resume events are followed;
        // otherwise the observer is removed so a resume cannot restart the timer.
        if (scroll) {
            startAutoScroll();
            observeLifecycle();
        } else {
            stopAutoScroll();
            removeLifecycleObserver();
        }
    }

    private void scrollToPositionAndStart(int position) {
        snapHelper.smoothScrollToPosition(position);
        startAutoScroll();
    }

    /**
     * Advances one past the currently snapped card; when none is snapped (-1), it starts from 0
     * and goes to 1. The tick value is ignored.
     */
    private void scrollToNext(Long tick) throws Exception {
        int position = snapHelper.getCurrentSnappedPosition();
        if (position < 0) {
            position = 0;
        }
        snapHelper.smoothScrollToPosition(position + 1);
    }

    private boolean fitsInScreen() {
        int count = mData.getArticles().size();
        // Cards are 213dp wide with 8dp gaps plus 15dp of edge space; 3 cards need 639+16+15 =
        // 670dp, which is converted to px and compared with the activity width.
        int needWidth = UIUtils.dp2px(213) * count + UIUtils.dp2px(8) * (count - 1)
                + UIUtils.dp2px(15);
        return needWidth <= UIUtils.getActivityWidth(ContextUtils.getActivity(itemView.getContext()));
    }

    private void startAutoScroll() {
        // Clearing any existing timer first keeps restarts from stacking intervals.
        stopAutoScroll();
        if (canAutoScroll()) {
            // 每3秒切到下一项
            scrollDisposable = Observable.interval(3, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::scrollToNext);
        }
    }

    private void stopAutoScroll() {
        if (scrollDisposable != null) {
            if (!scrollDisposable.isDisposed()) {
                scrollDisposable.dispose();
            }
            scrollDisposable = null;
        }
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        titleView.setData(mData);
        // All flags are forced true so setupAdapter decides from the data alone; the real resume
        // state is applied just below.
        userVisible = true;
        attached = true;
        resumed = true;
        setupAdapter();
        // A host that is not resumed sends no onResume on registration, so take its state here.
        if (lifecycle != null && !lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            resumed = false;
            stopAutoScroll();
        }
    }

    @Override
    public void syncData() {
        // Re-binds every card from the same list without rebuilding the adapter or touching the
        // timer.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemChildClick(View view, int position) {
        // The close click is ignored on a rapid repeat, so a second tap cannot remove another
        // card.
        if (ClickTracker.isFastClick()) return;
        if (view.getId() == R.id.module_list_iv_business_ad_close) {
            // The timer is stopped before the list changes, so no tick scrolls to a stale
            // position.
            stopAutoScroll();
            List<ArticleBean> data = adapter.getData();
            if (canAutoScroll()) {
                // In carousel mode the clicked position can exceed the list size and is wrapped;
                // with 4 articles, position 6 removes index 2.
                if (position >= data.size()) {
                    position %= data.size();
                }
                data.remove(position);
                // The adapter is rebuilt because the shorter list may now fit the screen and end
                // auto-scroll.
                setupAdapter();
                int finalPosition = position > 0 ? position - 1 : position;
                // After the new layout pass, the strip scrolls to the card before the removed one,
                // or to 0, and the timer restarts.
                recyclerView.post(() -> scrollToPositionAndStart(finalPosition));
            } else {
                data.remove(position);
                adapter.notifyItemRemoved(position);
                // Without carousel, only the removed card and the cards after it are re-bound, so
                // their positions stay correct.
                adapter.notifyItemRangeChanged(position, (data.size() - position));
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ClickTracker.isFastClick() || adapter == null) return;
        List<ArticleBean> data = adapter.getData();
        // Carousel positions can exceed the data size, so they are reduced modulo the adapter's
        // data count.
        ArticleBean item = data.get(position % adapter.getDataSize());
        if (item.getDoc_type() == DocType.SHORT_VIDEO || item.getDoc_type() == DocType.VIDEO) {//竖视频
            // 传递列表
            List<ArticleBean> list = new ArrayList<>();
            for (ArticleBean bean : data) {
                if (bean.getDoc_type() == DocType.SHORT_VIDEO || bean.getDoc_type() == DocType.VIDEO) {
                    bean.setFromRecommend(true);
                    bean.setQueryRecommendVideo(false);
                    list.add(bean);
                }
            }
            Bundle bundle = new Bundle();
            // The list travels as a binder wrapper in the Bundle rather than being parcelled.
            bundle.putBinder("data", new BigDataWrapper<>(list));
            bundle.putInt("position", list.indexOf(item));
            Nav.with(itemView.getContext())
                    .setExtras(bundle)
                    .to(UIUtils.getStringById(R.string.router_path_player_full_screen_local_vertical));
        } else {
            if (fragment == null) {
                NewsUtils.itemClick(view.getContext(), item);
            } else {
                NewsUtils.itemClick(fragment, item);
            }
        }
        trackItemClick(view, item);
    }

    private void trackItemClick(View view, ArticleBean item) {
        // Channel values default to empty but become null if the fragment arguments lack those
        // keys.
        String channel_id = "";
        String channel_name = "";
        if (fragment != null) {
            Bundle args = fragment.getArguments();
            if (args != null) {
                channel_id = args.getString("channel_id");
                channel_name = args.getString("channel_name");
            }
        }
        // On a search screen the event carries the article's own channel; elsewhere it records an
        // operation-slot click with the page channel and this recommendation's id, type and title.
        if (view.getContext() instanceof SearchActivityInterface) {
            Analytics.createWithPageTypeAndEnd("200007", "搜索页", false)
                    .setEventName("推荐内容列表点击")
                    .setObjectId(item.getMlf_id())
                    .setContentId(item.getId())
                    .setObjectName(item.getDoc_title())
                    .setUrl(item.getUrl())
                    .setChannelId(item.getChannel_id())
                    .setChannelName(item.getChannel_name())
                    .setAccountId(item.getAccount_id())
                    .setAccountName(item.getAccount_nick_name())
                    .setPositionCode("C21")
                    .setExtraJson(new Analytics.AnalyticsExtBuilder().setDataSource("TM").toJsonString())
                    .build().sendEvent();
        } else {
            String contentId = item.getId();
            // Short news and short videos are identified by uuid instead of id.
            if (item.getDoc_type() == DocType.SHORT_NEWS || item.getDoc_type() == DocType.SHORT_VIDEO) {
                contentId = item.getUuid();
            }
            String extField = new Analytics.AnalyticsExtBuilder()
                    .setOpId(mData.getId())
                    .setOpType(mData.getRef_type())
                    .setOpTitle(mData.getTitle())
                    .toJsonString();

            Analytics.createWithPageTypeAndEnd("E0002", "", false)
                    .setEventName("运营位点击")
                    .setObjectId(item.getMlf_id())
                    .setContentId(contentId)
                    .setObjectName(item.getDoc_title())
                    .setUrl(item.getUrl())
                    .setChannelId(channel_id)
                    .setPageChannelName(channel_name)
                    .setExtraJson(extField)
                    .build().sendEvent();
        }
    }

    private void observeLifecycle() {
        // Removing before adding makes addObserver bring this observer up to the host's current
        // state again, so a resumed host delivers onResume, which sets resumed and restarts the
        // timer.
        removeLifecycleObserver();
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    private void removeLifecycleObserver() {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        // Leaving the resumed state stops the timer; onResume reverses this.
        resumed = false;
        stopAutoScroll();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        resumed = true;
        startAutoScroll();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Re-attaching a recycled view restarts the timer, and detaching stops it.
        attached = true;
        startAutoScroll();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        attached = false;
        stopAutoScroll();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The holder follows the page's visibility, so a hidden page never auto-scrolls.
        userVisible = isVisibleToUser;
        if (userVisible) {
            startAutoScroll();
        } else {
            stopAutoScroll();
        }
    }
}
