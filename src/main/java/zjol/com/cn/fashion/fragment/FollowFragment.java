/*
 * Shows the follow channel feed. Signed-in users get followed content zipped with a list of
 * suggested people; signed-out users get a recommend list instead. loadContent picks the branch,
 * refuses to overlap requests by checking the stored ApiCall fields, and passes the result to
 * updateList, which builds the adapter, headers and empty view once and afterwards only resets
 * them. A local login or logout broadcast drops the adapter and reloads, so the header and empty
 * view follow the new sign-in state. The first load runs from whichever of onViewCreated and
 * setUserVisibleHint finds the view created while visible, and the inflated root view is kept and
 * reused when the view is recreated.
 */
package zjol.com.cn.fashion.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.recommend.model.RecommendBean;
import cn.com.jalvimex.biz.core.recommend.task.RecommendTask;
import cn.com.jalvimex.biz.core.ui.dialog.FollowNavRecommendDialog;
import cn.com.jalvimex.biz.core.utils.ActivityTaskManager;
import cn.com.jalvimex.biz.core.utils.ExposureAnalysticHelper;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.page.EmptyPageHolder;
import com.obribex.adapter.page.EmptyPageWithButtonHolder;
import com.obribex.adapter.page.HeaderRefresh;
import com.core.network.BaseTask;
import com.core.network.api.ApiCall;
import com.core.network.cache.CachePolicy;
import com.jalvimex.video.utils.PublishHelper;
import com.selrovel.core.model.TabBean;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import zjol.com.cn.fashion.R;
import zjol.com.cn.fashion.adapter.FollowAdapter;
import zjol.com.cn.fashion.task.FollowedContentTask;
import zjol.com.cn.fashion.widget.CustomThrowable;
import zjol.com.cn.fashion.widget.FollowDivider;
import zjol.com.cn.fashion.widget.HeaderFollow;
import zjol.com.cn.fashion.widget.PublishVideoLayout;
import zjol.com.cn.list.fragment.AbsAutoPlayVideoFragment;
import zjol.com.cn.list.listeners.FollowFragmentInterface;
import zjol.com.cn.player.manager.list.ListVideoPlayerManager;

/**
 * Description : 关注页面
 */
public class FollowFragment extends AbsAutoPlayVideoFragment implements OnItemClickListener,
        HeaderRefresh.OnRefreshListener, PublishVideoLayout.OnPublishSuccessListener, FollowFragmentInterface {

    /**
     * Package-visible list view, bound in initView; most methods null-check it because broadcasts
     * and visibility callbacks can arrive before the view exists.
     */
    RecyclerView recyclerView;

    /**
     * Stays null until the first successful load; updateList treats null as the signal to build
     * the whole list setup from scratch, and the login receiver nulls it to force that rebuild.
     */
    private FollowAdapter followAdapter;
    private HeaderRefresh headerRefresh;
    /**
     * Full-page loading or failure view, present only during a load started with showLoading; it
     * is released on success and kept to show the failure code on error.
     */
    private LoadViewHolder loadViewHolder;

    private HeaderFollow headerFollow;

    /**
     * In-flight call handles: each is set when its task starts and nulled when it finishes or is
     * cancelled, so isRequesting and cancelRequests see only live requests.
     */
    private ApiCall followedCall;
    //我感兴趣的人（推荐用户）
    private ApiCall interestedCall;
    private ApiCall recommendCall;

    /**
     * Set once by the first load, so lazy loading happens a single time and pull-to-refresh is
     * ignored before it.
     */
    private boolean hasLoaded;
    private String channelName;
    /**
     * Guard so onResume and setUserVisibleHint cannot start a second follow-all-users request
     * while one is pending; cleared in the task's onAfter.
     */
    private boolean recommendRequested = false;

    //dataSource:1已登录 2未登录
    private int dataSource;
    /**
     * Followed-account count from the last followed-content response; updateList uses it to choose
     * the header state for a signed-in user.
     */
    private int followCount;
    /**
     * Size of the follow recommend list in the last response, passed to the adapter; loadContent
     * zeroes it so a response without that list does not reuse the old count.
     */
    private int followRecommendCount;


    /**
     * Takes the header state from sign-in status and followCount: signed out gives 1, signed in
     * with at least one follow gives 2, otherwise 3. mIsAutoRefresh is true for refresh loads that
     * skip the loading page.
     */
    private void updateList(RecommendBean recommendBean, boolean mIsAutoRefresh) {
        // 1 未登录，2 有关注，3 无关注
        int state;
        if (!UserBiz.get().isLoginUser()) {
            state = 1;
        } else if (followCount > 0) {
            state = 2;
        } else {
            state = 3;
        }

        // The one-shot pre-draw listener waits until the new data has been laid out, so exposure
        // analytics count the rows that are actually on screen.
        recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                // Removed on its first call so exposure is reported once per update, not on every
                // frame.
                recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                if (recyclerView.getChildCount() > 0) {
                    //开始统计曝光
                    doExposureAnalysis();
                }
                return true;
            }
        });

        // First build: the layout manager, a single divider, the adapter, the refresh header, the
        // empty view and the follow header are created in this order. Later updates only reset
        // data and header state, which keeps headers and decorations from being added twice.
        if (followAdapter == null) {
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);

            // The decoration count check keeps a reused RecyclerView from stacking a second
            // divider after the adapter has been rebuilt.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new FollowDivider(getContext(), 0.5f, 15f, 15f, R.color.color_ececec));
            }

            followAdapter = new FollowAdapter(recommendBean, recyclerView, dataSource, followRecommendCount);

            //添加下拉刷新容器
            headerRefresh = new HeaderRefresh(recyclerView, this);
            followAdapter.setHeaderRefresh(headerRefresh.getItemView());

            //设置空布局
            setEmptyView();

            headerFollow = new HeaderFollow(recyclerView, state);
            followAdapter.addHeaderView(headerFollow.getItemView());

            followAdapter.setOnItemClickListener(this);
        } else {
            if (headerFollow != null) {
                headerFollow.setState(state);
            }
            followAdapter.reset(recommendBean, dataSource, followRecommendCount, true);
        }

        // Autoplay is scheduled only while the page is visible and resumed. On a refresh the
        // current player is released first and playback waits 500 ms instead of 100 ms, giving the
        // reset list time to lay out.
        if (getUserVisibleHint() && isResumed()) {
            if (mIsAutoRefresh) {
                ListVideoPlayerManager.getInstance().release();
            }
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    autoPlay();
                }
            }, mIsAutoRefresh ? 500 : 100);
        }
    }

    /**
     * 请求关注频道下所有用户
     */
    private void requestFollowAllUsers() {
        // Returns early when a request is already pending, when the page is hidden, or when
        // ActivityTaskManager does not report task "1" as selected.
        if (recommendRequested || !getUserVisibleHint() || !ActivityTaskManager.isTaskSelected("1")) {
            return;
        }

        recommendRequested = true;

        BaseTask task = new RecommendTask(new APIExpandCallBack<RecommendBean>() {

            @Override
            public void onSuccess(RecommendBean recommendBean) {

                // 预防接口返回异常
                if (recommendBean == null) {
                    return;
                }

                // A missing or empty pc_list means there is no one to offer, so the task is
                // finished without showing the dialog.
                if (recommendBean.getPc_list() == null || recommendBean.getPc_list().size() == 0) {
                    ActivityTaskManager.finishTask(getActivity());
                    return;
                }

                // The dialog is shown before the dismiss listener is attached; both listener
                // callbacks only send analytics, and followAll also finishes the task.
                FollowNavRecommendDialog dialog = FollowNavRecommendDialog.newInstance((ArrayList) recommendBean.getPc_list());
                dialog.showDialog(getChildFragmentManager());
                dialog.setOnDismissListener(new FollowNavRecommendDialog.OnDismissListener() {
                    @Override
                    public void closeDialog() {
                        Analytics.createWithPageTypeAndEnd("330001", "关注频道页", false)
                                .setEventName("点击关注列表弹窗")
                                .setEventDetail("关闭")
                                .build()
                                .reset();
                    }

                    @Override
                    public void followAll() {
                        ActivityTaskManager.finishTask(getActivity());
                        Analytics.createWithPageTypeAndEnd("330001", "关注频道页", false)
                                .setEventName("点击关注列表弹窗")
                                .setEventDetail("一键关注")
                                .build()
                                .reset();
                    }
                });
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Cleared in onAfter, not in onSuccess, so the guard is released on success,
                // failure and the early returns alike.
                recommendRequested = false;
            }

            @Override
            public void onError(String s, int i) {
                super.onError(s, i);
            }
        });

        // Tag set to the fragment, and the request runs under the key "gzFollowAllUsers" with
        // argument 1.
        task.setTag(this).exe("gzFollowAllUsers", 1);
    }

    /**
     * Stores the channel name with a fixed "潮客;" prefix followed by the tab name; onViewCreated
     * reads it back and onItemClick forwards it to players.
     */
    public static FollowFragment newInstance(TabBean subBean) {
        FollowFragment fragment = new FollowFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channel_name", "潮客;" + subBean.getName());
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Login and logout are handled the same way: the list returns to the top, the adapter is
     * dropped so updateList rebuilds the header and empty view for the new state, and a full-page
     * reload starts. Publish state is cleared whether or not the list exists yet.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                case "user_logout":
                case "user_login":
                    // Skipped before the first load, because a null adapter means nothing has been
                    // shown yet and the lazy load will pick up the current state.
                    if (recyclerView != null && followAdapter != null) {
                        recyclerView.scrollToPosition(0);
                        followAdapter = null;
                        loadContent(true);
                    }
                    PublishHelper.setCurrentOpt(null);
                    SettingBiz.get().setCurrentUGCPublishing(false);
                    if (publishVideoLayout != null) {
                        publishVideoLayout.refreshPublishState();
                    }
                    break;
            }
        }
    };

    /**
     * Matches only the two actions handled in loginReceiver.
     */
    private IntentFilter buildLoginFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("user_login");
        intentFilter.addAction("user_logout");
        return intentFilter;
    }

    private LinearLayoutManager layoutManager;

    PublishVideoLayout publishVideoLayout;

    /**
     * Cached after the first inflation so onCreateView can return the same view tree, keeping the
     * list, adapter and headers when the fragment view is recreated.
     */
    private View rootView;

    /**
     * Registers the login receiver here for the first view; onViewCreated registers it again for
     * reused views, because onDestroyView unregisters it each time.
     */
    private void initView(View view) {
        recyclerView = view.findViewById(R.id.module_news_rv_follow);
        publishVideoLayout = view.findViewById(R.id.module_news_rl_publish_video);
        publishVideoLayout.refreshPublishState();
        publishVideoLayout.setOnPublishSuccessListener(this);

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(loginReceiver, buildLoginFilter());
    }

    /**
     * Retrying always uses the full-page loading view, matching the failure page it replaces.
     */
    private void retryLoad() {
        loadContent(true);
    }

    /**
     * 把感兴趣的人列表合并进关注内容
     */
    private static RecommendBean mergeRecommend(RecommendBean followRecommends, RecommendBean interestedRecommends)
            throws Exception {
        // Keeps every field of the followed-content bean and replaces only its pc_list with the
        // one from the interested-people bean. The first argument is modified in place and
        // returned.
        followRecommends.setPc_list(interestedRecommends.getPc_list());
        return followRecommends;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A reused root view may still be attached to its old container, and a view can have only
        // one parent, so it is detached before being returned.
        if (rootView != null) {
            ViewParent parent = rootView.getParent();

            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
            return rootView;
        } else {
            return inflater.inflate(R.layout.module_fashion_fragment_follow, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new view gets full initialisation and, if already visible, the first load; a reused
        // view only needs its receiver registered again.
        if (rootView == null) {
            rootView = view;
            if (null != getArguments()) {
                channelName = getArguments().getString("channel_name");
            }

            initView(view);

            // Triggers the first load only when the fragment is already visible; otherwise
            // setUserVisibleHint starts it later.
            if (getUserVisibleHint()) {
                if (!hasLoaded) {
                    hasLoaded = true;
                    loadContent(true);
                }
            }
        } else {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(loginReceiver, buildLoginFilter());
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the follow-all check repeats each time the page comes back
        // while visible.
        super.onResume();
        // 请求关注全频道下所有用户
        requestFollowAllUsers();
    }

    /**
     * 登录按钮点击事件
     */
    private void onLoginClick(View view) {
        // Ignores rapid repeat taps so the login page is not opened twice.
        if (ClickTracker.isFastClick()) {
            return;
        }
        Nav.with(getActivity()).to(getString(R.string.router_path_login));
    }

    /**
     * showLoading true means a full-page load with a loading view and retry; false means a pull
     * refresh that bypasses the cache and shows errors as a toast.
     */
    private void loadContent(boolean showLoading) {
        // Overlapping loads are refused; a pull refresh that arrives meanwhile just has its
        // spinner stopped so it does not stay stuck.
        if (isRequesting()) {
            if (headerRefresh != null) {
                // 正在请求中，结束下拉刷新状态
                headerRefresh.setRefreshing(false);
            }
            return;
        }
        // 清除推荐关注个数
        followRecommendCount = 0;

        // Any previous loading view is finished first so that at most one is held at a time.
        if (loadViewHolder != null) {
            // 释放加载页面
            loadViewHolder.finishLoad();
            loadViewHolder = null;
        }
        if (showLoading) {
            // 展示加载页面
            loadViewHolder = replaceLoad(recyclerView);
            loadViewHolder.showLoading();
            loadViewHolder.setOnRetryListener(() -> retryLoad());
        }

        if (UserBiz.get().isLoginUser()) {//已登录
            loadFollowedContent(showLoading);
        } else {//未登录
            loadRecommendContent(showLoading);
        }
    }

    /**
     * 加载关注内容
     */
    private void loadFollowedContent(boolean showLoading) {
        // Wraps the callback-based followed-content task in an Observable. In RxJava 2 terminating
        // an emitter disposes it, so onAfter emits a bare error only when neither onSuccess nor
        // onError has already ended the stream.
        Observable<RecommendBean> followRecommend = Observable.create(new ObservableOnSubscribe<RecommendBean>() {

            @Override
            public void subscribe(final ObservableEmitter<RecommendBean> emitter) {
                BaseTask task = new FollowedContentTask(new APIExpandCallBack<RecommendBean>() {

                    @Override
                    public void onSuccess(RecommendBean recommendBean) {
                        followedCall = null;
                        // Marks the data as coming from the signed-in source before the counts are
                        // read, so the adapter reset in updateList sees a consistent source and
                        // counts.
                        dataSource = 1;

                        if (recommendBean != null) {
                            followCount = recommendBean.getCount_follows();

                            if (recommendBean.getFollow_recommend_list() != null) {
                                followRecommendCount = recommendBean.getFollow_recommend_list().size();
                            }
                        }
                        emitter.onNext(recommendBean);
                        emitter.onComplete();
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        followedCall = null;
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Throwable());
                        }
                    }

                    @Override
                    public void onError(String s, int i) {
                        super.onError(s, i);
                        // Only refreshes show a toast; a full-page load reports the failure
                        // through the loading view instead.
                        if (!showLoading) {
                            ZBToast.showShortText(getActivity(), s);
                        }
                        if (!emitter.isDisposed()) {
                            emitter.onError(new CustomThrowable(s, i));
                        }
                    }
                });

                task.setTag(this);

                // The no_cache header is added only on refresh, so a pull refresh always asks the
                // network while a full-page load may use the cache.
                if (!showLoading) {
                    task.addHeader(CachePolicy.getHeaderKey(), "no_cache");
                }

                followedCall = task.exe();
            }
        }).subscribeOn(Schedulers.io());

        // Zip waits for both the followed content and the interested-people list and merges them
        // into one bean, so the list is updated once with both parts or, if the followed request
        // fails, not at all.
        Observable.zip(followRecommend, interestedPeople, (followRecommendBean, recommendBean) -> {
            return mergeRecommend(followRecommendBean, recommendBean);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecommendBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RecommendBean recommendBean) {
                        updateList(recommendBean, !showLoading);
                        if (loadViewHolder != null) {
                            loadViewHolder.finishLoad();
                            loadViewHolder = null;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadViewHolder != null) {
                            // Errors that do not carry a code, such as the bare Throwable from
                            // onAfter, reach the failure page as code 0.
                            int code = 0;
                            if (e instanceof CustomThrowable) {
                                code = ((CustomThrowable) e).getCode();
                            }
                            loadViewHolder.showFailed(code);
                        }

                        // Only the refresh path stops the spinner here; the full-page path has
                        // already shown the failure view above.
                        if (!showLoading && headerRefresh != null) {
                            headerRefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!showLoading && headerRefresh != null) {
                            headerRefresh.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * 加载推荐内容
     */
    private void loadRecommendContent(boolean showLoading) {
        // Signed-out branch: a single recommend request, not zipped. Its result goes straight to
        // updateList with dataSource 2.
        BaseTask task = new RecommendTask(new APIExpandCallBack<RecommendBean>() {

            @Override
            public void onSuccess(RecommendBean recommendBean) {
                recommendCall = null;
                dataSource = 2;
                updateList(recommendBean, !showLoading);
                if (loadViewHolder != null) {
                    loadViewHolder.finishLoad();
                    loadViewHolder = null;
                }
            }

            @Override
            public void onAfter() {
                // onAfter always stops a refresh spinner and clears the call handle, whether the
                // request succeeded or failed.
                if (!showLoading && headerRefresh != null) {
                    headerRefresh.setRefreshing(false);
                }
                recommendCall = null;
            }

            @Override
            public void onError(String s, int i) {
                if (!showLoading) {
                    ZBToast.showShortText(getActivity(), s);
                }

                if (loadViewHolder != null) {
                    loadViewHolder.showFailed(i);
                }
            }

            @Override
            public void onCancel() {
            }
        });

        task.setTag(this);

        if (!showLoading) {
            task.addHeader(CachePolicy.getHeaderKey(), "no_cache");
        }
        // Runs under the key "gzRecommend" with argument 3; the returned call is kept so
        // isRequesting can see it.
        recommendCall = task.exe("gzRecommend", 3);
    }

    /**
     * 我感兴趣的人（推荐用户）
     */
    Observable<RecommendBean> interestedPeople = Observable.create(new ObservableOnSubscribe<RecommendBean>() {

        @Override
        public void subscribe(final ObservableEmitter<RecommendBean> emitter) {
            BaseTask task = new RecommendTask(new APIExpandCallBack<RecommendBean>() {

                @Override
                public void onSuccess(RecommendBean recommendBean) {
                    interestedCall = null;

                    emitter.onNext(recommendBean);
                    emitter.onComplete();
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    interestedCall = null;
                }

                @Override
                public void onError(String s, int i) {
                    super.onError(s, i);
                    interestedCall = null;

                    emitter.onNext(new RecommendBean());
                    emitter.onComplete();
                }

                @Override
                public void onCancel() {

                }
            });
            interestedCall = task.setTag(this).exe("gzInterestedPeople", 1);
        }
    }).subscribeOn(Schedulers.io());

    /**
     * 设置空布局
     */
    private void setEmptyView() {
        // The empty view is chosen from sign-in status when the adapter is built; it changes only
        // because the login receiver forces a rebuild.
        if (!UserBiz.get().isLoginUser()) {
            //未登录
            followAdapter.setEmptyView(
                    new EmptyPageWithButtonHolder(recyclerView, EmptyPageWithButtonHolder.ArgsBuilder.create()
                            .setIconRes(R.mipmap.module_topic_ic_login_empty_content)
                            .setActionText("登录")
                            .setContentText("登录后查看关注内容")
                            .setActionListener(view -> onLoginClick(view))).itemView);
        } else {
            followAdapter.setEmptyView(
                    new EmptyPageHolder(recyclerView, EmptyPageHolder.ArgsBuilder.create()
                            .setIconRes(R.mipmap.module_core_ic_empty_content)
                            .setContentText("暂无内容")).itemView);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh does nothing before the first load.
        if (!hasLoaded) {
            return;
        }
        if (followAdapter != null) {
            // Pending load-more is cancelled first so its results cannot mix with the refreshed
            // list.
            followAdapter.cancelLoadMore();
        }
        loadContent(false);
    }

    /**
     * 取消请求
     */
    public void cancelRequests() {
        // Each call is cancelled and its handle cleared, so isRequesting returns false afterwards
        // and a new load can start.
        if (followedCall != null) {
            followedCall.cancel();
            followedCall = null;
        }

        if (interestedCall != null) {
            interestedCall.cancel();
            interestedCall = null;
        }

        if (recommendCall != null) {
            recommendCall.cancel();
            recommendCall = null;
        }
    }

    public boolean isRequesting() {
        // Returns true when the followed, interested or recommend call exists and has executed.
        // A call is nulled once it finishes, so a finished request no
        // longer counts.
        return (followedCall != null && followedCall.isExecuted())
                || (interestedCall != null && interestedCall.isExecuted())
                || (recommendCall != null && recommendCall.isExecuted());
    }

    private ExposureAnalysticHelper exposureHelper;

    /**
     * The helper is created and bound to the list on the first call only; later calls reuse it and
     * just report the current exposures.
     */
    public void doExposureAnalysis() {
        if (exposureHelper == null) {
            exposureHelper = new ExposureAnalysticHelper();
            exposureHelper.setRecyclerView(recyclerView);
            exposureHelper.setPageType("关注频道页");
            exposureHelper.collectAnalytics();
        }
        exposureHelper.doAnalytics();

    }

    @Override
    public void notifyRefresh() {
        // Skipped while a load is running or before the list is built, so a tab re-tap does not
        // start a second refresh.
        if (recyclerView != null && headerRefresh != null && followAdapter != null && !isRequesting()) {
            recyclerView.scrollToPosition(0);
            headerRefresh.startRefresh();
        }
    }

    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        return followAdapter;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        // Header, refresh and other non-article rows are ignored; only ArticleBean rows navigate
        // and send analytics.
        Object o = followAdapter.getData(position);
        if (!(o instanceof ArticleBean)) {
            return;
        }
        ArticleBean articleBean = (ArticleBean) followAdapter.getData(position);


        // User-generated posts that are not yet audited open in the player for the user's own
        // short videos, with the whole article passed as a serializable extra instead of a URL.
        if (articleBean.isUGC() && !articleBean.isAudited()) {
            Bundle bundle = new Bundle();
            bundle.putString("channel_name", channelName);
            bundle.putSerializable("data", articleBean);
            Nav.with(view.getContext()).setExtras(bundle).to(getString(R.string.router_path_player_single_mine_short_video_play_activity));
        } else {
            if (articleBean.getDoc_type() == DocType.VIDEO || articleBean.getDoc_type() == DocType.SHORT_VIDEO) {
                Bundle bundle = new Bundle();
                bundle.putString("channel_name", channelName);

                // Keeps the article URL's scheme, host and query and only swaps the path for the
                // single-video route. For example, a URL whose query is id=5 becomes the route
                // path with id=5 still attached.
                String singleVideoPath = Uri.parse(articleBean.getUrl())
                        .buildUpon()
                        .path(getString(R.string.router_path_play_single_video))
                        .build().toString();
                Nav.with(view.getContext()).setExtras(bundle).to(singleVideoPath);
            } else {
                NewsUtils.itemClick(FollowFragment.this, articleBean);
            }
        }


        //文章点击埋点
        String ext = new Analytics.AnalyticsExtBuilder()
                .setArticlePosition(position + 1)
                .setExposureIds(articleBean.getId())
                .setDataSource("TM")
                .toJsonString();

        Analytics.createWithPageTypeAndEnd("200007", "关注频道页", false)
                .setEventName("新闻列表点击")
                .setEventDetail("关注")
                .setObjectID(articleBean.getId())
                .setMlfId(articleBean.getMlf_id())
                .setObjectName(articleBean.getList_title()) //标题
                .setUrl(articleBean.getUrl()) //文章链接
                .setChannelCode("C01")
                .setAccountId(articleBean.getAccount_id())
                .setAccountNickName(articleBean.getAccount_nick_name())
                .setExtraJson(ext)
                .build()
                .reset();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registrations in initView and onViewCreated, so the receiver is
        // registered only while a view exists.
        if (loginReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(loginReceiver);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels pending load-more before teardown so no results are delivered to a destroyed
        // fragment.
        if (followAdapter != null) {
            followAdapter.cancelLoadMore();
        }
        super.onDestroy();
    }

    @Override
    public void scrollToTopAndRefresh() {
        // Reloads in refresh mode without the full-page loading view; loadContent still refuses to
        // run if a request is in flight.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            loadContent(false);
        }
    }

    public void showPublishLayout() {
        // Refreshes publish state only while the layout is not visible; a visible layout is left
        // as it is.
        if (publishVideoLayout != null && publishVideoLayout.getVisibility() != View.VISIBLE) {
            publishVideoLayout.refreshPublishState();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Lazy first load for a fragment that becomes visible after its view was created;
        // hasLoaded, shared with onViewCreated, keeps it to one load.
        if (isVisibleToUser && !hasLoaded && rootView != null) {
            hasLoaded = true;
            loadContent(true);
        }

        // Every time the page becomes visible with a view, the follow-all check runs again;
        // requestFollowAllUsers applies its own guards.
        if (isVisibleToUser && rootView != null) {
            // 请求关注全频道下所有用户
            requestFollowAllUsers();
        }
    }
}
