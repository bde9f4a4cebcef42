/*
 * Shows a card of upcoming live broadcasts; when its inner list holds more than one article, the
 * list advances one snapped position every three seconds. The timer runs only while three things
 * hold: the hosting fragment is visible, the item view is attached, and the lifecycle is resumed.
 * bindView seeds these flags, and the lifecycle observer, attach listener and setUserVisibleHint
 * keep them current, each change restarting or cancelling the timer. A user drag pauses it until
 * the list settles. Rows open articles, the appointment button reserves or cancels through a POST,
 * and the card opens the live preview page.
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
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean;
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
import zjol.com.cn.list.listeners.SyncDataParent;
import zjol.com.cn.list.widget.RecommendTitleView;

/**
 * 预告直播
 */
public class RecommendCommonLiveForecastHolder extends BaseRecyclerViewHolder<ProposalRecommendBean> implements View.OnClickListener,
        DefaultLifecycleObserver, OnItemClickListener, SyncDataParent, OnItemChildClickListener, View.OnAttachStateChangeListener {
    /**
     * Auto-scroll gates: canAutoScroll needs all three to be true, and each one is written by its
     * own callback below.
     */
    private boolean resumed = false;
    private boolean attached = false;
    private boolean userVisible = false;

    /**
     * Lifecycle of the hosting fragment, or of the FragmentActivity when there is no fragment.
     * When it stays null, resumed is taken as true and no observer is registered.
     */
    private Lifecycle lifecycle;
    private Fragment fragment;

    private RecommendTitleView titleView;
    private TextView liveNumView;
    private CardView cardView;
    private RecyclerView listView;

    private GravitySnapHelper snapHelper;
    /**
     * True only between a user drag and the next idle state. The timer's own smooth scrolls never
     * enter the dragging state, so they do not restart the timer.
     */
    private boolean scrolling;
    private RecommendLiveForecastAdapter adapter;
    /**
     * At most one interval subscription exists, because restartScrollTimer cancels the previous
     * one before creating another.
     */
    private Disposable scrollTimer;


    public RecommendCommonLiveForecastHolder(ViewGroup parent) {
        super(parent, R.layout.module_list_recommend_live_forecast_holder);
        fragment = BaseFragment.findAttachFragmentByView(parent);
        // Without a fragment the lifecycle comes from the activity context; any other context
        // leaves it null.
        if (fragment != null) {
            lifecycle = fragment.getLifecycle();
        } else if (parent.getContext() instanceof FragmentActivity) {
            lifecycle = ((FragmentActivity) parent.getContext()).getLifecycle();
        }
        titleView = itemView.findViewById(R.id.recommendTitle);
        liveNumView = itemView.findViewById(R.id.live_forecast_num_tv);
        cardView = itemView.findViewById(R.id.module_list_cv);
        listView = itemView.findViewById(R.id.module_list_rv_live);
        fragment = BaseFragment.findAttachFragmentByView(parent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cardView.setOutlineSpotShadowColor(ContextCompat.getColor(parent.getContext(), R.color.color_p20919191));
        }

        // Centre snapping gives the timer a current position to step forward from.
        snapHelper = new GravitySnapHelper(Gravity.CENTER);
        snapHelper.setScrollMsPerInch(50F);
        snapHelper.attachToRecyclerView(listView);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // Example: a drag sets scrolling and stops the timer. Release and fling then
                    // end in idle, which clears the flag and starts a fresh three-second interval.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (scrolling) {
                            scrolling = false;
                            restartScrollTimer();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        scrolling = true;
                        cancelScrollTimer();
                        break;
                }

            }
        });
        // Attach and detach events feed the attached flag.
        itemView.addOnAttachStateChangeListener(this);
    }

    /**
     * Requires at least two articles, so a single article never scrolls, plus all three visibility
     * flags.
     */
    private boolean canAutoScroll() {
        return mData != null
                && mData.getArticles() != null
                && mData.getArticles().size() > 1
                && (userVisible && attached && resumed);
    }


    /**
     * Removing the observer first keeps a rebind from leaving the holder registered twice.
     */
    private void registerLifecycleObserver() {
        unregisterLifecycleObserver();
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    private void unregisterLifecycleObserver() {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }

    private void restartScrollTimer() {
        cancelScrollTimer();
        if (!canAutoScroll()) {
            return;
        }
        // Observable.interval first emits after three seconds and then every three seconds. Ticks
        // are delivered on the main thread because they drive RecyclerView scrolling.
        scrollTimer = Observable.interval(3L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    // When nothing is snapped yet the position is negative; it is clamped to 0, so
                    // the first step goes to position 1.
                    int currentPosition = snapHelper.getCurrentSnappedPosition();
                    if (currentPosition < 0) {
                        currentPosition = 0;
                    }
                    snapHelper.smoothScrollToPosition(currentPosition + 1);
                });
    }

    private void cancelScrollTimer() {
        if (scrollTimer != null) {
            if (!scrollTimer.isDisposed()) {
                scrollTimer.dispose();
            }
            scrollTimer = null;
        }
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        // Binding reads these flags from the current fragment, view and lifecycle state. Later
        // callbacks keep them current.
        userVisible = fragment == null || (fragment.getUserVisibleHint() && !fragment.isHidden());
        attached = itemView.isAttachedToWindow();
        resumed = lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);

        titleView.setData(mData);

        // Example: three articles show "3场即将开始", and a null list counts as 0.
        liveNumView.setText((mData.getArticles() == null ? 0 : mData.getArticles().size()) + "场即将开始");

        // Looping and the observer follow the data alone; the timer also needs the flags above.
        boolean autoScroll = mData.getArticles() != null && mData.getArticles().size() > 1;

        // A new layout manager is created per bind so it captures this bind's autoScroll value.
        // With one article or none, the list refuses vertical scrolling.
        listView.setLayoutManager(new LinearLayoutManager(itemView.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return autoScroll;
            }
        });
        listView.setNestedScrollingEnabled(autoScroll);
        // The adapter is rebuilt for each bind with the looping flag. Its click hooks are attached
        // here, including the appointment button as a child click.
        adapter = new RecommendLiveForecastAdapter(mData.getArticles(),autoScroll);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.addItemChildClickViewIds(R.id.module_list_tv_appointment);
        adapter.setOnItemChildClickListener(this);
        // With a single article, any timer or observer left by an earlier bind is dropped.
        if (autoScroll) {
            restartScrollTimer();
            registerLifecycleObserver();
        } else {
            cancelScrollTimer();
            unregisterLifecycleObserver();
        }

        itemView.setOnClickListener(this);
    }

    /**
     * Lets a parent refresh every row after shared article state, such as a reservation, has
     * changed elsewhere.
     */
    @Override
    public void syncData() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the live preview page named by a route string resource; fast repeated taps are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        if (!ClickTracker.isFastClick()) {
            Nav.with(v.getContext()).to(UIUtils.getStringById(R.string.router_path_news_live_preview_activity));
            Analytics.createWithPageTypeAndEnd("100025", "导航区", false).setLoc("点击直播预告入口")
                    .build().reset();
        }
    }

    @Override
    public void onItemChildClick(View view, int position) {
        if (!ClickTracker.isFastClick()) {
            if (adapter != null) {
                List<ArticleBean> list = adapter.getData();
                if (list == null || list.isEmpty()) {
                    return;
                }
                // Positions can exceed the data size when the list loops, so the modulo maps them
                // back. Example: with 3 articles, position 7 is article 7 % 3 = 1.
                ArticleBean bean = list.get(position % adapter.getDataSize());
                // Reserving first turns push on and needs the notification permission; cancelling
                // a reservation skips both.
                if (!bean.isReserved()) {
                    Push.turnOnPush(itemView.getContext());
                    boolean hasGranted = XXPermissions.isGrantedPermission(itemView.getContext(), PermissionLists.getPostNotificationsPermission());
                    if (!hasGranted) {
                        requestPermissionThenToggle(bean, position);
                    } else {
                        toggleReservation(bean, position);
                    }
                } else {
                    toggleReservation(bean, position);
                }
            }
        }
    }

    private void requestPermissionThenToggle(ArticleBean bean, int position) {
        Activity activity = ContextUtils.getActivity(itemView.getContext());
        // Without an Activity the permission request cannot be shown, so the tap is dropped.
        if (activity == null) {
            return;
        }
        XXPermissions.with(activity).permission(PermissionLists.getPostNotificationsPermission())
                .interceptor(new PermissionInterceptor(2, new OnPermissionInterceptorCallback() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onReRequest() {
                        requestPermissionThenToggle(bean, position);
                    }
                })).description(new PermissionDescription())
                .request((permissions, alwaysDenied) -> toggleReservationIfGranted(bean, position, permissions, alwaysDenied));
    }

    private void toggleReservationIfGranted(ArticleBean bean, int position, List<?> permissions, List<?> alwaysDenied) {
        // A non-empty alwaysDenied list ends here; only an empty one leads to the toggle.
        if (!alwaysDenied.isEmpty()) {
            return;
        }
        toggleReservation(bean, position);
    }


    private void toggleReservation(ArticleBean bean, int position) {
        // The target state is captured before the request, so the API path, the stored flag, the
        // toast and the analytics all use the same value.
        boolean reserved = !bean.isReserved();
        new APIPostFormTask(new APIExpandCallBack<Void>() {
            @Override
            public void onError(String errorCode, int httpCode) {
                super.onError(errorCode, httpCode);
                ZBToast.showShortText(itemView.getContext(), errorCode);
            }

            @Override
            public void onSuccess(Void data) {
                // The bean changes only after the server confirms. On error the flag stays as it
                // was and the error code is shown as a toast.
                bean.setReserved(reserved);
                // With several articles the same article may back several positions, so everything
                // is refreshed rather than one row.
                if (mData.getArticles() != null && mData.getArticles().size() > 1) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyItemChanged(position);
                }
                ZBToast.showShortText(itemView.getContext(), reserved ? "预约成功，直播开始时您将收到消息推送" : "已取消预约");
                // Records the new state locally, keyed by the article's like-and-collect id, then
                // sends the reserve or cancel analytics event.
                LocalRegisterChangeManager.getInstance().addLocalRegisterStatusChange(NewsUtils.getLikeAndCollectId(bean), reserved);
                if (reserved) {
                    AnalyListUtils.analyA0064(itemView.getContext(), bean);
                } else {
                    AnalyListUtils.analyA0164(itemView.getContext(), bean);
                }
            }
        }) {
            @Override
            public String getApi() {
                return reserved ? "/api/account_reservation/reserve" : "/api/account_reservation/cancel_reserve";
            }

            @Override
            public void onSetupParams(Object[] params) {
                // The params come from exe: the article's live id and the constant type 1.
                put("id", params[0]);
                put("type", params[1]);
            }
        }
                .setTag(itemView.getContext())
                .exe(bean.getArticle_live_id(), 1);
    }

    /**
     * Uses the same position-to-article mapping as the child click; the fragment is used for
     * navigation when one was found.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (!ClickTracker.isFastClick()) {
            if (adapter != null) {
                ArticleBean bean = adapter.getData().get(position % adapter.getDataSize());
                if (fragment == null) {
                    NewsUtils.itemClick(view.getContext(), bean);
                } else {
                    NewsUtils.itemClick(fragment, bean);
                }
            }
        }
    }

    /**
     * Pause stops the timer. Resume restarts it only if the data and the other two flags still
     * allow it.
     */
    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        resumed = false;
        cancelScrollTimer();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        resumed = true;
        restartScrollTimer();
    }

    /**
     * Detaching stops the timer; reattaching restarts it subject to canAutoScroll.
     */
    @Override
    public void onViewAttachedToWindow(View v) {
        attached = true;
        restartScrollTimer();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        attached = false;
        cancelScrollTimer();
    }

    /**
     * Hiding cancels the timer at once; showing restarts it subject to the other flags and the
     * article count.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (userVisible) {
            restartScrollTimer();
        } else {
            cancelScrollTimer();
        }
    }
}
