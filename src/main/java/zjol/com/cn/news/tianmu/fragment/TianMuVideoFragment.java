/*
 * Shows a two-column staggered grid of short videos fetched by a list task, for the tab passed in
 * the arguments. The first load runs once, when the view exists and the fragment is visible;
 * pull-to-refresh and notifyRefresh reload with a no_cache header. The shared apiCall field marks
 * a request in flight: it is set when the task starts and cleared by its callbacks, and isLoading
 * uses it to block overlapping requests. Each time data is shown, a one-shot pre-draw listener
 * reports exposure analytics. Item clicks open a player with the whole list and send a click
 * event.
 */
package zjol.com.cn.news.tianmu.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.BigDataWrapper;
import cn.com.jalvimex.biz.core.model.ShortVideoBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.TianMuShortVideoListTask;
import cn.com.jalvimex.biz.core.utils.ExposureAnalysticHelper;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.page.EmptyPageHolder;
import com.obribex.adapter.page.HeaderRefresh;
import com.core.network.BaseTask;
import com.core.network.api.ApiCall;
import com.core.network.cache.CachePolicy;
import com.selrovel.core.model.TabBean;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.list.fragment.AbsSyncLocalStatusFragment;
import zjol.com.cn.list.listeners.RefreshCallOwner;
import zjol.com.cn.list.widget.StaggerSpaceItemDecoration;
import zjol.com.cn.news.R;
import zjol.com.cn.news.tianmu.adapter.TianMuVideoAdapter;

public class TianMuVideoFragment extends AbsSyncLocalStatusFragment implements OnItemClickListener, HeaderRefresh.OnRefreshListener, RefreshCallOwner {

    private View rootView;

    private RecyclerView recyclerView;

    private TianMuVideoAdapter adapter;

    private TabBean tabBean;

    private ApiCall apiCall;

    private ExposureAnalysticHelper exposureHelper;

    private HeaderRefresh headerRefresh;


    /**
     * The tab is stored under the "data" key, which initArgs reads back, so the two keys must stay
     * the same.
     */
    public static TianMuVideoFragment newInstance(TabBean tabBean) {
        TianMuVideoFragment tianMuHomeFragment = new TianMuVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", tabBean);
        tianMuHomeFragment.setArguments(bundle);
        return tianMuHomeFragment;
    }


    /**
     * Guards the first load so it runs once, whether onViewCreated or setUserVisibleHint is the
     * first to see both a ready view and a visible fragment.
     */
    private boolean dataRequested;

    /**
     * A true showLoad marks the first load: it binds a load view over the list and allows cached
     * data. A false one marks a pull refresh: it skips the load view, bypasses the cache, toasts
     * errors and stops the header spinner in onAfter.
     */
    private void loadVideos(boolean showLoad) {
        // With a request already in flight, the pull spinner is stopped so it does not hang, and
        // no second request starts.
        if (isLoading()) {
            if (headerRefresh != null) {
                headerRefresh.setRefreshing(false);
            }
            return;
        }
        // The load view holder is bound only when showLoad is true; refreshes pass null.
        BaseTask bindLoadBaseTask = new TianMuShortVideoListTask(new APIExpandCallBack<ShortVideoBean>() {
            @Override
            public void onSuccess(ShortVideoBean model) {
                // Clearing apiCall before the list updates makes isLoading report false while the
                // new data is shown.
                apiCall = null;
                showVideos(model);
            }

            @Override
            public void onAfter() {
                if(!showLoad && headerRefresh!=null) {
                    headerRefresh.setRefreshing(false);
                }
                apiCall = null;
            }

            @Override
            public void onError(String msg, int code) {
                if(!showLoad){
                    ZBToast.showShortText(getActivity(),msg);
                }
            }
        }).setTag(this).bindLoadViewHolder((showLoad)?replaceLoad(recyclerView):null);
        if(!showLoad) {
            bindLoadBaseTask.addHeader(CachePolicy.getHeaderKey(), "no_cache");
        }
        // Keeping the call lets isLoading and getRefreshCall see the running request.
        apiCall = bindLoadBaseTask.exe();

    }

    private void showVideos(ShortVideoBean model) {
        // The listener is registered before the data changes, so it fires on the next draw after
        // the new items are laid out.
        recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing itself keeps exposure to one report per data set instead of one per
                // frame.
                recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                // An empty result has no children, so nothing is reported.
                if (recyclerView.getChildCount() > 0) {
                    reportExposure();
                }
                return true;
            }
        });
        // On the first data the layout manager, spacing decoration, header, empty view and click
        // listener are built once. Later data only resets the adapter, so decorations do not
        // stack.
        if (adapter == null) {
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new StaggerSpaceItemDecoration(13));
            adapter = new TianMuVideoAdapter(model, recyclerView);
            headerRefresh = new HeaderRefresh(recyclerView, this);
            adapter.setHeaderRefresh(headerRefresh.getItemView());
            adapter.setEmptyView(new EmptyPageHolder(recyclerView, EmptyPageHolder.ArgsBuilder.create().setIconRes(R.mipmap.module_core_ic_empty_content).setContentText("暂无内容")).itemView);
            adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.resetData(model);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    private void initArgs() {
        Bundle args = getArguments();
        if (args != null) {
            tabBean = (TabBean) args.getSerializable("data");
        }
    }

    private void initView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler);
        // For tabs where isDefaultable is true, the top padding becomes 15dp and the other sides
        // keep their padding.
        if(tabBean.isDefaultable()){
            recyclerView.setPadding(recyclerView.getPaddingStart(),UIUtils.dp2px(15.0F),recyclerView.getPaddingEnd(),recyclerView.getPaddingBottom());
        }
    }

    /**
     * This is true only while a call is held and executed. The callbacks set apiCall back to null,
     * which ends the loading state.
     */
    public boolean isLoading() {
        return apiCall != null && apiCall.isExecuted();
    }

    /**
     * The helper is created lazily and reused, but it is set up again on each call with the
     * current list and tab channel. Data is collected before the event is sent.
     */
    public void reportExposure() {
        if (exposureHelper == null) {
            exposureHelper = new ExposureAnalysticHelper();
        }
        exposureHelper.setRecyclerView(recyclerView);
        exposureHelper.setPageType("首页");
        exposureHelper.setChannelId(tabBean.getNav_parameter());
        exposureHelper.setChannelName(tabBean.getName());
        exposureHelper.collectAnalytics();//收集数据
        exposureHelper.doAnalytics();//打点
    }

    @Override
    public ApiCall getRefreshCall() {
        return apiCall;
    }


    @Override
    public void notifyRefresh() {
        super.notifyRefresh();
        if (recyclerView != null) {
            if (headerRefresh != null && !isLoading()) {
                recyclerView.scrollToPosition(0);
                headerRefresh.startRefresh();
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A kept view is detached from its old parent before reuse, because Android rejects adding
        // a view that already has a parent. onViewCreated then skips setup since rootView is set.
        if (rootView != null) {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
            return rootView;
        }
        return inflater.inflate(R.layout.module_news_fragment_tianmu, container, false);
    }

    @Override
    public void onDestroy() {
        // Pending paging is cancelled before the fragment is torn down.
        if (adapter != null) adapter.cancelLoadMore();
        super.onDestroy();
    }


    @Override
    public void onItemClick(View view, int position) {
        // Rapid repeat taps are ignored.
        if (ClickTracker.isFastClick()) return;
        ArticleBean articleBean = adapter.getData(position);
        if(!TextUtils.isEmpty(articleBean.getUrl())){
            Bundle bundle = new Bundle();
            bundle.putInt("position",position);
            bundle.putString("channel_name",UIUtils.getStringById(R.string.module_biz_chao_mei_hao)+";视频");
            // The full list goes through putBinder rather than being serialized. With the clicked
            // position, this lets the player start at that item.
            BigDataWrapper bigDataWrapper =  new BigDataWrapper<>(adapter.getData());
            bundle.putBinder("data",bigDataWrapper);
            Nav.with(getActivity()).setExtras(bundle).to(UIUtils.getStringById(R.string.router_path_short_video_tianmu_play_activity));
        }
        //上报位置
        String exposureIds = new Analytics.AnalyticsExtBuilder()
                .setDataSource("TM")
                .setArticlePosition(position+1)
                .setExposureIds(articleBean.getId())
                .toJsonString();
        // The event is sent for every tap that is not debounced, even when the URL is empty and no
        // navigation happens. The position is one-based, so a tap on index 0 is reported as 1.
        Analytics.createWithPageTypeAndEnd("200007", "首页", false)
                .setLoc("新闻列表点击")
                .setNavDown(articleBean.getMlf_id())
                .setStyle(articleBean.getId())
                .setNavUp(articleBean.getList_title())
                .setId(articleBean.getUrl())
                .setDataSource(articleBean.getChannel_id())
                .setDate(articleBean.getChannel_name())
                .setOpId("C01")
                .setCircleId(articleBean.getAccount_nick_name())
                .setExposureIds(exposureIds)
                .setBoardId(articleBean.getAccount_id())
                .build().sendEvent();
    }

    @Override
    public void onRefresh() {
        // Paging is cancelled first so a load-more request does not race the reload.
        if(adapter!=null) {
            adapter.cancelLoadMore();
        }
        if(isLoading()) {
            if (headerRefresh != null) {
                headerRefresh.setRefreshing(false);
            }
        }else{
            loadVideos(false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView is null only the first time the view is created, so setup and the first-load
        // check run once.
        if (rootView == null) {
            rootView = view;
            initArgs();
            initView();
            // This covers a fragment that is already visible when created; setUserVisibleHint
            // covers one shown later.
            if (getUserVisibleHint() && !dataRequested) {
                dataRequested = true;
                loadVideos(true);
            }
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Requiring rootView makes sure initView has set up the list before loading.
        if (isVisibleToUser && !dataRequested && rootView != null) {
            dataRequested = true;
            loadVideos(true);
        }
    }

    /**
     * Returns null until the first data creates the adapter.
     */
    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        return adapter;
    }

}
