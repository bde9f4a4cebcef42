/*
 * Shows the community feed in a RecyclerView and loads it only once the page first becomes
 * visible. The first request reads only the cache. Its result builds the adapter and the header
 * refresh, then notifyRefresh starts the header refresh, which was built with this fragment as its
 * listener and reports back through onRefresh, whose network request resets the adapter's data.
 * apiCall holds the request in flight and keeps a second one from starting. adapter and
 * headerRefresh stay null until the first result arrives, so refresh calls before that do nothing.
 */
package zjol.com.cn.fashion.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.utils.NewsUtils;

import com.core.network.api.ApiCall;
import com.core.network.cache.CachePolicy;
import com.core.network.callback.ApiCacheResultCallback;
import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.page.EmptyPageHolder;
import com.obribex.adapter.page.HeaderRefresh;
import com.selrovel.core.model.TabBean;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.fashion.R;
import zjol.com.cn.fashion.adapter.CommunityRecommendAdapter;
import zjol.com.cn.fashion.bean.CommunityListDataBean;
import zjol.com.cn.fashion.databinding.ModuleFashionFragmentCommunityRecommendBinding;
import zjol.com.cn.fashion.task.CommunityListTask;
import zjol.com.cn.list.fragment.AbsAutoPlayVideoFragment;
import zjol.com.cn.list.listeners.CommunityFragmentInterface;
import zjol.com.cn.list.listeners.RefreshCallOwner;

/**
 * 潮客 “嘉友圈”: the community feed, first from the cache, then refreshed by pulling down, with
 * more pages loaded by the adapter.
 */
public class CommunityRecommendFragment extends AbsAutoPlayVideoFragment implements HeaderRefresh.OnRefreshListener,
        RefreshCallOwner, OnItemClickListener, CommunityFragmentInterface {

    private ModuleFashionFragmentCommunityRecommendBinding binding;
    private CommunityRecommendAdapter adapter;
    private HeaderRefresh headerRefresh;
    private ApiCall apiCall;
    /**
     * Set once the first request for the current view has started, so later visibility changes
     * don't repeat it.
     */
    private boolean loaded;
    /**
     * Counts pull-down refreshes and is passed with every request.
     */
    private int refreshTimes;

    public static CommunityRecommendFragment newInstance(TabBean tabBean) {
        CommunityRecommendFragment fragment = new CommunityRecommendFragment();
        Bundle bundle = new Bundle();
        // The tab name is prefixed, so a tab named 嘉友圈 gives 潮客;嘉友圈.
        bundle.putString("channel_name", "潮客;" + tabBean.getName());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ModuleFashionFragmentCommunityRecommendBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recommendList.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new view means the old adapter and header belong to the previous RecyclerView, so both
        // are dropped and the load flag is reset. setupAdapter rebuilds them on the next result.
        loaded = false;
        adapter = null;
        headerRefresh = null;
        // Loads now only if the page is already visible; otherwise setUserVisibleHint starts the
        // load once it becomes visible.
        if (getUserVisibleHint()) {
            loaded = true;
            requestData(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView, while binding is still null; onViewCreated then
        // does the load instead.
        if (isVisibleToUser && !loaded && binding != null) {
            loaded = true;
            requestData(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            // Stops a pending next-page load so its result doesn't land after the view is gone.
            adapter.cancelLoadMore();
        }
    }

    @Override
    public ApiCall getRefreshCall() {
        return apiCall;
    }

    @Override
    public void notifyRefresh() {
        // Does nothing until the first result has built the header.
        if (binding != null && headerRefresh != null) {
            binding.recommendList.scrollToPosition(0);
            headerRefresh.startRefresh();
        }
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            // A pull-down replaces the whole list, so any next-page load in flight is dropped
            // first.
            adapter.cancelLoadMore();
        }
        refreshTimes++;
        requestData(false);
    }

    /**
     * The first request reads the cache only; refreshes go to the network.
     */
    private void requestData(boolean isCache) {
        // Only one request runs at a time. While one is running, a new one is refused and the
        // refresh spinner is stopped, so a pull-down during a load doesn't spin forever.
        if (apiCall != null && apiCall.isExecuted()) {
            if (headerRefresh != null) {
                headerRefresh.setRefreshing(false);
            }
            return;
        }
        CommunityListTask task = new CommunityListTask(new ApiCacheResultCallback<CommunityListDataBean>() {
            @Override
            public void onResult(CommunityListDataBean data, boolean fromCache) {
                // Cleared before notifyRefresh so that a refresh it starts passes the guard in
                // requestData.
                apiCall = null;
                setupAdapter(data);
                // A cache result is shown at once and then replaced by a network refresh.
                if (fromCache) notifyRefresh();
            }

            @Override
            public void onAfter() {
                // Only network requests run under the header's spinner; the cache request used the
                // load holder instead.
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
        task.setTag(this);
        // Only the first, cached load shows the load holder from replaceLoad; refreshes rely on
        // the header.
        task.bindLoadViewHolder(isCache ? replaceLoad(binding.recommendList) : null);
        task.addHeader(CachePolicy.getHeaderKey(), isCache ? "cache_only" : "no_cache");
        // The returned call is kept so that the guard above and getRefreshCall can see it.
        apiCall = task.exe(null, 0, refreshTimes);
    }

    private void setupAdapter(CommunityListDataBean data) {
        if (adapter == null) {
            // On the first result this builds the adapter with the header refresh item, an empty
            // page reading 暂无内容 and the click listener; later results only reset its data.
            adapter = new CommunityRecommendAdapter(data, binding.recommendList, 1);
            binding.recommendList.setAdapter(adapter);
            headerRefresh = new HeaderRefresh(binding.recommendList, this);
            adapter.setHeaderRefresh(headerRefresh.getItemView());
            adapter.setEmptyView(new EmptyPageHolder(binding.recommendList, EmptyPageHolder.ArgsBuilder.create()
                    .setIconRes(R.mipmap.module_core_ic_empty_content).setContentText("暂无内容")).itemView);
            adapter.setOnItemClickListener(this);
        } else {
            adapter.reset(data, 1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Skips rapid repeat taps and any position at or past the data size, so getData is asked
        // only for data rows.
        if (ClickTracker.isFastClick() || adapter == null || position >= adapter.getDataSize()) {
            return;
        }
        Object item = adapter.getData(position);
        // Only articles open; other items are ignored.
        if (item instanceof ArticleBean) {
            NewsUtils.itemClick(this, (ArticleBean) item);
        }
    }

    @Override
    protected RecyclerView getRecyclerView() {
        // Null before onCreateView.
        return binding == null ? null : binding.recommendList;
    }

    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        return adapter;
    }
}
