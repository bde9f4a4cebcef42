/*
 * Shows a horizontal, start-snapping row of recommended articles packed two per page, and turns
 * the row into a carousel that advances one page every three seconds. bindView groups the articles
 * and checks whether every page fits the activity width. It starts the timer only when the bean
 * enables round carousel and the row overflows. After that, scrolling runs only while four flags
 * all hold: visible to the user, attached to the window, host resumed, and data bound. Each
 * lifecycle, attach and visibility callback flips one flag and then reschedules or cancels the
 * timer.
 */
package zjol.com.cn.list.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean;
import cn.com.jalvimex.biz.core.utils.GravitySnapHelper;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.divider.ListSpaceDivider;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import zjol.com.cn.list.R;
import zjol.com.cn.list.adapter.RecommendNewsTextAdapter;
import zjol.com.cn.list.widget.RecommendTitleView;

public class RecommendNewsTextHolder extends BaseRecyclerViewHolder<ProposalRecommendBean>
        implements DefaultLifecycleObserver, View.OnAttachStateChangeListener {
    private Fragment fragment;
    private RecommendTitleView titleView;
    private RecyclerView recyclerView;
    private Lifecycle lifecycle;
    private GravitySnapHelper snapHelper;
    private RecommendNewsTextAdapter adapter;
    /**
     * True only from a user drag until the next idle state, so the idle state that follows a
     * programmatic page scroll does not restart the timer.
     */
    private boolean scrolling;
    /**
     * Set by fitsScreen on each bind; when every page already fits, there is nothing to rotate and
     * auto-scroll stays off.
     */
    private boolean contentFitsScreen;
    /**
     * Holds at most one interval subscription, because scheduleAutoScroll cancels the previous one
     * before storing a new one, and cancelAutoScroll sets it back to null.
     */
    private Disposable autoScrollDisposable;
    private boolean resumed = false;
    private boolean attached = false;
    private boolean userVisible = false;
    private RecyclerView.OnScrollListener scrollListener;
    private List<List<ArticleBean>> articleGroups;

    public RecommendNewsTextHolder(@NonNull ViewGroup container) {
        super(container, R.layout.module_list_recommend_news_text_list_holder);
        // The host lifecycle is taken from the fragment that contains the list, else from a
        // FragmentActivity context; if neither is found, lifecycle stays null and all lifecycle
        // checks are skipped.
        fragment = BaseFragment.findAttachFragmentByView(container);
        if (fragment != null) {
            lifecycle = fragment.getLifecycle();
        } else {
            Context context = container.getContext();
            if (context instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) context;
                lifecycle = activity.getLifecycle();
            }
        }
        recyclerView = itemView.findViewById(R.id.recycler);
        titleView = itemView.findViewById(R.id.recommendTitle);
        recyclerView.addItemDecoration(new ListSpaceDivider(8, false));
        recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext(), RecyclerView.HORIZONTAL, false));
        snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.setScrollMsPerInch(50);
        snapHelper.setSnapToPadding(true);
        snapHelper.attachToRecyclerView(recyclerView);
        // Attach and detach of the row drive the attached flag, so off-screen or recycled rows
        // stop their timer.
        itemView.addOnAttachStateChangeListener(this);
    }

    private void registerObserver() {
        // Removing first keeps a rebind from stacking registrations, and re-adding makes the
        // lifecycle replay its current state, which calls onResume when the host is already
        // resumed.
        unregisterObserver();
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    private void attachScrollListener() {
        registerObserver();
        if (scrollListener == null) {
            // The listener is created and added only once, and detachScrollListener clears the
            // field so a later carousel bind adds a fresh one.
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        scrolling = true;
                        cancelAutoScroll();
                    } else if (isScrolling() && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        scrolling = false;
                        scheduleAutoScroll();
                    }
                }
            };
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    private boolean canAutoScroll() {
        // Every clause must hold; pulling any one to false through a callback is enough to stop
        // the carousel.
        return mData != null && articleGroups != null && !contentFitsScreen && mData.isRound_carousel() && userVisible && attached && resumed;
    }

    /**
     * Packs articles into pages of at most two in order, e.g. five articles give
     * [[a,b],[c,d],[e]]; a null or empty list gives no pages.
     */
    private List<List<ArticleBean>> groupArticles(List<ArticleBean> articles) {
        List<List<ArticleBean>> result = new ArrayList<>();
        if (articles == null || articles.isEmpty()) {
            return result;
        }
        List<ArticleBean> group = new ArrayList<>();
        for (ArticleBean bean : articles) {
            if (group.size() == 2) {
                result.add(group);
                group = new ArrayList<>();
            }
            group.add(bean);
        }
        if (!group.isEmpty()) {
            result.add(group);
        }
        return result;
    }

    private void scrollToNextItem(Long aLong) throws Exception {
        int position = snapHelper.getCurrentSnappedPosition();
        // A negative position means nothing is snapped yet, so the carousel starts from page 0 and
        // moves to page 1.
        position = position < 0 ? 0 : position;
        snapHelper.smoothScrollToPosition(position + 1);
    }

    private void unregisterObserver() {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }

    private boolean isScrolling() {
        return scrolling;
    }

    private void detachScrollListener() {
        unregisterObserver();
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
    }

    private boolean fitsScreen() {
        final int childSize = articleGroups.size();
        // Each page is 294dp plus an 8dp gap between pages, e.g. 2 pages need 588 + 8 = 596dp,
        // plus a 15dp margin, 611dp, against the activity width; with no pages the sum is 7dp, so
        // the row counts as fitting.
        int itemWidth = childSize * UIUtils.dp2px(294) + (childSize - 1) * UIUtils.dp2px(8);
        int margin = UIUtils.dp2px(12 + 3);
        int screenWidth = UIUtils.getActivityWidth(ContextUtils.getActivity(itemView.getContext()));
        return itemWidth + margin <= screenWidth;
    }

    private void scheduleAutoScroll() {
        // Cancelling first means repeated calls from several callbacks never leave two timers
        // running.
        cancelAutoScroll();
        if (!canAutoScroll()) {
            return;
        }
        // The first tick comes three seconds after subscribing, and ticks are delivered on the
        // main thread, where the RecyclerView is scrolled.
        autoScrollDisposable = Observable.interval(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // UI 线程
                .subscribe(aLong -> {
                    scrollToNextItem(aLong);
                });
    }

    private void cancelAutoScroll() {
        if (autoScrollDisposable != null) {
            if (!autoScrollDisposable.isDisposed()) {
                autoScrollDisposable.dispose();
            }
            autoScrollDisposable = null;
        }
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        // All three flags are assumed true so canAutoScroll reflects only the data; the lifecycle
        // check below and later callbacks correct them.
        userVisible = true;
        attached = true;
        resumed = true;
        titleView.setData(mData);
        articleGroups = groupArticles(mData.getArticles());
        contentFitsScreen = fitsScreen();
        boolean roundCarousel = canAutoScroll();
        // A new adapter is built on every bind and told whether the carousel is on.
        RecommendNewsTextAdapter adapter = new RecommendNewsTextAdapter(articleGroups, mData, roundCarousel);
        recyclerView.setAdapter(this.adapter = adapter);
        // The scroll listener, and with it the lifecycle observer, is kept only while the carousel
        // is on.
        if (roundCarousel) {
            scheduleAutoScroll();
            attachScrollListener();
        } else {
            cancelAutoScroll();
            detachScrollListener();
        }
        // A host that is not resumed sends no onResume on registration, so take its state here.
        if (lifecycle != null && !lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            resumed = false;
            cancelAutoScroll();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        // Pausing the host stops the timer, and onResume starts it again if the other flags still
        // allow it.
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
        attached = true;
        scheduleAutoScroll();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        attached = false;
        cancelAutoScroll();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the row stops the timer, and showing it reschedules, subject to the other flags.
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            scheduleAutoScroll();
        } else {
            cancelAutoScroll();
        }
    }
}
