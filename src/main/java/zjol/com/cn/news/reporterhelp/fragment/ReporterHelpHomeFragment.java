/*
 * Shows a scrollable home list with a collapsing header image, a floating publish button and an
 * optional floating GPT button, for the column passed in as a TabBean. The view is inflated once
 * and reused. The first load runs when the fragment is both created and visible. loadData zips a
 * home request and a header request, merges the header into the home bean, then binds it to the
 * adapter on the main thread. Pull-to-refresh, the retry button and login/logout local broadcasts
 * all call loadData again. If shown data came from cache while the network is up, notifyRefresh
 * starts a pull-refresh that fetches fresh data.
 */
package zjol.com.cn.news.reporterhelp.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ThemeBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.ui.dialog.SelectReportTypeDialog;
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;
import cn.com.jalvimex.biz.core.utils.ThemeManager;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.page.EmptyPageHolder;
import com.obribex.adapter.page.HeaderRefresh;
import com.core.network.ApiManager;
import com.core.network.BaseTask;
import com.core.network.cache.CachePolicy;
import com.core.network.callback.ApiCacheResultCallback;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.model.TabBean;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import kotlin.Unit;

import zjol.com.cn.list.bean.RecommendArticleFocusBean;
import zjol.com.cn.list.bean.RecommendAsianGamesBannerBean;
import zjol.com.cn.list.bean.RecommendEventFocusBean;
import zjol.com.cn.news.R;
import zjol.com.cn.news.home.fragment.HomeNewsFragment;
import zjol.com.cn.news.home.task.ReporterHelpHomeTask;
import zjol.com.cn.news.reporterhelp.adapter.ReporterHelpAdapter;
import zjol.com.cn.news.reporterhelp.bean.ReporterHelpHeaderBean;
import zjol.com.cn.news.reporterhelp.bean.ReporterHelpHomeBean;
import zjol.com.cn.news.reporterhelp.task.ReporterHeaderTask;

/**
 * 功能描述：    记者帮首页Fragment
 */
public class ReporterHelpHomeFragment extends DailyFragment implements HeaderRefresh.OnRefreshListener, View.OnClickListener {

    /**
     * Kept after the first inflation so onCreateView can hand back the same view tree, and so
     * one-time setup in onViewCreated is skipped on later passes.
     */
    private View rootView;
    private TabBean tabBean;
    private RecyclerView recyclerView;
    private HeaderRefresh headerRefresh;
    private ReporterHelpAdapter adapter;
    private LinearLayoutManager layoutManager;
    private LoadViewHolder loadViewHolder;
    private BroadcastReceiver receiver;
    /**
     * Guards the first load so it runs once, whichever of onViewCreated or setUserVisibleHint
     * finds the fragment visible with a view first.
     */
    private boolean loaded;
    private ImageView publishButton;
    private ImageView gptButton;
    private ImageView headerImage;
    private @Nullable View headerView;
    private @Nullable View foregroundView;
    /**
     * Set only when the header supplies a non-empty GPT link; onClick navigates to it.
     */
    private String gptLinkUrl;

    /**
     * The TabBean is stored under the "data" key, which initArgs reads back.
     */
    public static ReporterHelpHomeFragment newInstance(TabBean tabBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", tabBean);
        ReporterHelpHomeFragment homePageFragment = new ReporterHelpHomeFragment();
        homePageFragment.setArguments(bundle);
        return homePageFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life rather than per view, and unregistered in
        // onDestroy, so a login or logout reloads the list even while the view is detached.
        receiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("user_login");
        filter.addAction("user_logout");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view can have only one parent, so the cached rootView is removed from its old
        // container before being returned; adding it again while still attached would throw.
        if (rootView != null) {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
            return rootView;
        }
        return inflater.inflate(R.layout.module_news_fragment_reporter_help_home,
                container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated also runs with the reused rootView, so arguments, view lookups and the
        // first load are set up only for the first inflated view.
        if (rootView == null) {
            rootView = view;
            initArgs();
            initView(view);
            // If the fragment is not visible yet, the first load is deferred to
            // setUserVisibleHint.
            if (getUserVisibleHint() && loaded == false) {
                loaded = true;
                loadData(true, true);
            }
        }
    }

    /**
     * 初始化参数
     */
    private void initArgs() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // tabBean stays null without arguments; initView and the adapter receive it as is.
            tabBean = (TabBean) bundle.getSerializable("data");
        }
    }

    /**
     * 初始化View视图
     */
    private void initView(@NonNull View rootView) {
        recyclerView = rootView.findViewById(R.id.module_news_reporter_help);
        publishButton = rootView.findViewById(R.id.module_news_reporter_help_float_publish);
        gptButton = rootView.findViewById(R.id.module_news_reporter_help_float_gpt);
        headerImage = rootView.findViewById(R.id.module_news_iv_header);
        headerView = rootView.findViewById(R.id.module_news_view_header);
        foregroundView = rootView.findViewById(R.id.module_news_view_foreground);
        publishButton.setOnClickListener(this);
        gptButton.setOnClickListener(this);

        // The header image is picked in order: the column's own image URL, then a theme image file
        // that exists on disk, then the bundled default; a failed remote or theme load also falls
        // back to the default.
        if (tabBean != null && tabBean.getNav_head_set() != null && !TextUtils.isEmpty(tabBean.getNav_head_set().getBg_up_image_url())) {
            //设置栏目的上背景图
            GlideApp.with(headerImage.getContext())
                    .load(tabBean.getNav_head_set().getBg_up_image_url())
                    .error(R.mipmap.module_biz_bg_header_top)
                    .apply(AppGlideOptions.topOrBottomCropDefault(0))
                    .into(headerImage);

        } else if (ThemeManager.getInstance().getThemeBean() != null
                && !TextUtils.isEmpty(ThemeManager.getInstance().getThemeBean().getTop_navigation_above_bg_image_path())
                && new File(ThemeManager.getInstance().getThemeBean().getTop_navigation_above_bg_image_path()).exists()) {
            //无栏目的上背景图，检查本地主题中的替换图是否存在，显示主题替换图
            GlideApp.with(headerImage.getContext())
                    .load(ThemeManager.getInstance().getThemeBean().getTop_navigation_above_bg_image_path())
                    .error(R.mipmap.module_biz_bg_header_top)
                    .apply(AppGlideOptions.topOrBottomCropDefault(0))
                    .into(headerImage);
        } else {
            //如果本地没有主题替换图，无栏目的上背景图，显示默认图
            //显示默认背景图
            GlideApp.with(headerImage.getContext())
                    .asDrawable()
                    .load(R.mipmap.module_biz_bg_header_top)
                    .apply(AppGlideOptions.topOrBottomCropDefault(0))
                    .into(headerImage);
        }

        // 加载发布按钮资源
        ThemeBean themeBean = ThemeManager.getInstance().getThemeBean();
        // The publish icon is replaced only when the theme's image file exists; otherwise the
        // layout's own drawable stays.
        if (themeBean != null && !TextUtils.isEmpty(themeBean.getReporter_publish_image_path())
                && new File(themeBean.getReporter_publish_image_path()).exists()) {
            GlideApp.with(publishButton)
                    .load(themeBean.getReporter_publish_image_path())
                    .into(publishButton);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // rootView must exist because the hint can be set before the view is created; in that case
        // onViewCreated performs the load instead.
        if (isVisibleToUser && loaded == false && rootView != null) {
            loaded = true;
            loadData(true, true);
        }
        // layoutManager is created only in the first bindData, so visibility is not forwarded to
        // item holders until data has been bound.
        if (recyclerView != null && layoutManager != null) {
            // 找到第一个可见的item
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            // 获取最后一个可见item的索引
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            // 遍历所有可见的item
            for (int i = firstVisibleItem; i < lastVisibleItem + 1; i++) {
                // 获取当前item对应的view
                View mChildView = layoutManager.findViewByPosition(i);
                // With an empty list both positions are -1, so the loop runs once with i = -1;
                // findViewByPosition returns null and this break ends it.
                if (mChildView == null) {
                    break;
                }
                // 获取当前view的ViewHolder
                RecyclerView.ViewHolder baseViewHolder = recyclerView.getChildViewHolder(mChildView);
                if (baseViewHolder instanceof BaseRecyclerViewHolder) {
                    ((BaseRecyclerViewHolder) baseViewHolder).setUserVisibleHint(isVisibleToUser);
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private void loadData(boolean isShownLoading, boolean isOnlyCache) {
        // Any previous loading overlay is finished first, so a new load never leaves an old
        // overlay on screen.
        if (loadViewHolder != null) {
            loadViewHolder.finishLoad();
            loadViewHolder = null;
        }
        if (isShownLoading) {
            // The retry listener calls reload, which shows the overlay again but allows the
            // network instead of cache only.
            loadViewHolder = replaceLoad(recyclerView);
            loadViewHolder.showLoading();
            loadViewHolder.setOnRetryListener(this::reload);
        }

        // zip emits once both requests have emitted. The home request emits nothing on error, so a
        // failed home load yields no pair and the failure shows on the overlay instead. A failed
        // header load emits an empty bean, so it does not block the home data.
        Flowable.zip(requestHome(isShownLoading, isOnlyCache),
                        requestHeader(isShownLoading, isOnlyCache),
                        (homePair, headerPair) -> {
                            //合并数据
                            ReporterHelpHomeBean result = null;
                            ReporterHelpHeaderBean headerBean = null;
                            if (homePair != null) {
                                result = homePair.first;
                            }
                            if (headerPair != null) {
                                headerBean = headerPair.first;
                            }
                            // requestHome turns a null result into an empty bean, so the header is
                            // attached whenever the home request succeeds and the header emitted a
                            // non-null bean.
                            if (result != null && headerBean != null) {
                                result.setReport_header(headerBean);
                            }
                            // Example: connected, home served from cache (true) and header from
                            // network (false) gives true, so the subscriber calls notifyRefresh.
                            // When offline it is false, and cached data stays without an automatic
                            // refresh.
                            boolean hasCache = ApiManager.isNetworkConnected()
                                    && (homePair != null && homePair.second
                                    || headerPair != null && headerPair.second);
                            return new Pair<>(result, hasCache);
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    // Requests run on the io scheduler, while view updates below happen on the
                    // main thread.
                    if (pair != null) {
                        ReporterHelpHomeBean result = pair.first;
                        if (result != null) {
                            //加载GPT按钮
                            ReporterHelpHeaderBean headerBean = result.getReport_header();
                            // The GPT button is shown only when the header has a non-empty link.
                            // The built-in GPT icon is the placeholder and the error image when
                            // the remote image is missing or fails.
                            if (headerBean != null && headerBean.getGpt_windows() != null
                                    && !TextUtils.isEmpty(headerBean.getGpt_windows().getLink_url())) {
                                gptLinkUrl = headerBean.getGpt_windows().getLink_url();
                                gptButton.setVisibility(View.VISIBLE);
                                GlideApp.with(gptButton)
                                        .load(headerBean.getGpt_windows().getImage_url())
                                        .apply(AppGlideOptions.fitCenterPlaceholderDefault(R.mipmap.module_news_ic_reporter_help_gpt, R.mipmap.module_news_ic_reporter_help_gpt))
                                        .into(gptButton);
                            } else {
                                gptButton.setVisibility(View.GONE);
                            }
                            // Data is bound before the overlay is removed; the overlay stays if
                            // the home result is null.
                            bindData(result);
                            if (loadViewHolder != null) {
                                loadViewHolder.finishLoad();
                                loadViewHolder = null;
                            }
                        }
                        // The refresh starts after cached data is on screen, so the user sees
                        // content while fresh data loads.
                        if (pair.second) {
                            //需要刷新
                            notifyRefresh();
                        }
                    }
                }, Throwable::printStackTrace);

    }

    /**
     * 绑定home数据
     */
    private void bindData(ReporterHelpHomeBean result) {
        // The first bind creates the layout manager, the adapter, the pull-refresh header and the
        // empty-page view. Later binds only push new data into the same adapter and redraw it.
        if (adapter == null) {
            layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            adapter = new ReporterHelpAdapter(getActivity(), result, tabBean);
            headerRefresh = new HeaderRefresh(recyclerView, this);
            adapter.setHeaderRefresh(headerRefresh.getItemView());
            EmptyPageHolder emptyPageHolder = new EmptyPageHolder(recyclerView, EmptyPageHolder.ArgsBuilder.create()
                    .setIconRes(R.mipmap.module_core_ic_empty_content)
                    .setContentText("暂无内容"));
            adapter.setEmptyView(emptyPageHolder.itemView);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.updateData(result, tabBean);
            adapter.notifyDataSetChanged();
        }
        // Called after the adapter exists, because updateForegroundVisibility reads its first
        // item.
        updateForegroundVisibility();
    }

    /**
     * Wraps one callback-based home task in a Flowable that emits a single pair (bean, isCache)
     * and completes.
     */
    private Flowable<Pair<ReporterHelpHomeBean, Boolean>> requestHome(boolean isShownLoading, boolean isOnlyCache) {
        return Flowable.create(new FlowableOnSubscribe<Pair<ReporterHelpHomeBean, Boolean>>() {
            @Override
            public void subscribe(FlowableEmitter<Pair<ReporterHelpHomeBean, Boolean>> e) {
                BaseTask task = new ReporterHelpHomeTask(new ApiCacheResultCallback<ReporterHelpHomeBean>() {
                    @Override
                    public void onResult(ReporterHelpHomeBean result, boolean isCache) {
                        // Emitting is skipped once the subscriber has cancelled.
                        if (!e.isCancelled()) {
                            // A null result becomes an empty bean, so the zip combiner always gets
                            // a home bean from a successful call.
                            e.onNext(new Pair<>(result == null ? new ReporterHelpHomeBean() : result, isCache));
                            e.onComplete();
                        }
                    }

                    @Override
                    public void onError(String error, int code) {
                        // A toast appears only for loads without the overlay (pull-refresh or
                        // broadcast); with the overlay shown, the error goes to showFailed
                        // instead.
                        if (!isShownLoading) {
                            ZBToast.showShortText(getActivity(), error);
                        }
                        if (loadViewHolder != null) {
                            loadViewHolder.showFailed(code);
                        }
                    }

                    @Override
                    public void onAfter() {
                        // Stops the pull-refresh spinner after the request finishes, whether it
                        // succeeded or failed.
                        if (headerRefresh != null) {
                            headerRefresh.setRefreshing(false);
                        }
                    }
                }).setTag(this);

                // Only the first load calls with both flags true, so only it is limited to cache;
                // reload, pull-refresh and broadcasts pass false and reach the network.
                if (isShownLoading && isOnlyCache) {
                    task.addHeader(CachePolicy.getHeaderKey(), "cache_only");
                }

                task.exe();
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Unlike requestHome, this passes a null result through unchanged, and it turns errors into an
     * empty bean with isCache false so the zip still completes.
     */
    private Flowable<Pair<ReporterHelpHeaderBean, Boolean>> requestHeader(boolean isShownLoading, boolean isOnlyCache) {
        return Flowable.create(new FlowableOnSubscribe<Pair<ReporterHelpHeaderBean, Boolean>>() {
            @Override
            public void subscribe(FlowableEmitter<Pair<ReporterHelpHeaderBean, Boolean>> e) {

                BaseTask task = new ReporterHeaderTask(new ApiCacheResultCallback<ReporterHelpHeaderBean>() {
                    @Override
                    public void onResult(ReporterHelpHeaderBean result, boolean isCache) {
                        if (!e.isCancelled()) {
                            e.onNext(new Pair<>(result, isCache));
                            e.onComplete();
                        }
                    }

                    @Override
                    public void onError(String error, int code) {
                        if (!e.isCancelled()) {
                            e.onNext(new Pair<>(new ReporterHelpHeaderBean(), false));
                            e.onComplete();
                        }
                    }
                }).setTag(this);

                if (isShownLoading && isOnlyCache) {
                    task.addHeader(CachePolicy.getHeaderKey(), "cache_only");
                }

                task.exe();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public void onRefresh() {
        // Reloads from the network without the overlay; the HeaderRefresh spinner indicates
        // progress and is stopped in requestHome's onAfter.
        loadData(false, false);
    }

    private void reload() {
        loadData(true, false);
    }

    @Override
    public void onClick(View v) {
        // Repeated taps within ClickTracker's fast-click window are ignored, so one tap cannot
        // open the dialog or navigate twice.
        if (ClickTracker.isFastClick()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.module_news_reporter_help_float_publish) {
            Analytics.createWithPageTypeAndEnd("600015", "记者帮首页", false)
                    .setEventName("点击报料按钮")
                    .build()
                    .sendEvent();
            // The dialog reports the chosen report type to onPublishTypeSelected, together with
            // the tapped view for navigation context.
            SelectReportTypeDialog.showDialog(getChildFragmentManager(), type -> onPublishTypeSelected(v, type));
        } else if (i == R.id.module_news_reporter_help_float_gpt) {
            // gptLinkUrl is set in loadData when the GPT button is made visible.
            Nav.with(v.getContext()).to(gptLinkUrl);
        }
    }

    /**
     * 报料类型选择
     *
     * @param type 类型
     */
    private Unit onPublishTypeSelected(View view, Integer type) {
        String path;
        String action;
        // Type 0 opens the voice report route; any other value opens the text publish route. Each
        // route is logged with a matching action name.
        if (type == 0) {
            // 语音提交
            path = getString(R.string.router_path_native_ai_report);
            action = "语音报料";
        } else {
            // 文字提交
            path = getString(R.string.router_path_native_reporter_help_publish);
            action = "文字报料";
        }
        Nav.with(view.getContext()).to(path);
        Analytics.createWithPageTypeAndEnd("630005", "记者帮首页", false)
                .setEventName("点击报料按钮")
                .setActionName(action)
                .build()
                .sendEvent();
        // The dialog callback is a Kotlin function type, so Unit.INSTANCE is returned to satisfy
        // it.
        return Unit.INSTANCE;
    }

    /**
     * 设置发布按钮
     */
    public void setPublishVisible(boolean visible) {
        publishButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 更新前景色Visibility
     */
    public void updateForegroundVisibility() {
        // The foreground view is hidden only when the parent is HomeNewsFragment and the first
        // list item is a focus bean with non-empty elements, a banner bean or an event focus bean.
        // Example: a first item that is a RecommendArticleFocusBean with an empty element list
        // keeps the foreground visible.
        boolean reducing = false;
        if (getParentFragment() instanceof HomeNewsFragment
                && adapter.getDataSize() > 0) {
            Object data = adapter.getData(0);
            if (data instanceof RecommendArticleFocusBean && ((RecommendArticleFocusBean) data).getElements() != null
                    && !((RecommendArticleFocusBean) data).getElements().isEmpty()
                    || (data instanceof RecommendAsianGamesBannerBean)
                    || (data instanceof RecommendEventFocusBean)) {
                reducing = true;
            }
        }
        foregroundView.setVisibility(reducing ? View.GONE : View.VISIBLE);
    }

    class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent is ignored; only the two registered actions trigger a reload.
            if (intent == null) return;

            String action = intent.getAction();
            if (TextUtils.equals(action, "user_login")
                    || TextUtils.equals(action, "user_logout")) {
                //收到用户登录、登出广播
                loadData(false, false);
            }
        }
    }

    @Override
    public void notifyRefresh() {
        // headerRefresh is created in the first bindData, so a refresh requested before data is
        // bound does nothing.
        if (recyclerView != null && headerRefresh != null) {
            // Scrolling to the top first makes the pull-refresh header visible when the list has
            // paged past the first page.
            recyclerView.scrollToPosition(0);
            //有多分页情况，可能不在第一页，所以需要跳转最顶部刷新
            headerRefresh.startRefresh();
        }
    }

    @Override
    public void onDestroy() {
        // Stops any pending load-more on the adapter before the fragment goes away.
        if (adapter != null) {
            adapter.cancelLoadMore();
        }
        if (receiver != null) {
            // Unregisters through the same LocalBroadcastManager used in onCreate, and clears the
            // field so this runs once.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }
}
