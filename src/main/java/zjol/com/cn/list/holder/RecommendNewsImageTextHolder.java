/*
 * Hosts a horizontal, start-snapping RecyclerView of the recommendation's articles and can
 * auto-advance it every three seconds as a carousel. Auto-scroll runs only while canAutoScroll
 * holds: the cards must not fit on screen, round_carousel must be set, and the holder must be
 * user-visible, attached to the window and in a resumed fragment or activity lifecycle. Attach and
 * detach, lifecycle pause and resume, and visibility-hint callbacks flip these flags and start or
 * stop a single RxJava interval timer. setupAdapter builds a new RecommendNewsAdapter each time
 * and tells it whether to run in carousel mode; in that mode positions can exceed the article
 * count, so the click, close and exposure code reduce them modulo the size. Ad exposure is
 * reported when scrolling settles and once before the first draw.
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

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.task.AdReportTask;
import cn.com.jalvimex.biz.core.utils.GravitySnapHelper;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerAdapter;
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

import java.util.List;
import java.util.concurrent.TimeUnit;

import zjol.com.cn.list.R;
import zjol.com.cn.list.adapter.RecommendNewsAdapter;
import zjol.com.cn.list.widget.RecommendTitleView;

public class RecommendNewsImageTextHolder extends BaseRecyclerViewHolder<ProposalRecommendBean> implements OnItemChildClickListener, View.OnClickListener, OnItemClickListener, DefaultLifecycleObserver, View.OnAttachStateChangeListener {

    private RecommendTitleView titleView;
    private RecyclerView recyclerView;
    private BaseRecyclerAdapter adapter;
    private GravitySnapHelper snapHelper;
    private boolean resumed = false;
    private boolean attached = false;
    private boolean userVisible = false;
    /**
     * Set while the user drags, so the idle state can tell a finished drag from a settled
     * programmatic scroll.
     */
    private boolean dragging;
    private Fragment fragment;
    private Lifecycle lifecycle;
    /**
     * Holds at most one running interval, because scheduleAutoScroll always cancels the previous
     * one first.
     */
    private Disposable scrollTimer;
    /**
     * The parent list, which is passed to each new adapter.
     */
    private ViewGroup container;
    /**
     * Recomputed at the start of every setupAdapter call. It is false until the first call.
     */
    private boolean fitsOnScreen;

    public RecommendNewsImageTextHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_recommend_news_horizontal_holder);
        container = parent;
        // Without an attached fragment, the activity's lifecycle is used. When neither exists,
        // lifecycle stays null and bindView treats the holder as resumed.
        fragment = BaseFragment.findAttachFragmentByView(parent);
        if (fragment != null) {
            lifecycle = fragment.getLifecycle();
        } else if (parent.getContext() instanceof FragmentActivity) {
            lifecycle = ((FragmentActivity) parent.getContext()).getLifecycle();
        }

        titleView = itemView.findViewById(R.id.recommendTitle);
        recyclerView = itemView.findViewById(R.id.recycler);

        // Snapping aligns the first visible card to the start padding. The ms-per-inch value sets
        // the speed of the smooth snap scroll.
        snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.setScrollMsPerInch(50.0F);
        snapHelper.setSnapToPadding(true);
        snapHelper.attachToRecyclerView(recyclerView);

        //分割线
        recyclerView.addItemDecoration(new ListSpaceDivider(8d, false));
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        // 滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recycler, int state) {
                super.onScrollStateChanged(recycler, state);
                // A drag cancelled the timer, so it is restarted once the fling settles. Settling
                // after an auto-scroll step leaves dragging false, so the existing timer keeps
                // running.
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    // 停止滚动
                    if (dragging) {
                        dragging = false;
                        // 拖动待惯性结束后启动自动滚动
                        scheduleAutoScroll();
                    }
                    // 业务埋点
                    triggerAdReport();
                } else if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // 开始滚动
                    dragging = true;
                    // 手动操作取消自动滚动
                    cancelAutoScroll();
                }
            }
        });

        // 检测是否可见
        recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            // The listener removes itself first, so the exposure check runs on the first draw
            // only. Returning true lets that draw go ahead.
            @Override
            public boolean onPreDraw() {
                recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                // 触发一次检测
                triggerAdReport();
                return true;
            }
        });

        titleView.setOnClickListener(this);
        // Attach and detach callbacks drive the attached flag and the timer.
        itemView.addOnAttachStateChangeListener(this);
    }

    /**
     * Any earlier registration is removed before adding the observer again. Adding an observer to
     * a lifecycle that is already resumed replays events up to that state, so onResume can run
     * from inside this call.
     */
    private void registerLifecycle() {
        unregisterLifecycle();
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    private void unregisterLifecycle() {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }

    /**
     * 上报完全可见的广告卡片曝光
     */
    private void triggerAdReport() {
        if (recyclerView != null && recyclerView.getLayoutManager() != null && mData != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Only fully visible cards count. A first position below zero means none is fully
            // visible, so nothing is reported.
            int first = layoutManager.findFirstCompletelyVisibleItemPosition();
            int last = layoutManager.findLastCompletelyVisibleItemPosition();
            if (first < 0) {
                return;
            }
            List<ArticleBean> articles = mData.getArticles();
            int size = articles.size();
            for (int position = first; position <= last; position++) {
                //无限轮播取真实位置
                ArticleBean bean = articles.get(position >= size ? position % size : position);
                // Only items with both a business tag and an impression tracker are reported.
                // Every idle state reports all fully visible ad items again; nothing here removes
                // duplicates.
                if (bean != null && !TextUtils.isEmpty(bean.getBusinessTag())
                        && !TextUtils.isEmpty(bean.getImp_tracker())) {
                    new AdReportTask(bean.getImp_tracker()).exe();
                }
            }
        }
    }

    /**
     * Estimates content width as 15dp of padding, 213dp per card and 8dp between cards, in pixels,
     * and compares it with the activity width. For example, two cards need 15 + 426 + 8 = 449dp.
     */
    private boolean checkFitsOnScreen() {
        int size = mData.getArticles().size();
        int imageWith = UIUtils.dp2px(213.0F);
        int space = UIUtils.dp2px(8.0F);
        int padding = UIUtils.dp2px(15.0F);
        int totalWidth = padding + imageWith * size + (size - 1) * space;
        int screenWidth = UIUtils.getActivityWidth(ContextUtils.getActivity(itemView.getContext()));
        return totalWidth <= screenWidth;
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }

        //标题
        titleView.setData(mData);

        // The flags are forced true so that, inside setupAdapter, canAutoScroll depends only on
        // the data checks, and the adapter mode does not depend on the current visibility.
        attached = true;
        userVisible = true;
        resumed = true;

        setupAdapter();

        // Once the adapter mode is chosen, the flags take the real window and lifecycle state.
        // The attach and resume callbacks start the timer when those arrive.
        userVisible = fragment == null || (fragment.getUserVisibleHint() && !fragment.isHidden());
        attached = itemView.isAttachedToWindow();
        resumed = lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        // setupAdapter may have started the timer under the forced flags, so the timer is stopped
        // if the real state does not allow it.
        if (!canAutoScroll()) {
            cancelAutoScroll();
        }
    }


    @Override
    public void onClick(View view) {
        if (ClickTracker.isFastClick()) {
            return;
        }

        if (view == titleView) { //标题点击
            // A title click navigates only when scheme_url is set.
            if (!TextUtils.isEmpty(mData.getScheme_url())) {
                Nav.with(view.getContext()).to(mData.getScheme_url());
            }
        }
    }

    @Override
    public void onItemChildClick(View view, int position) {
        if (ClickTracker.isFastClick()) {
            return;
        }

        int id = view.getId();
        if (id == R.id.module_list_iv_news_business_ad_close) {
            // The timer is stopped first. The carousel branch starts it again through setupAdapter
            // or smoothScrollTo.
            cancelAutoScroll();

            List datas = adapter.getData();
            // In carousel mode the position is reduced to the real index and the item removed.
            // setupAdapter then rebuilds the adapter and recomputes fitsOnScreen with one item
            // fewer, which can end carousel mode.
            if (canAutoScroll()) {
                if (position >= datas.size()) {
                    position %= datas.size();  //无限轮播取真实位置
                }
                datas.remove(position);
                setupAdapter();

                // The list scrolls back to the previous card. Closing index 2 moves to 1, and
                // closing index 0 stays at 0. The post delays the scroll until the new adapter has
                // laid out.
                final int step = position > 0 ? position - 1 : position;
                recyclerView.post(() -> smoothScrollTo(step));
            } else {
                // Without carousel mode the positions are real, so the item is removed in place.
                // The range-change call makes the following items rebind with their shifted
                // positions.
                datas.remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, datas.size() - position);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ClickTracker.isFastClick()) return;

        if (adapter != null) {
            // Carousel positions are reduced modulo the data size, the same way as in the exposure
            // check.
            if (position >= adapter.getDataSize()) {
                position %= adapter.getDataSize(); //无限轮播取真实位置
            }
            ArticleBean bean = (ArticleBean) adapter.getData(position);
            // A fragment, when present, is passed so navigation can start from it. Otherwise the
            // view's context is used.
            if (fragment == null) {
                NewsUtils.itemClick(view.getContext(), bean);
            } else {
                NewsUtils.itemClick(fragment, bean);
            }

            // 栏目 channel_id、channel_name 取自所在 fragment 的参数
            String channel_id = "";
            String channel_name = "";
            if (fragment != null) {
                Bundle args = fragment.getArguments();
                if (args != null) {
                    channel_id = args.getString("channel_id");
                    channel_name = args.getString("channel_name");
                }
            }
            String dataId = bean.getId();
            // Short news and short video items are identified by uuid instead of id.
            if (bean.getDoc_type() == DocType.SHORT_NEWS || bean.getDoc_type() == DocType.SHORT_VIDEO) {
                dataId = bean.getUuid();
            }
            // 上报运营位点击
            String ext = new Analytics.AnalyticsExtBuilder()
                    .setRecommendId(mData.getId())
                    .setRecommendType(mData.getRef_type())
                    .setRecommendTitle(mData.getTitle())
                    .toJsonString();
            Analytics.createWithPageTypeAndEnd("E0002", "", false)
                    .setEventName("运营位点击")
                    .setMlfId(bean.getMlf_id())
                    .setDataId(dataId)
                    .setDocTitle(bean.getDoc_title())
                    .setUrl(bean.getUrl())
                    .setChannelId(channel_id)
                    .setChannelName(channel_name)
                    .setExtraJson(ext)
                    .build()
                    .sendEvent();
        }

    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        // Pausing clears the flag and stops the timer. On resume, scheduleAutoScroll checks every
        // other condition again before starting.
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
    public void onViewAttachedToWindow(View view) {
        attached = true;
        scheduleAutoScroll();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // Detaching stops the timer, so a recycled off-screen holder does not keep scrolling.
        attached = false;
        cancelAutoScroll();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint updates the flag and starts or stops the timer directly. Starting still goes
        // through the full canAutoScroll check.
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            scheduleAutoScroll();
        } else {
            cancelAutoScroll();
        }
    }


    /**
     * 是否可自动滚动
     * 卡片内容小于屏幕宽度时, 不支持；
     * 需保证 view 可见，且生命周期处于活动状态
     */
    private boolean canAutoScroll() {
        // Reads fitsOnScreen, so it is only meaningful after setupAdapter has computed that value
        // for the current data.
        return mData != null
                && mData.getArticles() != null && !fitsOnScreen
                && mData.isRound_carousel()
                && userVisible && attached && resumed;
    }

    private void setupAdapter() {
        // Must run before canAutoScroll, which reads fitsOnScreen.
        fitsOnScreen = checkFitsOnScreen();
        boolean canAutoScroll = canAutoScroll();//是否可自动滚动
        adapter = new RecommendNewsAdapter(mData.getArticles(), canAutoScroll, container);
        recyclerView.setAdapter(adapter);
        adapter.addItemChildClickViewIds(R.id.module_list_iv_news_business_ad_close);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);

        // The lifecycle observer is only registered in carousel mode. In list mode it is removed,
        // so pause and resume no longer reach this holder.
        if (canAutoScroll) {//延时轮播
            scheduleAutoScroll();
            registerLifecycle();
        } else {
            cancelAutoScroll();
            unregisterLifecycle();
        }
    }

    private void smoothScrollTo(int position) {
        // The timer is restarted after a manual jump, so the next automatic step comes a full
        // interval later.
        snapHelper.smoothScrollToPosition(position);
        scheduleAutoScroll();
    }

    private void scheduleAutoScroll() {
        cancelAutoScroll();
        if (!canAutoScroll()) {
            return;
        }
        // The ticks are produced off the main thread and delivered on the main thread. The first
        // tick comes after three seconds, then one every three seconds.
        scrollTimer = Observable.interval(3L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::scrollToNextItem);
    }

    private void scrollToNextItem(Long aLong) throws Exception {
        int scrollPosition = snapHelper.getCurrentSnappedPosition();
        // With no snapped card, -1 becomes 0, and the step then goes to position 1.
        if (scrollPosition < 0) scrollPosition = 0;
        snapHelper.smoothScrollToPosition(++scrollPosition);
    }

    private void cancelAutoScroll() {
        if (scrollTimer != null) {
            // Safe to call repeatedly: the reference is cleared, so a second call does nothing.
            if (!scrollTimer.isDisposed()) scrollTimer.dispose();
            scrollTimer = null;
        }
    }
}
