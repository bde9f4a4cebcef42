/*
 * Shows a card of upcoming live streams. Its inner list snaps each item to the center and, when it
 * holds more than one element, advances one item every 3 seconds. Auto-advance runs only while
 * three flags agree: the list is user-visible, the item view is attached, and the host lifecycle
 * (fragment, else activity) is resumed. Lifecycle callbacks, attach/detach callbacks and
 * setUserVisibleHint each update one flag and then start or stop the timer, while a user drag
 * pauses it until the list settles. Taps open the tapped item or the preview page, and the
 * appointment button toggles a reservation through a form POST, asking for the notification
 * permission first when needed.
 */
package zjol.com.cn.list.holder;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;
import cn.com.jalvimex.biz.core.utils.AnalyListUtils;
import cn.com.jalvimex.biz.core.utils.GravitySnapHelper;
import cn.com.jalvimex.biz.core.utils.LocalRegisterChangeManager;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.push.utils.Push;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemChildClickListener;
import com.obribex.adapter.click.OnItemClickListener;
import com.hjq.permissions.OnPermissionInterceptorCallback;
import com.hjq.permissions.PermissionDescription;
import com.hjq.permissions.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import zjol.com.cn.list.R;
import zjol.com.cn.list.adapter.RecommendLiveForecastAdapter;
import zjol.com.cn.list.bean.RecommendLiveForecastBean;
import zjol.com.cn.list.listeners.SyncDataParent;

public class RecommendLiveForecastHolder extends BaseRecyclerViewHolder<RecommendLiveForecastBean> implements View.OnClickListener, DefaultLifecycleObserver, OnItemClickListener, SyncDataParent, OnItemChildClickListener, View.OnAttachStateChangeListener {

    private Fragment fragment;
    private CardView cardView;
    private TextView liveNumText;
    private RecyclerView liveRecyclerView;
    private RecommendLiveForecastAdapter adapter;
    private GravitySnapHelper snapHelper;
    /**
     * Handle of the running 3-second interval, null when none runs; startAutoScroll disposes any
     * old one first, so at most one interval drives the list.
     */
    private Disposable scrollDisposable;
    /**
     * Set only by a drag gesture, so the idle state reached after an automatic smooth scroll does
     * not restart the interval.
     */
    private boolean isUserDragging;
    /**
     * Together with the element count, these three flags gate canAutoScroll; bindView forces them
     * true before it reads the real resumed state.
     */
    private boolean isResumed = false;
    private boolean isAttached = false;
    private boolean isUserVisible = false;
    /**
     * Null when parent has neither an attached fragment nor a FragmentActivity context; then no
     * observer is ever added and bindView treats the host as resumed.
     */
    private Lifecycle lifecycle;

    public RecommendLiveForecastHolder(ViewGroup parent) {
        super(parent, R.layout.module_list_recommend_live_forecast_holder);
        // The lifecycle source is chosen in order: the fragment holding parent, else the
        // FragmentActivity context, else none.
        fragment = BaseFragment.findAttachFragmentByView(parent);
        if (fragment != null) {
            lifecycle = fragment.getLifecycle();
        } else if (parent.getContext() instanceof FragmentActivity) {
            // Fragment 找不到，尝试获取 Activity 的 Lifecycle
            lifecycle = ((FragmentActivity) parent.getContext()).getLifecycle();
        }
        liveNumText = itemView.findViewById(R.id.live_forecast_num_tv);
        cardView = itemView.findViewById(R.id.module_list_cv);
        liveRecyclerView = itemView.findViewById(R.id.module_list_rv_live);
        // 找 fragment 实例
        fragment = BaseFragment.findAttachFragmentByView(parent);
        // 安卓 9.0 及以上设置 CardView 阴影颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cardView.setOutlineSpotShadowColor(ContextCompat.getColor(parent.getContext(), R.color.color_p20919191));
        }
        // 使用自定义的 SnapHelper，设置为居中吸附
        snapHelper = new GravitySnapHelper(Gravity.CENTER);
        //  设置滑动速度，数值越大，滑动速度越慢
        snapHelper.setScrollMsPerInch(50F);
        // 使用自定义的 SnapHelper 附加到 RecyclerView
        snapHelper.attachToRecyclerView(liveRecyclerView);

        // Idle after a drag restarts the interval from zero, so the next automatic step comes 3
        // seconds after the user lets go; dragging disposes it so the timer cannot fight the
        // finger.
        liveRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isUserDragging) {
                        isUserDragging = false;
                        startAutoScroll();
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isUserDragging = true;
                    // 停止自动滚动任务
                    stopAutoScroll();
                }
            }
        });
        // Attach/detach callbacks keep isAttached current after bindView, which is how a card
        // scrolled off screen stops its timer.
        itemView.addOnAttachStateChangeListener(this);
    }

    @Override
    public void bindView() {
        // Binding with no data leaves the previous adapter and timer as they were.
        if (mData == null) {
            return;
        }
        isUserVisible = true;
        isAttached = true;
        isResumed = true;
        liveNumText.setText(mData.getElements().size() + "场即将开始");
        // Evaluated while all three flags are forced true, so isCanScroll depends only on having
        // more than one element. With one element the list refuses vertical scrolling, nested
        // scrolling is off, the timer is stopped and the observer removed; with three elements it
        // scrolls and observes the lifecycle.
        boolean isCanScroll = canAutoScroll();
        // The host may not be resumed now; registering replays onResume only when it is.
        isResumed = lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        // A fresh layout manager on each bind captures this bind's isCanScroll.
        liveRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()) {
            @Override
            public boolean canScrollVertically() {
                // 根据条件确定是否可以垂直滚动
                return isCanScroll;
            }
        });
        // 仅在可自动滚动时启用 RecyclerView 的嵌套滑动
        liveRecyclerView.setNestedScrollingEnabled(isCanScroll);
        // 重新设置适配器
        adapter = new RecommendLiveForecastAdapter(mData.getElements(), isCanScroll);
        adapter.setOnItemClickListener(this);
        adapter.addItemChildClickViewIds(R.id.module_list_tv_appointment);
        adapter.setOnItemChildClickListener(this);
        liveRecyclerView.setAdapter(adapter);
        // startAutoScroll rechecks canAutoScroll with the real resumed state, so on a paused host
        // nothing starts here; the observer added next starts the timer when onResume arrives.
        if (isCanScroll) {
            startAutoScroll();
            addLifecycleObserver();
        } else {
            stopAutoScroll();
            removeLifecycleObserver();
        }
        itemView.setOnClickListener(this);
    }

    @Override
    public void syncData() {
        // Redraws all rows from the beans' current state, such as reservation flags changed
        // elsewhere; before the first bind it does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) return;
        // 跳转到直播预告页面
        Nav.with(v.getContext()).to(UIUtils.getStringById(R.string.router_path_news_live_preview_activity));
        // 埋点
        Analytics.createWithPageTypeAndEnd("100025", "导航区", false)
                .setActionName("点击直播预告入口").build().sendEvent();
    }

    @Override
    public void onItemChildClick(View view, int position) {
        if (ClickTracker.isFastClick()) return;
        if (adapter == null) return; // 确保adapter已初始化
        List<ArticleBean> data = adapter.getData();
        if (data == null || data.isEmpty()) return; // 确保数据不为空
        // Adapter positions can exceed the data size, so the position is reduced modulo
        // getDataSize: with 4 beans, position 6 maps to bean 2.
        ArticleBean bean = data.get(position % adapter.getDataSize());
        // 处理预约按钮点击事件
        boolean isReserved = bean.isReserved();
        // Reserving first enables push and needs the notification permission; cancelling skips
        // both. requestReserve reads isReserved again to choose the endpoint.
        if (!isReserved) {
            Push.turnOnPush(itemView.getContext());
            if (!XXPermissions.isGrantedPermission(itemView.getContext(), PermissionLists.getPostNotificationsPermission())) {
                // 动态请求权限
                requestPermissionThenReserve(bean, position);
            } else {
                // 调用预约接口
                requestReserve(bean, position);
            }
        } else {
            // 调用取消预约接口
            requestReserve(bean, position);
        }
    }

    /**
     * The permission request needs an Activity; without one the tap is dropped. The interceptor's
     * re-request callback calls this method again with the same bean and position, and cancel does
     * nothing, so no reservation is sent.
     */
    private void requestPermissionThenReserve(final ArticleBean bean, final int position) {
        Activity activity = ContextUtils.getActivity(itemView.getContext());
        if (activity == null) return;
        RecommendLiveForecastHolder that = this;
        XXPermissions.with(activity)
                .permission(PermissionLists.getPostNotificationsPermission())
                .interceptor(new PermissionInterceptor(2, new OnPermissionInterceptorCallback() {
                    @Override
                    public void onReRequest() {
                        requestPermissionThenReserve(bean, position);
                    }

                    @Override
                    public void onCancel() {
                    }
                }))
                .description(new PermissionDescription())
                .request((permissions, denied) -> that.reserveAfterPermission(bean, position, permissions, denied));

    }

    private void reserveAfterPermission(final ArticleBean bean, final int position, List<?> permissions, List<?> denied) {
        // Any denied permission aborts, so the reservation goes out only when every requested
        // permission was granted.
        if (!denied.isEmpty()) {
            return;
        }
        requestReserve(bean, position);
    }

    private void requestReserve(ArticleBean bean, int position) {
        // The target state is captured once so the endpoint and the success update agree: an
        // unreserved bean calls reserve and becomes reserved, a reserved one calls cancel_reserve
        // and becomes unreserved.
        boolean targetState = !bean.isReserved();
        new APIPostFormTask(new APIExpandCallBack<Void>() {
            @Override
            public void onError(String message, int requestId) {
                super.onError(message, requestId);
                // On error the bean keeps its old state and only the server message is shown.
                ZBToast.showShortText(itemView.getContext(), message);
            }

            @Override
            public void onSuccess(Void data) {
                bean.setReserved(targetState);

                // With several elements, one bean can back several wrapped positions, so a full
                // refresh updates all of them. Otherwise the single position is enough.
                if (RecommendLiveForecastHolder.this.hasSeveralElements()) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyItemChanged(position);
                }

                ZBToast.showShortText(itemView.getContext(), targetState ? "预约成功，直播开始时您将收到消息推送" : "已取消预约");
                // The new state is recorded in LocalRegisterChangeManager under the key
                // NewsUtils.getLikeAndCollectId(bean).
                LocalRegisterChangeManager.getInstance().addLocalRegisterStatusChange(NewsUtils.getLikeAndCollectId(bean), targetState);

                if (targetState) {
                    AnalyListUtils.analyA0064(itemView.getContext(), bean);
                } else {
                    AnalyListUtils.analyA0164(itemView.getContext(), bean);
                }
            }
        }) {
            @Override
            public String getApi() {
                return "/api/account_reservation/" + (targetState ? "reserve" : "cancel_reserve");
            }

            @Override
            public void onSetupParams(Object... params) {
                // exe passes the live id as params[0] and the constant 1 as params[1], which
                // become the form fields id and type.
                put("id", params[0]);
                put("type", params[1]);
            }
        }.setTag(itemView.getContext()).exe(bean.getArticle_live_id(), 1);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ClickTracker.isFastClick()) return;
        if (adapter == null) return; // 确保adapter已初始化
        // Positions are reduced modulo the data size as in onItemChildClick; the article opens
        // through the fragment when one was found, otherwise through the view's context.
        ArticleBean bean = adapter.getData().get(position % adapter.getDataSize());
        if (fragment == null) {
            NewsUtils.itemClick(view.getContext(), bean);
        } else {
            NewsUtils.itemClick(fragment, bean);
        }
    }

    private void scrollToNextItem(Long aLong) throws Exception {
        // A negative snapped position counts as 0, so the first step goes to 1; from snapped
        // position 4 the list moves to 5.
        int currentItem = snapHelper.getCurrentSnappedPosition();
        if (currentItem < 0) {
            currentItem = 0;
        }
        snapHelper.smoothScrollToPosition(++currentItem);
    }

    private void startAutoScroll() {
        // Every flag change calls this again, and stopping first keeps a single interval alive.
        stopAutoScroll();
        // 检查是否可以自动滚动
        if (!canAutoScroll()) {
            return;
        }
        RecommendLiveForecastHolder that = this;
        // The first step fires 3 seconds after subscribing, and each tick is delivered on the main
        // thread, where the list may be scrolled.
        scrollDisposable = Observable.interval(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> that.scrollToNextItem(aLong));
    }

    private void stopAutoScroll() {
        if (scrollDisposable != null) {
            if (!scrollDisposable.isDisposed()) {
                scrollDisposable.dispose();
            }
            scrollDisposable = null;
        }
    }

    private boolean canAutoScroll() {
        // Needs more than one element plus all three flags; for example, a resumed, visible but
        // detached card with 5 elements stays still.
        return mData != null && mData.getElements() != null && mData.getElements().size() > 1
                && isUserVisible && isAttached && isResumed;
    }

    /**
     * The element-count half of canAutoScroll, without the flags; used where the flags are about
     * to change or do not matter.
     */
    private boolean hasSeveralElements() {
        return mData != null && mData.getElements() != null && mData.getElements().size() > 1;
    }

    private void addLifecycleObserver() {
        // Removing first keeps the holder registered at most once.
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
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        isResumed = true;
        startAutoScroll();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        // Clearing the flag keeps later visibility or attach events from restarting the timer
        // until the next onResume.
        isResumed = false;
        stopAutoScroll();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        isAttached = true;
        // isResumed is cleared and only the replayed onResume can set it again, so a card
        // reattached under a paused host stays still.
        if (lifecycle != null && hasSeveralElements()) {
            // Adding the observer replays onResume when the lifecycle is currently resumed.
            isResumed = false;
            addLifecycleObserver();
        }
        // For a host without a lifecycle, isResumed keeps the value bindView gave it; otherwise
        // this restarts the interval the replay may already have started.
        startAutoScroll();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Removing the observer on detach stops an off-screen card from reacting to host resume
        // events.
        isAttached = false;
        stopAutoScroll();
        removeLifecycleObserver();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisible = isVisibleToUser;
        if (isUserVisible) {
            startAutoScroll();
        } else {
            stopAutoScroll();
        }
    }
}
