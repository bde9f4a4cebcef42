/*
 * Shows a list of live videos with a pull-down panel of upcoming live previews above it.
 * requestData runs the video-list request and the preview request together and zips them, so both
 * lists are updated in one main-thread callback. showPreviewList and toggleLivePreview share
 * livePanelOpen: opening the panel slides the main recyclerView down by panelHeight and shows a
 * mask. loadMore pages the main list using the last article's sort number. Reservation changes are
 * pushed into the preview items through LocalRegisterChangeManager while the network receiver is
 * registered.
 */
package zjol.com.cn.fashion.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ShortVideoBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.utils.LocalRegisterChangeManager;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.ListSpaceDivider;
import com.core.network.BaseTask;
import com.core.network.cache.CachePolicy;
import com.selrovel.core.model.TabBean;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.fashion.R;
import zjol.com.cn.fashion.adapter.LivePreviewAdapter;
import zjol.com.cn.fashion.task.NativeLiveListTask;
import zjol.com.cn.fashion.widget.CustomThrowable;
import zjol.com.cn.list.bean.DataArticleList;
import zjol.com.cn.list.task.LivePreviewListTask;
import zjol.com.cn.player.ui.widget.EmptyDarkPageHolder;
import zjol.com.cn.player.utils.exo.CacheFactory;

/**
 * 直播列表页
 */
public class NativeLiveFragment extends PlayListVideoFragment implements View.OnClickListener, OnItemClickListener, LocalRegisterChangeManager.OnRegisterChangeListener {

    /**
     * True while the preview panel is pulled down; only toggleLivePreview flips it, and
     * showPreviewList reads it to decide whether the entry text may be shown.
     */
    private boolean livePanelOpen;
    private TextView livePreviewText;
    /**
     * Distance in pixels the main list slides down when the panel opens; it is also the preview
     * list's height. It is set in initView, so it is zero before that runs.
     */
    private int panelHeight;
    private RecyclerView previewRecyclerView;
    private View maskView;
    private LivePreviewAdapter previewAdapter;
    private LinearLayoutManager previewLayoutManager;

    /**
     * Empty, null or failed preview data (the preview request turns errors into an empty
     * DataArticleList) closes an open panel first, then hides both the entry text and the preview
     * list.
     */
    private void showPreviewList(DataArticleList dataArticleList) {
        if (dataArticleList == null || dataArticleList.getArticle_list() == null || dataArticleList.getArticle_list().isEmpty()) {
            if (livePanelOpen) {
                toggleLivePreview();
            }
            livePreviewText.setVisibility(View.GONE);
            previewRecyclerView.setVisibility(View.GONE);
        } else {
            // While the panel is open the entry text stays hidden, because toggleLivePreview hides
            // it on opening and shows it again on closing.
            if (!livePanelOpen) {
                livePreviewText.setVisibility(View.VISIBLE);
            }
            previewRecyclerView.setVisibility(View.VISIBLE);
            // The adapter and previewLayoutManager are created on the first non-empty result; later
            // results replace the data. Until then setUserVisibleHint returns early.
            if (previewAdapter == null) {
                previewLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
                previewRecyclerView.setLayoutManager(previewLayoutManager);
                previewRecyclerView.addItemDecoration(new ListSpaceDivider(10d, 0, 0f, 0f, false, false, false));
                previewAdapter = new LivePreviewAdapter(NativeLiveFragment.this, dataArticleList.getArticle_list());
                previewAdapter.setOnItemClickListener(NativeLiveFragment.this);
                previewRecyclerView.setAdapter(previewAdapter);
            } else {
                previewAdapter.setData(dataArticleList.getArticle_list(), true);
            }
        }
    }

    /**
     * Wraps NativeLiveListTask in a Flowable that emits one ShortVideoBean and completes, or fails
     * with a CustomThrowable carrying the server error code. That failure makes the zip in
     * requestData fail, so the whole load reports an error.
     */
    private Flowable<ShortVideoBean> requestShortVideos(boolean isRefresh) {
        return Flowable.create(new FlowableOnSubscribe<ShortVideoBean>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<ShortVideoBean> emitter) throws Exception {
                BaseTask videoListTask = new NativeLiveListTask(new APIExpandCallBack<ShortVideoBean>() {

                    @Override
                    public void onSuccess(ShortVideoBean shortVideoBean) {
                        // refreshCall holds the running task from exe() until the request ends. It
                        // is cleared here and again in onAfter, so the ordering of the two
                        // callbacks does not matter.
                        refreshCall = null;
                        if (!emitter.isCancelled()) {
                            emitter.onNext(shortVideoBean);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        refreshCall = null;
                    }
                    // 异常处理
                    @Override
                    public void onError(String msg, int errorCode) {
                        super.onError(msg, errorCode);
                        if (!emitter.isCancelled()) {
                            emitter.onError(new CustomThrowable(msg, errorCode));
                        }
                    }
                }).setTag(this);
                // When isRefresh is false (the pull-to-refresh path in requestData), the
                // cache-policy header is sent with "no_cache". When isRefresh is true, the task
                // keeps its default cache behaviour.
                if (!isRefresh) {
                    videoListTask.addHeader(CachePolicy.getHeaderKey(), "no_cache");
                }
                refreshCall = videoListTask.exe();
                // The empty view is attached once, on the first request with isRefresh true. It is
                // not replaced when it already exists.
                if (isRefresh) {
                    if (adapter != null && adapter.getEmptyView() == null) {
                        EmptyDarkPageHolder emptyViewHolder = new EmptyDarkPageHolder(recyclerView, EmptyDarkPageHolder.ArgsBuilder.create()
                                .setIconRes(R.mipmap.module_biz_ic_empty_content_dark)
                                .setContent("哎呀,内容离家出走了~"));
                        adapter.setEmptyView(emptyViewHolder.itemView);
                    }
                }
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the video request, an error here emits an empty DataArticleList instead of failing. A
     * preview failure therefore still lets zip emit, and the preview panel is simply hidden.
     */
    private Flowable<DataArticleList> requestLivePreviews(boolean isRefresh) {
        return Flowable.create(new FlowableOnSubscribe<DataArticleList>() {

            @Override
            public void subscribe(@NonNull FlowableEmitter<DataArticleList> emitter) throws Exception {
                BaseTask articleListTask = new LivePreviewListTask(new APIExpandCallBack<DataArticleList>() {
                    @Override
                    public void onSuccess(DataArticleList dataArticleList) {
                        if (!emitter.isCancelled()) {
                            emitter.onNext(dataArticleList);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(String msg, int errorCode) {
                        super.onError(msg, errorCode);
                        if (!emitter.isCancelled()) {
                            emitter.onNext(new DataArticleList());
                            emitter.onComplete();
                        }
                    }
                }) {
                    @Override
                    public void onSetupParams(Object... args) {
                        super.onSetupParams(args);
                        // Requests up to 100 previews in a single page; the preview list has no
                        // paging.
                        put("size", 100);
                    }
                }.setTag(this);
                if (!isRefresh) {
                    articleListTask.addHeader(CachePolicy.getHeaderKey(), "no_cache");
                }
                articleListTask.exe();
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(AndroidSchedulers.mainThread());
    }

    private void retry() {
        requestData(true);
    }


    /**
     * Stores the tab name, with a fixed label and ";" in front of it, under "channel_name" in the
     * arguments.
     */
    public static NativeLiveFragment newInstance(TabBean channel) {
        Bundle args = new Bundle();
        args.putString("channel_name", "视听;" + channel.getName());
        NativeLiveFragment fragment = new NativeLiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When closed, the panel opens: the mask appears, the entry text is hidden and the main list
     * is animated from translationY 0 to panelHeight. The analytics event is sent only when
     * opening. Closing reverses the animation and restores the text.
     */
    private void toggleLivePreview() {
        ObjectAnimator animator;
        if (livePanelOpen) {
            maskView.setVisibility(View.GONE);
            livePreviewText.setVisibility(View.VISIBLE);
            animator = ObjectAnimator.ofFloat(recyclerView, View.TRANSLATION_Y, panelHeight, 0f);
        } else {
            maskView.setVisibility(View.VISIBLE);
            livePreviewText.setVisibility(View.GONE);
            animator = ObjectAnimator.ofFloat(recyclerView, View.TRANSLATION_Y, 0f, panelHeight);
            Analytics.createWithPageTypeAndEnd("100025", "视频-直播", false)
                    .setEventName("点击直播预告入口").build().reset();
        }
        // The flag is flipped before the animation starts, so a second toggle during the 300 ms
        // animation builds the opposite animation from its fixed start value.
        livePanelOpen = !livePanelOpen;
        animator.setDuration(300);
        animator.start();
    }

    @Override
    public boolean isRefreshRequestRunning() {
        return super.isRefreshRequestRunning();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void requestData(boolean isRefresh) {
        // If a refresh is already in flight, the pull-to-refresh indicator is stopped and no
        // second request is started.
        if (isRefreshRequestRunning()) {
            if (refreshLayout != null) {
                refreshLayout.onRefreshFinish();
            }
            return;
        }
        // Any previous loading holder is finished first. After that, only a request with isRefresh
        // true installs a new one, with a retry action that calls requestData(true) again.
        if (loadViewHolder != null) {
            loadViewHolder.finishLoad();
            loadViewHolder = null;
        }
        if (isRefresh) {
            loadViewHolder = replaceLoad(recyclerView);
            loadViewHolder.showLoading();
            loadViewHolder.setOnRetryListener(() -> retry());
        }
        // zip emits only once both Flowables have emitted, so the video list and the preview list
        // are always applied together in a single accept call.
        Flowable.zip(requestShortVideos(isRefresh), requestLivePreviews(isRefresh), new BiFunction<ShortVideoBean, DataArticleList, Pair<ShortVideoBean, DataArticleList>>() {
            @Override
            public Pair<ShortVideoBean, DataArticleList> apply(ShortVideoBean shortVideoBean, DataArticleList dataArticleList) throws Exception {
                return new Pair<>(shortVideoBean, dataArticleList);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Pair<ShortVideoBean, DataArticleList>>() {
            @Override
            public void accept(Pair<ShortVideoBean, DataArticleList> pair) throws Exception {
                if (loadViewHolder != null) {
                    loadViewHolder.finishLoad();
                    loadViewHolder = null;
                }
                if (!isRefresh) {
                    refreshLayout.onRefreshFinish();
                }
                // A null from filterNewArticles (no articles in the response) is passed straight
                // to setArticles, with false for the append flag and has_more taken from the
                // response.
                setArticles(filterNewArticles(pair.first), false, pair.first.isHas_more());
                showPreviewList(pair.second);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (loadViewHolder != null) {
                    // Errors that are not a CustomThrowable (for example, ones thrown inside the
                    // chain) are shown with code 0.
                    int code = 0;
                    if (throwable instanceof CustomThrowable) {
                        code = ((CustomThrowable) throwable).getCode();
                    }
                    loadViewHolder.showFailed(code);
                }
                // The refresh indicator is stopped only for the isRefresh false path, matching the
                // success branch.
                if (!isRefresh && refreshLayout != null) {
                    refreshLayout.onRefreshFinish();
                }
            }
        });
    }

    @Override
    protected void registerNetworkReceiver() {
        super.registerNetworkReceiver();
        LocalRegisterChangeManager.getInstance().addRegisterListener(this);
    }

    @Override
    protected void unregisterNetworkReceiver() {
        super.unregisterNetworkReceiver();
        LocalRegisterChangeManager.getInstance().removeRegisterListener(this);
    }

    /**
     * 过滤新加载的数据
     */
    protected List<ArticleBean> filterNewArticles(ShortVideoBean shortVideoBean) {
        if (shortVideoBean.getArticle_list() == null || shortVideoBean.getArticle_list().isEmpty()) {
            return null;
        }
        List<ArticleBean> articleList = shortVideoBean.getArticle_list();
        List<ArticleBean> newArticles = new ArrayList<>();
        if (articleList != null && articleList.size() != 0) {
            for (int i = 0; i < articleList.size(); i++) {
                ArticleBean articleBean = articleList.get(i);
                // 新闻列表中已经包含
                if (historyQueue.hasElement(articleBean)) {
                    continue;
                }
                // 刷新的预处理图片
                CacheFactory.getInstance().preloadImage(getActivity(), NewsUtils.getLiveVideoCover(articleBean));
                newArticles.add(articleBean);
            }
            for (int i = 0; i < newArticles.size(); i++) {
                historyQueue.offer(newArticles.get(i));
            }
        }
        return newArticles;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_fashion_fragment_native_live;
    }

    @Override
    protected void initView() {
        super.initView();
        previewRecyclerView = rootView.findViewById(R.id.module_fashion_rv_live_preview);
        livePreviewText = rootView.findViewById(R.id.module_fashion_tv_live_preview);
        maskView = rootView.findViewById(R.id.module_fashion_view_live_mask);
        livePreviewText.setOnClickListener(this);
        maskView.setOnClickListener(this);
        // The top bar height is the status bar plus 44 dp. If the status bar is 72 px and
        // dp2px(44) and dp2px(183) give 132 and 549, then topbarHeight is 204 and panelHeight is
        // 753.
        int topbarHeight = UIUtils.getStatusBarHeight() + UIUtils.dp2px(44);
        panelHeight = topbarHeight + UIUtils.dp2px(183);
        // 动态布局
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) livePreviewText.getLayoutParams();
        // The entry text sits 19 dp below the top bar, and the preview list is padded 10 dp below
        // it, so both clear the status bar and the top bar.
        params.topMargin = topbarHeight + UIUtils.dp2px(19);
        previewRecyclerView.getLayoutParams().height = panelHeight;
        previewRecyclerView.setPadding(previewRecyclerView.getPaddingStart(), topbarHeight + UIUtils.dp2px(10), previewRecyclerView.getPaddingEnd(), previewRecyclerView.getPaddingBottom());
    }

    @Override
    public void onClick(View v) {
        // Both the entry text and the mask toggle the panel; rapid repeat taps are ignored so the
        // animation is not started twice.
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (v == livePreviewText) {
            toggleLivePreview();
        } else if (v == maskView) {
            toggleLivePreview();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        // Opens the tapped preview's URL. The position comes from the adapter's listener, which is
        // registered only when previewAdapter is created, so previewAdapter is non-null here.
        ArticleBean articleBean = previewAdapter.getData(position);
        String url = articleBean.getUrl();
        NewsUtils.itemClick(NativeLiveFragment.this, url);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        if (previewRecyclerView != null) {
            // Each refresh also scrolls the preview list back to its first item.
            previewRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onRegisterChange(String articleId, boolean reserved) {
        // Finds the first preview whose like/collect id matches articleId and updates its reserved
        // flag. If that item's flag already equals the new value, the loop moves on without
        // notifying. The adapter position adds getHeaderCount() because the data index does not
        // count header rows.
        if (previewAdapter != null) {
            for (int i = 0; i < previewAdapter.getDataSize(); i++) {
                ArticleBean item = previewAdapter.getData(i);
                String id = NewsUtils.getLikeAndCollectId(item);
                if (TextUtils.equals(id, articleId)) {
                    if (item.isReserved() != reserved) {
                        item.setReserved(reserved);
                        previewAdapter.notifyItemChanged(i + previewAdapter.getHeaderCount());
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Until the first non-empty preview result creates previewLayoutManager, there is nothing
        // to forward.
        if (previewRecyclerView == null || previewLayoutManager == null) {
            return;
        }
        int firstVisibleItemPosition = previewLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = previewLayoutManager.findLastVisibleItemPosition();
        // Passes the fragment's visibility to each preview holder from the first to the last
        // visible position, inclusive. The loop stops at the first position that has no attached
        // view.
        for (int i = firstVisibleItemPosition; i < lastVisibleItemPosition + 1; i++) {
            View view = previewLayoutManager.findViewByPosition(i);
            if (view == null) {
                break;
            }
            RecyclerView.ViewHolder holder = previewRecyclerView.getChildViewHolder(view);
            if (holder instanceof BaseRecyclerViewHolder) {
                ((BaseRecyclerViewHolder) holder).setUserVisibleHint(isVisibleToUser);
            }
        }
    }

    @Override
    protected void loadMore() {
        // Any earlier load-more call still pending is cancelled, so only the newest page response
        // reaches setArticles.
        if (moreCall != null && !moreCall.isCanceled()) {
            moreCall.cancel();
            moreCall = null;
        }
        // The paging arguments are the last article's sort number and the current count. With 20
        // articles whose last sort number is 980, the call is exe(980, 20); with an empty list, it
        // is exe(0, 0).
        int size = articles.size();
        long sortNumber = 0;
        if (size > 0) {
            sortNumber = articles.get(size - 1).getSort_number();
        }
        moreCall = new NativeLiveListTask(new APIExpandCallBack<ShortVideoBean>() {
            @Override
            public void onSuccess(ShortVideoBean shortVideoBean) {
                moreCall = null;
                // Appends only the articles that filterNewArticles did not find in historyQueue,
                // passing true for the append flag, with has_more taken from this page.
                setArticles(filterNewArticles(shortVideoBean), true, shortVideoBean.isHas_more());
            }
        }).setTag(this)
                .exe(sortNumber, size);
    }
}
