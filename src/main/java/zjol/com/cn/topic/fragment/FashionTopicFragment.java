/*
 * Shows a list of fashion topics in a RecyclerView, loading it first from cache and then from the
 * network. The first visible, created view runs requestData(true); a cached result builds the
 * adapter and calls notifyRefresh, which starts the header refresh whose listener, onRefresh,
 * issues requestData(false). apiCall is the shared guard: set when a task starts, cleared in the
 * callbacks, and read by isLoading to drop overlapping requests. The inflated view is cached and
 * returned again on view recreation.
 */
package zjol.com.cn.topic.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.TopicElementsBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;
import cn.com.jalvimex.biz.core.utils.ExposureAnalysticHelper;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.ListSpaceDivider;
import com.obribex.adapter.page.EmptyPageHolder;
import com.obribex.adapter.page.HeaderRefresh;
import com.core.network.api.ApiCall;
import com.core.network.cache.CachePolicy;
import com.core.network.callback.ApiCacheResultCallback;
import com.selrovel.core.model.TabBean;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.list.listeners.RefreshCallOwner;
import zjol.com.cn.topic.R;
import zjol.com.cn.topic.adapter.FashionTopicAdapter;
import zjol.com.cn.topic.bean.UGCTopicListBean;
import zjol.com.cn.topic.task.UGCTopicListTask;

/**
 * 时尚话题的fragment
 */

public class FashionTopicFragment extends DailyFragment implements HeaderRefresh.OnRefreshListener, RefreshCallOwner, OnItemClickListener {
    /**
     * Returned again by onCreateView after the first creation, so the recyclerView found in
     * initView stays valid.
     */
    private View cachedView;
    private boolean loaded;

    private RecyclerView recyclerView;
    private FashionTopicAdapter adapter;
    private HeaderRefresh headerRefresh;
    private ApiCall apiCall;
    private ExposureAnalysticHelper exposureHelper;

    public static FashionTopicFragment newInstance(TabBean tabBean) {
        return new FashionTopicFragment();
    }

    /**
     * True only while a call is stored and has executed; the callbacks null apiCall on result and
     * in onAfter.
     */
    public boolean isLoading() {
        return null != apiCall && apiCall.isExecuted();
    }

    /**
     * The helper is created and bound to the list once, on first call; later calls only run
     * doAnalytics again.
     */
    public void reportExposure() {
        if (exposureHelper == null) {
            exposureHelper = new ExposureAnalysticHelper();
            exposureHelper.setRecyclerView(recyclerView);
            exposureHelper.collectAnalytics();
        }
        exposureHelper.doAnalytics();
    }

    @Override
    public ApiCall getRefreshCall() {
        return apiCall;
    }

    @Override
    public void notifyRefresh() {
        // Does nothing before the first result, since headerRefresh is only created in
        // setupAdapter.
        if (recyclerView != null && headerRefresh != null) {
            recyclerView.scrollToPosition(0);
            headerRefresh.startRefresh();
        }
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (cachedView != null) {
            // A view can have only one parent, so the cached view is detached from its old
            // container before being returned.
            ViewParent parent = cachedView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(cachedView);
            }
            return cachedView;
        }

        return inflater.inflate(R.layout.module_topic_fragment_fashion_topic, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (cachedView == null) {
            cachedView = view;

            initView();

            if (getUserVisibleHint() && !loaded) {
                loaded = true;
                requestData(true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            adapter.cancelLoadMore();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Requires cachedView so a hint delivered before the view exists leaves the load to
        // onViewCreated instead of touching a null recyclerView.
        if (isVisibleToUser && !loaded && cachedView != null) {
            loaded = true;
            requestData(true);
        }
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            adapter.cancelLoadMore();
        }
        requestData(false);
    }

    /**
     * 请求数据 [isCache]是否是缓存
     */
    private void requestData(boolean isCache) {
        // A request already in flight wins: the spinner is stopped and the new request dropped.
        if (isLoading()) {
            if (headerRefresh != null) {
                headerRefresh.setRefreshing(false);
            }
            return;
        }

        UGCTopicListTask task = new UGCTopicListTask(new ApiCacheResultCallback<UGCTopicListBean>() {
            @Override
            public void onResult(UGCTopicListBean data, boolean isCache) {
                // apiCall is cleared before notifyRefresh so the follow-up network request is not
                // seen as loading; setupAdapter runs first so headerRefresh exists by then.
                apiCall = null;
                setupAdapter(data);
                if (isCache) notifyRefresh();
            }

            @Override
            public void onAfter() {
                // isCache here is requestData's argument, not the callback's, so only network
                // requests stop the refresh spinner.
                if (!isCache && headerRefresh != null) {
                    headerRefresh.setRefreshing(false);
                }
                apiCall = null;
            }

            @Override
            public void onError(String msg, int code) {
                ZBToast.showShortText(getActivity(), msg);
            }
        });
        task.setTag(FashionTopicFragment.this);
        // Only the cache request gets a load view holder, from replaceLoad on the list; network
        // refreshes use the header spinner instead.
        task.bindLoadViewHolder(isCache ? this.replaceLoad(recyclerView) : null);
        if (isCache) {
            // The cache policy header value selects whether the task reads only the cache or skips
            // it.
            task.addHeader(CachePolicy.getHeaderKey(), "cache_only");
        } else {
            task.addHeader(CachePolicy.getHeaderKey(), "no_cache");
        }
        apiCall = task.exe();
    }

    private void setupAdapter(UGCTopicListBean data) {
        // The listener removes itself first so it runs once per result, and reports exposure only
        // if the list already has children.
        recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                if (recyclerView.getChildCount() > 0) {
                    reportExposure();
                }
                return true;
            }
        });

        // The first result builds the list once: layout manager, divider, adapter, header refresh
        // wired to this fragment, empty page and click listener; later results only replace the
        // data.
        if (adapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.addItemDecoration(new ListSpaceDivider(0.5, R.color.color_ececec, 15.0F, 15.0F, true, false, true));
            adapter = new FashionTopicAdapter(data, recyclerView);
            recyclerView.setAdapter(adapter);

            headerRefresh = new HeaderRefresh(recyclerView, this);
            adapter.setHeaderRefresh(headerRefresh.getItemView());
            adapter.setEmptyView(new EmptyPageHolder(recyclerView, EmptyPageHolder.ArgsBuilder.create().setIconRes(R.mipmap.module_core_ic_empty_content).setContentText("暂无内容")).itemView);
            adapter.setOnItemClickListener(this);
        } else {
            adapter.reset(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ClickTracker.isFastClick()) return;
        // Positions at or past the data size, or a null adapter or data, are ignored.
        if (adapter == null || adapter.getData() == null || position >= adapter.getDataSize())
            return;

        TopicElementsBean item = adapter.getData(position);
        // Items without a URL neither navigate nor send the click event.
        if (!TextUtils.isEmpty(item.getUrl())) {
            Nav.with(getActivity()).to(item.getUrl());
            Analytics.createWithPageTypeAndEnd("200007", "话题页", false)
                    .setEventName("话题列表点击").setObjectName(item.getName()).setObjectID(item.getId())
                    .build().sendEvent();
        }
    }
}
