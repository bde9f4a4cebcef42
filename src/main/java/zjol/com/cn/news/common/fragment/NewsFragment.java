/*
 * Shows one news channel as a scrolling article list and keeps it up to date. Data enters through
 * loadData, which zips the channel request from loadArticles with two placeholder ad streams. The
 * result passes through prepareArticles, which attaches focus banners and backgrounds, and then
 * reaches onArticlesLoaded and bindArticleList on the main thread. A first load asks for cached
 * data only and, if the cache answered while online, at once starts a network refresh. For the
 * "proposal" channel with recommendation on, each pull-to-refresh raises page and the new items
 * are prepended with a toast; the apiCall field is the in-flight flag that the refresh entry
 * points check first.
 */
package zjol.com.cn.news.common.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.BigDataWrapper;
import cn.com.jalvimex.biz.core.model.ad.AdResultBean;
import cn.com.jalvimex.biz.core.model.ad.HzAdInfo;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.model.type.UserPageType;
import cn.com.jalvimex.biz.core.model.user.ReadPreferSetBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.network.task.user.ReadPreferIsSetTask;
import cn.com.jalvimex.biz.core.utils.ExposureAnalysticHelper;
import cn.com.jalvimex.biz.core.utils.NetUtils;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.com.jalvimex.biz.core.utils.ThemeManager;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.listen.utils.AudioPlayerCompat;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemChildClickListener;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.page.EmptyPageHolder;
import com.obribex.adapter.page.HeaderRefresh;
import com.core.network.ApiManager;
import com.core.network.BaseTask;
import com.core.network.api.ApiCall;
import com.core.network.callback.ApiCacheResultCallback;
import com.core.network.callback.ApiCallback;
import com.core.network.cache.CachePolicy;
import com.selrovel.core.db.SPHelper;
import com.selrovel.core.model.TabBean;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import zjol.com.cn.list.adapter.NewsCommonAdapter;
import zjol.com.cn.list.bean.DataArticleList;
import zjol.com.cn.list.bean.ItemChannelBean;
import zjol.com.cn.list.bean.RecommendArticleFocusBean;
import zjol.com.cn.list.bean.RecommendAsianGamesBannerBean;
import zjol.com.cn.list.bean.RecommendEventFocusBean;
import zjol.com.cn.list.bean.RefreshListBean;
import zjol.com.cn.list.fragment.AbsAutoPlayVideoFragment;
import zjol.com.cn.list.listeners.NewsFragmentInterface;
import zjol.com.cn.list.listeners.RefreshCallOwner;
import zjol.com.cn.list.utils.NewsItemAnalyUtils;
import zjol.com.cn.list.widget.CommonNewsDivider;
import zjol.com.cn.news.R;
import zjol.com.cn.news.common.adapter.NewsAdapter;
import zjol.com.cn.news.home.activity.ChannelListActivity;
import zjol.com.cn.news.home.dialog.ReadPreferDialog;
import zjol.com.cn.news.home.fragment.HomeNewsFragment;
import zjol.com.cn.news.home.holder.HomeFloatHolder;
import zjol.com.cn.news.home.holder.OpenRecommendSwitchTip;
import zjol.com.cn.news.home.task.ChannelListTask;
import zjol.com.cn.player.manager.list.ListVideoPlayerManager;

public class NewsFragment extends AbsAutoPlayVideoFragment implements OnItemClickListener, OnItemChildClickListener, HeaderRefresh.OnRefreshListener, RefreshCallOwner, NewsFragmentInterface, View.OnClickListener {
    //频道Id
    public String channelId;
    //接口数据源标记，用于判断请求哪个接口
    public String channelType;
    //频道Tab数据
    private TabBean tabBean;
    //频道名称
    public String channelName;

    protected RecyclerView recyclerView;
    protected NewsCommonAdapter adapter;
    protected HeaderRefresh headerRefresh;
    /**
     * Set as soon as the first cached load starts, so onViewCreated and setUserVisibleHint never
     * both start it.
     */
    protected boolean dataLoaded;

    private View rootView;

    /**
     * Inflated from refreshToastStub on the first prepended page and reused after that.
     */
    private TextView refreshToast;
    /**
     * Expected as a "#RRGGBB" string when non-empty. At use, "80" is inserted after the '#', so
     * "#E02020" becomes "#80e02020": the same color at alpha 0x80, about half opaque. If parsing
     * fails, the exception is only printed.
     */
    private String colorHex;
    private OpenRecommendSwitchTip recommendSwitchTip;
    private ExposureAnalysticHelper exposureHelper;
    private HomeNewsFragment homeFragment;
    private HomeFloatHolder floatHolder;
    private ReadPreferDialog readPreferDialog;

    /**
     * Created with the adapter on the first bind; setUserVisibleHint reads it to find visible
     * rows.
     */
    private LinearLayoutManager layoutManager;
    //刷新提示自动隐藏的定时任务
    private Disposable refreshDisposable;
    //切换到后台时的时间
    private long hiddenTime;

    /**
     * 30分钟进行一次静默刷新
     */
    private static final long REFRESH_INTERVAL_MS = 1000 * 60 * 30;

    /**
     * Lets the float window auto-play only while the fragment is both resumed and the visible tab;
     * called on pause, on resume and on every visibility change.
     */
    private void updateFloatHolderVisibility() {
        if (floatHolder != null) {
            floatHolder.setAutoPlay(isResumed() && getUserVisibleHint());
        }
    }

    /**
     * Only the "recommend" and "proposal" channels listen, each for its own action on the
     * app-local broadcast bus. The receiver object is built once and unregistered in onDestroy.
     */
    private void registerNetworkReceiver() {
        if (TextUtils.equals(channelType, "recommend") || TextUtils.equals(channelType, "proposal")) {
            if (refreshReceiver == null) {
                refreshReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        if (intent == null) return;
                        String action = intent.getAction();
                        switch (action) {
                            // Scrolls up and reloads from the network; page is left as it is.
                            case "refresh_recommend_channel":
                                if (recyclerView == null) return;
                                //滚动到最顶部，并刷新数据
                                recyclerView.scrollToPosition(0);
                                loadData(false);
                                break;
                            // Shows or hides the tip header to match the current setting, then
                            // resets page to 1 so buildRequestParams asks for the first page
                            // again.
                            case "refresh_proposal_channel":
                                if (recyclerView == null) return;
                                if (SettingBiz.get().isRecommendChannelEnable()) {
                                    //新增推荐设置项恢复头部
                                    removeRecommendSwitchTip();
                                } else {
                                    //新增推荐设置项头部关闭推荐状态
                                    addRecommendSwitchTip();
                                }
                                //滚动到最顶部，并刷新数据
                                page = 1;
                                recyclerView.scrollToPosition(0);
                                loadData(false);
                                break;
                        }
                    }
                };
            }
            // The filter holds only the action that matches this channel's type, so the recommend
            // and proposal fragments react to different broadcasts.
            IntentFilter intentFilter = new IntentFilter();
            if (TextUtils.equals(channelType, "recommend")) {
                intentFilter.addAction("refresh_recommend_channel");
            }
            if (TextUtils.equals(channelType, "proposal")) {
                intentFilter.addAction("refresh_proposal_channel");
            }
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshReceiver, intentFilter);
        }
    }

    /**
     * @desc: 新增推荐设置项
     */
    private void addRecommendSwitchTip() {
        // Needs the adapter that bindArticleList creates, so nothing is added before the first
        // bind; the tip holder is built once and its view is reused later.
        if (adapter == null) return;
        if (recommendSwitchTip == null) {
            recommendSwitchTip = new OpenRecommendSwitchTip(recyclerView, this);
        }
        adapter.addHeaderView(recommendSwitchTip.getItemView());
    }


    /**
     * 切回前台检查是否需要重新刷新数据
     */
    private void resumeRefreshIfStale() {
        // Runs only for the resumed, visible "proposal" tab. A hiddenTime of 0 means no hide was
        // recorded, so the first display never refreshes. Example: hidden at time t and shown
        // again 31 minutes later gives 1,860,000 ms, which is at least 1,800,000 ms, so
        // notifyRefresh runs; after 20 minutes it does not. Either way hiddenTime is reset, so the
        // next hide is measured afresh.
        if (isResumed() && getUserVisibleHint() && TextUtils.equals(channelType, "proposal")) {
            //显示状态且不是首次加载
            if (hiddenTime > 0 && System.currentTimeMillis() - hiddenTime >= REFRESH_INTERVAL_MS && SettingBiz.get().isRecommendChannelEnable()) {
                notifyRefresh();
            }
            //显示时重置时间
            hiddenTime = 0;
        }
    }

    /**
     * Packs the tab into the arguments that initArgs reads back. The channel id is stored even
     * when null. Name and type are stored only when non-empty, so otherwise they stay null and
     * prepareArticles can fill them from the server's channel data.
     */
    public static Fragment fragment(TabBean tab) {
        Fragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", tab);
        args.putString("channel_id", tab.getNav_parameter());
        if (!TextUtils.isEmpty(tab.getName())) {
            args.putString("channel_name", tab.getName());
        }
        if (!TextUtils.isEmpty(tab.getNav_type())) {
            args.putString("channel_type", tab.getNav_type());
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 模拟广告位的Rx流
     */
    private Flowable<AdResultBean> createAdObservable() {
        // Emits one blank AdResultBean and completes, unless the subscriber has already cancelled;
        // it is the second zip source in loadData.
        return Flowable.create(new FlowableOnSubscribe<AdResultBean>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<AdResultBean> emitter) {
                if (!emitter.isCancelled()) {
                    emitter.onNext(new AdResultBean());
                    emitter.onComplete();
                }
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * 空广告列表的Rx流
     */
    @SuppressLint("CheckResult")
    private Flowable<List<HzAdInfo>> createEmptyListObservable() {
        // Same shape as createAdObservable, for the third zip source: one empty list, then
        // completion.
        return Flowable.create(emitter -> {
            emitEmptyList(emitter);
        }, BackpressureStrategy.BUFFER);
    }

    private static void emitEmptyList(FlowableEmitter emitter) throws Exception {
        List<HzAdInfo> hzAdList = new ArrayList<>();
        if (!emitter.isCancelled()) {
            emitter.onNext(hzAdList);
            emitter.onComplete();
        }
    }

    /**
     * Runs inside the zip function. It takes the article list out of the pair and lets channel
     * data fill a missing type and name. It then attaches at most one header banner, in this order
     * of priority: event focus, then the yayun banner, then the recommend focus. It returns the
     * list, which may be null, paired with whether a network refresh must follow.
     */
    private Pair prepareArticles(Pair<DataArticleList, Boolean> articlePair, AdResultBean adResultBean, List<HzAdInfo> hzAdList) throws Exception {
        DataArticleList dataArticleList = null;
        if (null != articlePair) {
            DataArticleList tempArticleList = articlePair.first;
            if (tempArticleList != null) {
                dataArticleList = tempArticleList;
            }
        }

        //当频道数据不为空的时候设置是否轮播焦点图
        if (dataArticleList != null && !dataArticleList.isEmpty()) {
            // Channel metadata is also written back into the arguments, so a fragment recreated
            // from its arguments reads these values in initArgs.
            if (dataArticleList.getChannel() != null) {
                ItemChannelBean channelBean = dataArticleList.getChannel();
                if (getArguments() != null) {
                    getArguments().putInt("video_jump_mode", channelBean.getVideo_jump_mode());
                }
                if (TextUtils.isEmpty(channelType)) {
                    channelType = channelBean.getCode();
                    if (getArguments() != null) {
                        getArguments().putString("channel_type", channelType);
                    }
                }
                if (TextUtils.isEmpty(channelName)) {
                    channelName = channelBean.getName();
                    if (getArguments() != null) {
                        getArguments().putString("channel_name", channelName);
                    }
                }
            }
            // Copies the channel's carousel flag into the focus bean.
            if (dataArticleList.getRecommend_focus() != null && dataArticleList.getChannel() != null) {
                dataArticleList.getRecommend_focus().setFocus_carousel(dataArticleList.getChannel().isFocus_carousel());
            }
            if (dataArticleList.getRecommend_event_focus() != null && !dataArticleList.getRecommend_event_focus().isEmpty()) {
                RecommendEventFocusBean eventBean = new RecommendEventFocusBean();
                eventBean.setNav_html_content(dataArticleList.getNav_html_content());
                eventBean.setNav_html_height(dataArticleList.getNav_html_height());
                eventBean.setElements(dataArticleList.getRecommend_event_focus());
                // The background is chosen the same way in all three branches. The tab's own
                // head-set image URL wins. Otherwise the theme's below-navigation image path is
                // used, but only if that file exists on disk. Otherwise no background is set.
                if (tabBean != null && tabBean.getNav_head_set() != null && !TextUtils.isEmpty(tabBean.getNav_head_set().getBg_down_image_url())) {
                    eventBean.setBg_down_image_url(tabBean.getNav_head_set().getBg_down_image_url());
                } else if (ThemeManager.getInstance().getThemeBean() != null && !TextUtils.isEmpty(ThemeManager.getInstance().getThemeBean().getTop_navigation_below_bg_image_path()) && new File(ThemeManager.getInstance().getThemeBean().getTop_navigation_below_bg_image_path()).exists()) {
                    eventBean.setBg_down_image_url(ThemeManager.getInstance().getThemeBean().getTop_navigation_below_bg_image_path());
                }
                dataArticleList.setRecommendEventFocusBean(eventBean);
            } else if (dataArticleList.getRecommend_yayun_focus() != null && !dataArticleList.getRecommend_yayun_focus().isEmpty()) {
                RecommendAsianGamesBannerBean gamesBannerBean = new RecommendAsianGamesBannerBean();
                gamesBannerBean.setElements(dataArticleList.getRecommend_yayun_focus());
                if (tabBean != null && tabBean.getNav_head_set() != null && !TextUtils.isEmpty(tabBean.getNav_head_set().getBg_down_image_url())) {
                    gamesBannerBean.setBg_down_image_url(tabBean.getNav_head_set().getBg_down_image_url());
                } else if (ThemeManager.getInstance().getThemeBean() != null && !TextUtils.isEmpty(ThemeManager.getInstance().getThemeBean().getTop_navigation_below_bg_image_path()) && new File(ThemeManager.getInstance().getThemeBean().getTop_navigation_below_bg_image_path()).exists()) {
                    gamesBannerBean.setBg_down_image_url(ThemeManager.getInstance().getThemeBean().getTop_navigation_below_bg_image_path());
                }
                gamesBannerBean.setRecommend_yayun_days(dataArticleList.getRecommend_yayun_days());
                gamesBannerBean.setRecommend_yayun_left_pic(dataArticleList.getRecommend_yayun_left_pic());
                gamesBannerBean.setRecommend_yayun_right_pic(dataArticleList.getRecommend_yayun_right_pic());
                gamesBannerBean.setRecommend_yayun_right_up_pic(dataArticleList.getRecommend_yayun_right_up_pic());
                dataArticleList.setRecommendAsianGamesBannerBean(gamesBannerBean);
            } else if (dataArticleList.getRecommend_focus() != null && dataArticleList.getRecommend_focus().getElements() != null && !dataArticleList.getRecommend_focus().getElements().isEmpty()) {
                if (tabBean != null && tabBean.getNav_head_set() != null && !TextUtils.isEmpty(tabBean.getNav_head_set().getBg_down_image_url())) {
                    if (!TextUtils.equals(channelType, "proposal")) {
                        dataArticleList.getRecommend_focus().setCustom_bg_down_image_url(tabBean.getNav_head_set().getBg_down_image_url());
                    }
                    dataArticleList.getRecommend_focus().setBg_down_image_url(tabBean.getNav_head_set().getBg_down_image_url());
                } else if (ThemeManager.getInstance().getThemeBean() != null && !TextUtils.isEmpty(ThemeManager.getInstance().getThemeBean().getTop_navigation_below_bg_image_path()) && new File(ThemeManager.getInstance().getThemeBean().getTop_navigation_below_bg_image_path()).exists()) {
                    dataArticleList.getRecommend_focus().setBg_down_image_url(ThemeManager.getInstance().getThemeBean().getTop_navigation_below_bg_image_path());
                }
            }
        }

        //结果来自缓存时标记需要再次刷新
        boolean isHasNewData = ApiManager.isNetworkConnected() && articlePair != null && articlePair.second;
        // The flag is true only when the result came from cache (the pair's second value) and the
        // device is online. Example: the cache-only first load returns cached data while online,
        // giving (list, true), so onArticlesLoaded shows it and then starts a network refresh.
        // Offline it gives (list, false), and the cached list stays on screen.
        return new Pair<>(dataArticleList, isHasNewData);
    }

    /**
     * Binds only a non-empty list, so the empty placeholder from a failed later load leaves the
     * current items in place. Clearing loadViewHolder after binding makes the next loadData skip
     * finishLoad for it.
     */
    private void onArticlesLoaded(boolean firstLoad, Pair content) throws Exception {
        if (content != null) {
            DataArticleList dataArticleList = (DataArticleList) content.first;
            if (dataArticleList != null && !dataArticleList.isEmpty()) {
                bindArticleList(dataArticleList, !firstLoad);
                loadViewHolder = null;
            }
            // After cached data is shown, page goes back to 1 and notifyRefresh starts the network
            // load. The float window is loaded only after a non-first load that needed no
            // follow-up.
            if ((boolean) content.second) {
                //缓存数据展示后再重新刷新
                page = 1;
                notifyRefresh();
            } else if (!firstLoad && this.floatHolder != null && getParentFragment() instanceof HomeNewsFragment) {
                // 非首次请求走完才走悬浮窗的逻辑
                this.floatHolder.loadFloatWindows(channelId);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void loadData(boolean useCache) {
        // A second request is never started while one is running; the caller's refresh indicator
        // is just closed.
        if (isLoading()) {
            // 请求进行中时只结束刷新状态
            if (homeFragment != null) {
                homeFragment.onPageRefresh();
            } else if (headerRefresh != null) {
                headerRefresh.setRefreshing(false);
            }
            return;
        }

        // A loading view left over from an earlier first load is finished before a new request
        // replaces it.
        if (loadViewHolder != null) {
            loadViewHolder.finishLoad();
            loadViewHolder = null;
        }

        // useCache doubles as the first-load flag. It is true only from onViewCreated and
        // setUserVisibleHint, and in loadArticles it selects the cache-only header and the
        // full-page loading view.
        boolean firstLoad = useCache;
        Flowable<Pair<DataArticleList, Boolean>> source1Flowable = loadArticles(firstLoad);
        Flowable<AdResultBean> source2Flowable;
        Flowable<List<HzAdInfo>> source3Flowable;

        // Each placeholder stream gets 1500 ms before it falls back to an equivalent blank value.
        // The zip still emits only after the article source has emitted.
        source2Flowable = createAdObservable().timeout(1500, TimeUnit.MILLISECONDS, Flowable.just(new AdResultBean()));
        source3Flowable = createEmptyListObservable().timeout(1500, TimeUnit.MILLISECONDS, Flowable.just(new ArrayList<HzAdInfo>()));

        // The zip subscribes on the io scheduler, but the article source's own subscribeOn keeps
        // the request on the main thread. Results arrive on the main thread, and errors are only
        // printed.
        Flowable.zip(source1Flowable, source2Flowable, source3Flowable, (pairs, adResultBean, hzAdInfos) -> prepareArticles(pairs, adResultBean, hzAdInfos)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(content -> onArticlesLoaded(firstLoad, content), new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * loadViewHolder is set when the flowable is built, not when it is subscribed. With firstLoad,
     * replaceLoad puts a loading view in place of the list, and that view is passed to the task
     * through bindLoadViewHolder. The emitter emits at most one pair and then completes.
     */
    private Flowable<Pair<DataArticleList, Boolean>> loadArticles(final boolean firstLoad) {
        if (firstLoad) {
            loadViewHolder = replaceLoad(recyclerView);
        } else {
            loadViewHolder = null;
        }

        return Flowable.create(new FlowableOnSubscribe<Pair<DataArticleList, Boolean>>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<Pair<DataArticleList, Boolean>> emitter) {
                BaseTask baseTask = createTask(new ApiCacheResultCallback<DataArticleList>() {
                    @Override
                    public void onResult(DataArticleList result, boolean cache) {
                        // Clearing apiCall marks the request as finished, which is what isLoading
                        // checks. The refresh indicator is stopped in both onResult and onError.
                        apiCall = null;
                        if (homeFragment != null) {
                            homeFragment.onPageRefresh();
                        } else if (headerRefresh != null) {
                            headerRefresh.setRefreshing(false);
                        }
                        if (!emitter.isCancelled()) {
                            if (result != null) {
                                emitter.onNext(new Pair<DataArticleList, Boolean>(result, cache));
                                emitter.onComplete();
                            } else {
                                // A null result on the first load shows the failure on the loading
                                // view and emits nothing, so onArticlesLoaded does not run. On
                                // later loads an empty-marked list is emitted instead, so the zip
                                // completes.
                                if (firstLoad) {
                                    if (loadViewHolder != null) {
                                        loadViewHolder.showFailed(300404);
                                    }
                                } else {
                                    DataArticleList dataArticleList = new DataArticleList();
                                    dataArticleList.setEmpty(true);
                                    emitter.onNext(new Pair<DataArticleList, Boolean>(dataArticleList, false));
                                    emitter.onComplete();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        apiCall = null;
                        if (homeFragment != null) {
                            homeFragment.onPageRefresh();
                        } else if (headerRefresh != null) {
                            headerRefresh.setRefreshing(false);
                        }
                        // Errors emit nothing. Only non-first loads show the message as a toast;
                        // on the first load the loading view has been passed to the task.
                        if (!firstLoad) {
                            ZBToast.showShortText(getActivity(), msg);
                        }
                    }
                }).setTag(this).bindLoadViewHolder(loadViewHolder);

                // The first load asks the cache policy for cached data only; later loads use the
                // task's default policy.
                if (firstLoad) {
                    baseTask.addHeader(CachePolicy.getHeaderKey(), "cache_only");
                }
                // The returned call is kept as the in-flight marker until a callback clears it.
                apiCall = baseTask.exe(buildRequestParams());
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 接口请求参数构建
     */
    protected Object[] buildRequestParams() {
        // The fifth value is the page only for the "proposal" channel with recommendation on,
        // otherwise 0; the last value is the recommendation setting itself. Example: proposal,
        // enabled, page 3 gives {channelId, null, null, null, 3, true}, while any other channel
        // gives {channelId, null, null, null, 0, setting}.
        return new Object[]{channelId, null, null, null, TextUtils.equals(channelType, "proposal") && SettingBiz.get().isRecommendChannelEnable() ? page : 0, SettingBiz.get().isRecommendChannelEnable()};
    }

    /**
     * The first call builds the list setup. Later calls either prepend a new recommendation page
     * or replace the data. Afterwards, a visible tab releases the list player for network results
     * and schedules auto-play.
     */
    protected void bindArticleList(DataArticleList news, final boolean fromNet) {
        // The listener removes itself on the first pre-draw, so exposure is tracked once per bind,
        // after the new rows are laid out.
        recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                if (recyclerView.getChildCount() > 0) {
                    trackExposure();
                }
                return true;
            }
        });
        if (adapter == null) {
            layoutManager = createLayoutManager();
            layoutManager.setInitialPrefetchItemCount(10);

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new CommonNewsDivider(getActivity(), 0.5f, 15, 15, R.color.color_ececec, R.color.color_ffffff, 9));
            adapter = createAdapter(news, recyclerView);
            recyclerView.setAdapter(adapter);
            // The header-refresh view is created only when no homeFragment drives refreshing;
            // otherwise the indicator calls go to homeFragment.
            if (homeFragment == null) {
                headerRefresh = new HeaderRefresh(recyclerView, this);
                adapter.setHeaderRefresh(headerRefresh.getItemView());
            }
            if (TextUtils.equals(channelType, "proposal") && !SettingBiz.get().isRecommendChannelEnable()) {
                //新增推荐设置项头部
                addRecommendSwitchTip();
            }

            EmptyPageHolder emptyPageHolder = new EmptyPageHolder(recyclerView, EmptyPageHolder.ArgsBuilder.create().setIconRes(R.mipmap.module_core_ic_empty_content).setContentText("暂无内容"));
            adapter.setEmptyView(emptyPageHolder.itemView);

            adapter.setOnItemClickListener(this);
            // Child clicks are registered only for the refresh row, which onItemChildClick turns
            // into notifyRefresh.
            adapter.addItemChildClickViewIds(R.id.module_list_cl_refresh);
            adapter.setOnItemChildClickListener(this);

        } else {
            // Prepend mode applies only when recommendation is on and page is above 1, that is
            // after a pull-to-refresh on the proposal feed; page 1 results replace the data.
            if (SettingBiz.get().isRecommendChannelEnable() && page > 1) {
                int size = 0;
                if (!adapter.getData().isEmpty()) {
                    if (news.getArticle_list() != null) {
                        // Counted from the raw article list before toDisplayItems converts it, so
                        // this count and the inserted size can differ.
                        adapter.setArticleCount(adapter.getArticleCount() + news.getArticle_list().size());//滚动加载统计文章数据计数
                    }
                    List<Object> list = adapter.toDisplayItems(news.getArticle_list());
                    size = list.size();
                    if (size > 0) {
                        //新增推荐时候清除历史的refreshBean
                        for (Object refreshListBean : adapter.getData()) {
                            // Only the first RefreshListBean is removed, and the loop breaks at
                            // once, so iteration does not go on after the list has changed.
                            if (refreshListBean instanceof RefreshListBean) {
                                adapter.getData().remove(refreshListBean);
                                break;
                            }
                        }
                        //新增新闻更新按钮
                        adapter.getData().add(0, new RefreshListBean());
                        //新增加载下一页数据
                        adapter.getData().addAll(0, list);
                        // The two inserts give this order: new display items, one RefreshListBean,
                        // then the older items. Example: old [a, b, refresh, c] with new [x, y]
                        // becomes [x, y, refresh, a, b, c].
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // With an empty adapter, the page is bound like a normal refresh and size is
                    // the raw article count.
                    if (news.getArticle_list() != null) {
                        size = news.getArticle_list().size();
                    }
                    adapter.refreshData(news);
                    adapter.notifyDataSetChanged();
                }
                // Example: size 5 shows "为你推荐5条新内容". Size 0 while the network is available shows
                // the try-later text. Size 0 offline leaves content empty, and the toast is
                // hidden.
                String content = "";
                if (size > 0) {
                    content = "为你推荐" + size + "条新内容";
                } else if (NetUtils.isAvailable(UIUtils.getApplication())) {
                    content = "暂未发现新内容，请稍后再试";
                }
                // A ViewStub can be inflated only once, so later binds reuse the inflated TextView
                // and just make it visible again.
                if (refreshToast == null) {
                    View view = refreshToastStub.inflate();
                    refreshToast = (TextView) view.findViewById(R.id.module_news_tv_refresh_toast);
                } else {
                    refreshToast.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(colorHex)) {
                    try {
                        GradientDrawable selectGradientDrawable = new GradientDrawable();
                        selectGradientDrawable.setColor(Color.parseColor("#ffffff"));
                        // Same alpha insertion as described for colorHex: a half-transparent tint
                        // layered over a white layer.
                        int colorHexInt = Color.parseColor(new StringBuilder(colorHex.toLowerCase()).insert(1, "80").toString());
                        GradientDrawable borderGradientDrawable = new GradientDrawable();
                        borderGradientDrawable.setColor(colorHexInt);
                        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{selectGradientDrawable, borderGradientDrawable});
                        refreshToast.setBackground(layerDrawable);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(content)) {
                    refreshToast.setText(content);
                } else {
                    refreshToast.setVisibility(View.GONE);
                }
                // Any earlier hide timer is disposed first, so the toast stays a full 2000 ms
                // after the latest refresh.
                if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
                    refreshDisposable.dispose();
                }
                // Hides the toast on the main thread after 2000 ms; onDestroy disposes this timer.
                refreshDisposable = Observable.timer(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        if (null != refreshToast) {
                            refreshToast.setVisibility(View.GONE);
                        }
                    }
                });

            } else {
                adapter.refreshData(news);
                adapter.notifyDataSetChanged();
            }
            adapter.setLoadCount(0);
        }
        checkFirstItemFocus();
        if (getUserVisibleHint() && isResumed()) {
            // Network results replace what is shown, so any playing list video is released before
            // auto-play is retried.
            if (fromNet) {
                //非首次加载时先释放列表视频播放
                ListVideoPlayerManager.getInstance().release();
            }
            Handler newsFragmentHandler = new Handler();
            // The delay is 500 ms after network data and 200 ms after cached data;
            // refreshIfVisible checks visibility again when it runs.
            newsFragmentHandler.postDelayed(() -> {
                refreshIfVisible();
            }, fromNet ? 500 : 200);
        }
    }

    /**
     * Starts list video auto-play only if the tab is still resumed and visible when the delayed
     * task runs.
     */
    private void refreshIfVisible() {
        if (isResumed() && getUserVisibleHint()) {
            autoPlay();
        }
    }

    /**
     * Subclasses can override this and the next three hooks to change the request task, adapter,
     * layout and layout manager.
     */
    protected BaseTask createTask(ApiCallback<DataArticleList> apiCallback) {
        return new ChannelListTask(apiCallback);
    }

    protected NewsCommonAdapter createAdapter(DataArticleList news, ViewGroup container) {
        return new NewsAdapter(news, container, channelId, channelName, channelType);
    }

    protected int getLayoutId() {
        return R.layout.module_news_fragment_news;
    }

    protected LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    /**
     * Looks up the list and three ViewStubs, which are inflated later when needed. The float
     * holder exists only under HomeNewsFragment, and its close callback clears the field.
     */
    protected void initView(View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler);
        refreshToastStub = (ViewStub) rootView.findViewById(R.id.module_news_view_stub_refresh_toast);
        defaultChannelStub = (ViewStub) rootView.findViewById(R.id.module_news_view_stub_default_channel);
        addShortcutStub = (ViewStub) rootView.findViewById(R.id.module_news_view_stub_add_shortcut);
        // Inside ChannelListActivity the list drops all padding.
        if (getActivity() instanceof ChannelListActivity) {
            recyclerView.setPadding(0, 0, 0, 0);
        }

        if (getParentFragment() instanceof HomeNewsFragment) {
            //初始化悬浮窗
            floatHolder = new HomeFloatHolder((ViewStub) rootView.findViewById(R.id.module_news_channel_float_stub), NewsFragment.this::clearFloatHolder);
        }

        // A NewsLocalFragment parent is given this list.
        if (getParentFragment() instanceof NewsLocalFragment) {
            ((NewsLocalFragment) getParentFragment()).bindRecyclerView(recyclerView);
        }
    }

    /**
     * Reads back what fragment() stored; a missing name or type stays null until prepareArticles
     * fills it from channel data.
     */
    private void initArgs() {
        Bundle args = getArguments();
        if (args != null) {
            tabBean = (TabBean) args.getSerializable("data");
            channelName = args.getString("channel_name");
            channelId = args.getString("channel_id");    //频道Id
            channelType = args.getString("channel_type");//接口数据源标记，用于判断请求哪个接口
        }
    }

    /**
     * Non-null while a first-load loading view is in use; loadData finishes and clears it before
     * each new request.
     */
    private LoadViewHolder loadViewHolder;
    /**
     * Non-null while a channel request is in flight; isLoading and getRefreshCall read it.
     */
    private ApiCall apiCall;
    private ViewStub refreshToastStub;
    private ViewStub defaultChannelStub;
    private ViewStub addShortcutStub;
    private BroadcastReceiver refreshReceiver;
    /**
     * Page counter for the proposal recommendation feed. onRefresh adds 1, resets set it back to
     * 1, and buildRequestParams sends it only in that mode.
     */
    private int page = 1;

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * @desc: 检查第一项是否为焦点图
     */
    public void checkFirstItemFocus() {
        // Inspects the first item only when hosted in HomeNewsFragment and the adapter holds data;
        // it returns early for a focus bean with elements.
        if ((getParentFragment() instanceof HomeNewsFragment) && adapter.getDataSize() > 0) {
            Object object = adapter.getData(0);
            if (object instanceof RecommendArticleFocusBean && ((RecommendArticleFocusBean) object).getElements() != null && !((RecommendArticleFocusBean) object).getElements().isEmpty()) {
                return;
            }
            if (!(object instanceof RecommendAsianGamesBannerBean)) {
                boolean isEventFocus = object instanceof RecommendEventFocusBean;
            }
        }
    }

    /**
     * Same state as isLoading: non-null only while a request runs.
     */
    @Override
    public ApiCall getRefreshCall() {
        return apiCall;
    }

    public int getPage() {
        return page;
    }


    public HeaderRefresh getHeaderRefresh() {
        return headerRefresh;
    }

    /**
     * Offers to make this channel the default when the tab's account_set_default_status is 1. The
     * prompt stub is inflated once and then shown again, and the "set_default_channel" flag is
     * stored each time the prompt appears.
     */
    @Override
    public void onFragmentPause() {
        if (this.tabBean != null && this.tabBean.getAccount_set_default_status() == 1) {
            //是否满足将频道设置为默认频道的条件
            if (defaultChannelLayout == null) {
                View view = defaultChannelStub.inflate();
                defaultChannelLayout = view.findViewById(R.id.module_news_cl_set_default_channel);
                defaultChannelConfirm = view.findViewById(R.id.module_news_tv_default_channel_confirm);
                defaultChannelCancel = view.findViewById(R.id.module_news_tv_default_channel_cancel);
                defaultChannelTitle = view.findViewById(R.id.module_news_tv_default_channel_title);
            } else {
                defaultChannelLayout.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(colorHex)) {
                try {
                    int colorHexInt = Color.parseColor(new StringBuilder(colorHex.toLowerCase()).insert(1, "80").toString());
                    defaultChannelCancel.setTextColor(colorHexInt);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            SPHelper.getInstance().put("set_default_channel", true).applyChanges();
            defaultChannelTitle.setText("是否将" + this.channelName + "页设为默认首页？\n打开APP优先看个性化推荐内容");
            defaultChannelConfirm.setOnClickListener(this);
            defaultChannelCancel.setOnClickListener(this);
        }

    }

    /**
     * While a request is running, this only stops the refresh indicator. Otherwise it scrolls to
     * the top and starts the refresh through homeFragment.onPageFocus or
     * headerRefresh.startRefresh.
     */
    @Override
    public void notifyRefresh() {
        super.notifyRefresh();
        if (recyclerView == null) {
            return;
        }
        if (isLoading()) {
            // 请求进行中时只结束刷新状态
            if (homeFragment != null) {
                homeFragment.onPageRefresh();
            } else if (headerRefresh != null) {
                headerRefresh.setRefreshing(false);
            }
        } else {
            recyclerView.scrollToPosition(0);
            if (homeFragment != null) {
                homeFragment.onPageFocus();
            } else if (headerRefresh != null) {
                headerRefresh.startRefresh();
            }
        }
    }

    private ConstraintLayout defaultChannelLayout;
    private TextView defaultChannelConfirm;
    private TextView defaultChannelCancel;
    private TextView defaultChannelTitle;

    /**
     * Handles the default-channel prompt buttons and the recommendation switch tip; rapid repeat
     * clicks are dropped.
     */
    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) {
            return;
        }

        int id = v.getId();
        if (id == R.id.module_news_tv_default_channel_confirm) {
            //确定设为默认频道
            defaultChannelLayout.setVisibility(View.GONE);
            // Stores "proposal" as the selected default channel, then has UserBiz update it.
            SPHelper.getInstance().put("sp_key_select_default_channel", "proposal").applyChanges();
            UserBiz.updateDefaultSelectChannel();
            ZBToast.showShortText(getActivity(), "后续可在全部频道列表页或系统设置中修改");
        } else if (id == R.id.module_news_tv_default_channel_cancel) {
            //取消设为默认频道
            defaultChannelLayout.setVisibility(View.GONE);
            ZBToast.showShortText(getActivity(), "后续可在全部频道列表页或系统设置中修改");
        } else if (id == R.id.module_news_open_recommend_switch) {//开启个性化推荐
            Analytics.createWithPageTypeAndEnd("525006", "首页", false).setClickName("点击开启").build().sendEvent();
            Nav.with(getActivity()).to(getString(R.string.router_path_proposal_setting));
        }
    }

    /**
     * Reuses the rootView built earlier, keeping the same list and adapter. It is first detached
     * from its old parent, because a View can belong to only one parent.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            return inflater.inflate(getLayoutId(), container, false);
        } else {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
            return rootView;
        }
    }

    /**
     * Cancels load-more, unregisters the broadcast receiver and disposes the toast timer before
     * the base class cleans up.
     */
    @Override
    public void onDestroy() {
        if (adapter != null) {
            adapter.cancelLoadMore();
        }
        if (refreshReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
        }

        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
            refreshDisposable = null;
        }

        super.onDestroy();
    }

    /**
     * Only the refresh row's button is handled; it takes the same path as notifyRefresh from
     * elsewhere.
     */
    @Override
    public void onItemChildClick(View view, int position) {
        //过滤连击操作
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.module_list_cl_refresh) {
            notifyRefresh();
        }

    }

    /**
     * Fast clicks are ignored, and each accepted click is reported before routing. UGC short
     * videos open the full-screen vertical player with just that item. Other VIDEO articles whose
     * URL lacks the subject route open the vertical video player with all list videos. Everything
     * else goes to NewsUtils.itemClick.
     */
    @Override
    public void onItemClick(View view, int position) {
        //过滤连击操作
        if (ClickTracker.isFastClick()) {
            return;
        }

        Object item = adapter.getData(position);

        //频道列表点击参数上报
        NewsItemAnalyUtils.reportNewsListClick(this, item);

        if (item instanceof ArticleBean) {
            ArticleBean img = (ArticleBean) item;

            // AudioPlayerCompat receives the whole list and the clicked article before any
            // navigation.
            AudioPlayerCompat.setPending(adapter.getData(), img);

            if (img.getUser_page_type() == UserPageType.MAIN_HOME_PAGE_RECOMMEND_SINGLE_UGC && img.getDoc_type() == DocType.SHORT_VIDEO) {
                //全屏竖屏视频
                Bundle extras = new Bundle();
                List<ArticleBean> vertical_newsDataBeanList = new ArrayList<>();
                vertical_newsDataBeanList.add(img);
                extras.putBinder("data", new BigDataWrapper<>(vertical_newsDataBeanList));
                Nav.with(getActivity()).setExtras(extras).to(UIUtils.getStringById(R.string.router_path_player_full_screen_local_vertical));

                return;
            }

            if (img.getDoc_type() == DocType.VIDEO && !img.getUrl().contains(getString(R.string.router_path_subject))) {
                //竖屏视频
                List copy = adapter.getData();
                List<ArticleBean> vertical_newsDataBeanList = new ArrayList<>();
                int video_position = position;
                // Each VIDEO article in the adapter data is flagged and added, in list order.
                for (int i = 0; i < copy.size(); i++) {
                    Object pos = copy.get(i);
                    if (pos instanceof ArticleBean && ((ArticleBean) pos).getDoc_type() == DocType.VIDEO) {
                        ((ArticleBean) pos).setFromRecommend(true);
                        ((ArticleBean) pos).setQueryRecommendVideo(false);
                        vertical_newsDataBeanList.add((ArticleBean) pos);
                    }
                }
                // position becomes the index within the video-only list, while video_position
                // keeps the adapter position. Example: data [article, videoA, banner, videoB];
                // clicking videoB at 3 gives list [videoA, videoB], position 1 and video_position
                // 3.
                position = vertical_newsDataBeanList.indexOf(item);
                Bundle extras = new Bundle();
                extras.putBinder("data", new BigDataWrapper<>(vertical_newsDataBeanList));
                extras.putInt("position", position);
                extras.putInt("video_position", video_position);

                Uri parse = Uri.parse(((ArticleBean) item).getUrl());
                // Only the path is swapped for the vertical video route; the scheme, host and
                // query of the article URL are kept.
                Uri parse1 = parse.buildUpon().encodedPath(UIUtils.getStringById(R.string.router_path_normal_vertical_video)).build();
                String cc = parse1.toString();
                Nav.with(getActivity()).setExtras(extras).to(cc);

                return;
            }
        }
        NewsUtils.itemClick(this, item);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Starts the hidden-time clock, then stops float-window auto-play.
        recordPauseTime();
        updateFloatHolderVisibility();
    }

    /**
     * Pull-to-refresh entry. It cancels any load-more, then either just ends the indicator if a
     * request is running, or loads from the network. For the proposal recommendation feed, page
     * goes up first, for example from 1 to 2, so bindArticleList prepends the new items.
     */
    @Override
    public void onRefresh() {
        if (adapter != null) {
            adapter.cancelLoadMore();
        }
        if (this.isLoading()) {
            // 请求进行中时只结束刷新状态
            if (homeFragment != null) {
                homeFragment.onPageRefresh();
            } else if (headerRefresh != null) {
                headerRefresh.setRefreshing(false);
            }
        } else {
            if (TextUtils.equals(channelType, "proposal") && SettingBiz.get().isRecommendChannelEnable()) {
                page++;
            }
            loadData(false);
        }
    }

    /**
     * Runs the 30-minute stale check and lets the float window auto-play again if the tab is
     * visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumeRefreshIfStale();
        updateFloatHolderVisibility();
    }

    @Override
    public void onFragmentResume() {

    }

    /**
     * Sets up only once per instance: with a reused rootView, arguments, views and receiver
     * registration are skipped. The cached first load starts here only if the tab is already
     * visible; otherwise setUserVisibleHint starts it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (rootView == null) {
            rootView = view;
            initArgs();
            initView(view);

            registerNetworkReceiver();
            if (getUserVisibleHint() && !dataLoaded) {
                dataLoaded = true;
                loadData(true);
                showReadPreferDialog();
                showFloatHolder();
            }
        }
    }

    /**
     * True from task execution until onResult or onError clears apiCall.
     */
    public boolean isLoading() {
        return apiCall != null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first visible call after the view exists starts the cached load, the read-preference
        // dialog and the float window.
        if (isVisibleToUser && !dataLoaded && rootView != null) {
            dataLoaded = true;
            showReadPreferDialog();
            loadData(true);
            showFloatHolder();
        }
        // layoutManager is null until the first bind, so no holder is told anything before data
        // exists.
        if (null != recyclerView && layoutManager != null) {
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            // Passes visibility to each visible item holder. A null view is skipped, so the float
            // holder and stale-refresh steps below still run.
            for (; first < last + 1; first++) {
                View view = layoutManager.findViewByPosition(first);
                if (view == null) continue;
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                if (viewHolder instanceof BaseRecyclerViewHolder) {
                    ((BaseRecyclerViewHolder) viewHolder).setUserVisibleHint(isVisibleToUser);
                }
            }
        }
        updateFloatHolderVisibility();
        // Showing runs the 30-minute check; hiding starts the clock.
        if (isVisibleToUser) {
            resumeRefreshIfStale();
        } else {
            recordPauseTime();
        }

    }

    /**
     * Passed to HomeFloatHolder as its close callback; after the reference is dropped,
     * loadFloatWindows and setAutoPlay are no longer called.
     */
    private void clearFloatHolder(View v) {
        this.floatHolder = null;
    }


    private void showFloatHolder() {
        if (this.floatHolder != null) {
            this.floatHolder.loadFloatWindows(this.channelId);
        }
    }


    /**
     * Removes the tip view from the adapter but keeps the holder, so addRecommendSwitchTip can
     * reuse it.
     */
    private void removeRecommendSwitchTip() {
        if (adapter == null) return;
        if (recommendSwitchTip != null) {
            adapter.removePageItemView(recommendSwitchTip.getItemView());
        }
    }

    /**
     * Only for the "proposal" channel with recommendation on, and only while the
     * "read_prefer_dialog" flag is unset. The dialog appears only if the server says no preference
     * is set, and the flag is written as soon as it is added, so it is not offered again.
     */
    private void showReadPreferDialog() {
        if (TextUtils.equals(channelType, "proposal") && !SPHelper.getInstance().getBoolean("read_prefer_dialog", false) && SettingBiz.get().isRecommendChannelEnable()) {
            ReadPreferIsSetTask readPreferIsSetTask = new ReadPreferIsSetTask(new APIExpandCallBack<ReadPreferSetBean>() {
                @Override
                public void onSuccess(ReadPreferSetBean result) {
                    if (result != null && !result.isSet()) {
                        readPreferDialog = new ReadPreferDialog();
                        readPreferDialog.setOnSaveSuccessListener(new ReadPreferDialog.OnSaveSuccessListener() {
                            @Override
                            public void onSuccess() {
                                // After a save, the dialog closes, page goes back to 1 and the
                                // list reloads from the network from the top.
                                readPreferDialog.dismissAllowingStateLoss();
                                if (recyclerView == null) return;
                                page = 1;
                                recyclerView.scrollToPosition(0);
                                loadData(false);
                            }
                        });
                        // commitAllowingStateLoss lets the add go through even if this callback
                        // arrives after the fragment's state was saved.
                        getChildFragmentManager().beginTransaction().add(readPreferDialog, readPreferDialog.getClass().getSimpleName()).commitAllowingStateLoss();
                        SPHelper.getInstance().put("read_prefer_dialog", true).applyChanges();
                    }
                }
            });
            readPreferIsSetTask.setTag(this).exe();
        }
    }

    /**
     * Configures the shared helper with the current list and channel on each call, then collects
     * the visible items before reporting them.
     */
    public void trackExposure() {
        if (exposureHelper == null) {
            exposureHelper = new ExposureAnalysticHelper();
        }
        exposureHelper.setRecyclerView(recyclerView);
        exposureHelper.setChannelId(channelId);
        exposureHelper.setChannelName(channelName);
        // The data source tag differs between the proposal recommendation feed and every other
        // case.
        String dataSource = TextUtils.equals(channelType, "proposal") && SettingBiz.get().isRecommendChannelEnable() ? "cbdn" : "TM";
        exposureHelper.setDataSource(dataSource);
        exposureHelper.setPageType("首页");
        //先收集
        exposureHelper.collectAnalytics();
        //再上报
        exposureHelper.doAnalytics();
    }

    /**
     * Gives the auto-play base class the adapter and list it works on.
     */
    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        return adapter;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }


    /**
     * 记录页面不可见时的时间
     */
    private void recordPauseTime() {
        // Records only the first moment of hiding: hiddenTime must still be 0, and only for the
        // proposal feed with recommendation on. A later pause while already hidden keeps the older
        // time, so the 30-minute span counts from the first hide.
        if (((!isResumed() || !getUserVisibleHint()) && hiddenTime == 0) && TextUtils.equals(channelType, "proposal") && SettingBiz.get().isRecommendChannelEnable()) {
            hiddenTime = System.currentTimeMillis();
        }
    }

}
