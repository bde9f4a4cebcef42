/*
 * Shows a paged native live feed. onViewCreated sets up the list and pull-to-refresh, then
 * loadData fetches the first page through NativeLiveTask. bindData creates the adapter on the
 * first result and replaces its data on later refreshes. The load-more footer calls onLoadMore,
 * which asks for entries after the last sort number, and onLoadMoreSuccess appends them. The
 * shared LiveListPlayerManager player is destroyed before each load, when its container leaves the
 * window, and when the fragment becomes hidden. The refreshing flag is flipped by reload, sent
 * negated with every request, and decides whether the first entry is marked.
 */
package com.selrovel.zjxw.detail.ui.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;

import com.obribex.adapter.LoadMoreListener;
import com.obribex.adapter.page.EmptyPageHolder;
import com.obribex.adapter.page.FooterLoadMoreV2;
import com.obribex.adapter.page.HeaderRefresh;
import com.obribex.adapter.page.LoadMore;
import com.core.network.api.ApiCall;
import com.core.network.callback.ApiCallback;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.request.bean.NativeLiveBean;
import com.selrovel.zjxw.detail.request.task.NativeLiveTask;
import com.selrovel.zjxw.detail.ui.video.adapter.VideoLiveAdapter;

import zjol.com.cn.player.manager.normal.LiveListPlayerManager;

public class VideoLiveFragment extends DailyFragment implements HeaderRefresh.OnRefreshListener, LoadMoreListener<NativeLiveBean> {

    private ArticleBean article;
    private RecyclerView recyclerView;
    private HeaderRefresh headerRefresh;
    private FooterLoadMoreV2<NativeLiveBean> footerLoadMore;
    private VideoLiveAdapter adapter;
    private ApiCall apiCall;
    /**
     * It starts as true, so requests send false. After one reload it is false, requests send true,
     * and bindData no longer marks the first entry.
     */
    private boolean refreshing = true;

    /**
     * A null response counts as the end of the feed.
     */
    private boolean hasNoMore(NativeLiveBean bean) {
        if (bean == null) {
            return true;
        }
        return !bean.isHas_more();
    }

    private void loadData(boolean focusRefresh) {
        // Any playing list video is torn down before the list is refetched and rebound.
        if(LiveListPlayerManager.getInstance().getVideoController()!=null){
            LiveListPlayerManager.getInstance().onDestroy();
        }
        apiCall = new NativeLiveTask(new APIExpandCallBack<NativeLiveBean>() {
            @Override
            public void onSuccess(NativeLiveBean data) {
                // Clearing apiCall keeps a later reload from cancelling a call that has already
                // finished.
                apiCall = null;
                bindData(data);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (headerRefresh != null && headerRefresh.isRefreshing()) {
                    headerRefresh.setRefreshing(false);
                }
            }
        }).setTag(this)
                .bindLoadViewHolder(focusRefresh ? null : replaceLoad(recyclerView))
                .exe(article.getId(), article.getLive_third_type(), article.getNative_live_info().getImage_live_id(), !refreshing);
    }

    private void initView() {
        recyclerView = findViewById(R.id.lv_notice);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Once the player's container is no longer attached to a window, for example after
                // its row scrolls away, the player is destroyed.
                if(LiveListPlayerManager.getInstance().getVideoController()!=null
                        &&LiveListPlayerManager.getInstance().getBuilder()!=null
                        &&LiveListPlayerManager.getInstance().getBuilder().getContainer()!=null
                        &&!LiveListPlayerManager.getInstance().getBuilder().getContainer().isAttachedToWindow()){
                    LiveListPlayerManager.getInstance().onDestroy();
                }
            }
        });
        headerRefresh = new HeaderRefresh(recyclerView);
        headerRefresh.setOnRefreshListener(this);
    }

    private void bindData(NativeLiveBean data) {

        // The first entry is flagged only while refreshing is true and the page has at least one
        // entry.
        if (refreshing && data != null && data.getList() != null && !data.getList().isEmpty()) {
            data.getList().get(0).setFirst(true);
        }


        if (adapter == null) {
            adapter = new VideoLiveAdapter(data, article);

            adapter.setHeaderRefresh(headerRefresh.getItemView());
            footerLoadMore = new FooterLoadMoreV2<>(recyclerView, this);
            adapter.setFooterLoadMore(footerLoadMore.itemView);
            // The footer state is 2 when there are no more pages and 0 otherwise.
            // onLoadMoreSuccess uses the same values.
            footerLoadMore.setState(hasNoMore(data) ? 2 : 0);
            adapter.setEmptyView(new EmptyPageHolder(recyclerView,
                    EmptyPageHolder.ArgsBuilder.create()
                            .setContentText("暂无内容")
                            .setIconRes(R.mipmap.module_core_ic_empty_content))
                    .itemView);
            recyclerView.setAdapter(adapter);
        } else {
            // A refresh replaces the data rather than appending. A missing list is passed as null.
            adapter.setData(data == null||data.getList()==null ? null : data.getList());
            footerLoadMore.setState(hasNoMore(data) ? 2 : 0);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Walks backward from the last data index to the first non-null entry and returns its sort
     * number. With size 3, index 2 null and index 1 present, it returns index 1's value. It
     * returns null when the data is empty or every entry is null.
     */
    private Long getLastSortNumber() {
        int dataSize = adapter.getDataSize();
        if (dataSize > 0) {
            int offset = 1;
            while (true) {
                NativeLiveBean.ListBean data = null;
                int itemCount = dataSize - offset++;
                if (itemCount >= 0) {
                    data = adapter.getData(itemCount);
                } else {
                    break;
                }
                if (data != null) {
                    return data.getSort_number();
                }
            }
        }
        return null;
    }

    public static VideoLiveFragment newInstance(ArticleBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        VideoLiveFragment fragment = new VideoLiveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLoadMoreSuccess(NativeLiveBean data, LoadMore loadMore) {
        apiCall = null;
        loadMore.setState(hasNoMore(data) ? 2 : 0);
        if (data != null && data.getList() != null && !data.getList().isEmpty()) {
            // The position of the last data row before appending, which is rebound after the add.
            // With 1 header, 5 entries and 1 footer, this is 7 - 1 - 1 = 5.
            int positionBeforeAdd = adapter.getItemCount() - adapter.getFooterCount() - 1;
            adapter.addData(data.getList(), true);
            adapter.notifyItemChanged(positionBeforeAdd);
        }
    }

    public void reload() {

        // Reload flips the flag, cancels any pending call, resets the spinner and scrolls to the
        // top. It then restarts through the header refresh if one exists, and loads directly
        // otherwise.
        refreshing = !refreshing;
        if (apiCall != null) {
            apiCall.cancel();
            apiCall = null;
        }
        if (headerRefresh != null && headerRefresh.isRefreshing()) {
            headerRefresh.setRefreshing(false);
        }
        recyclerView.scrollToPosition(0);
        if (headerRefresh != null) {
            headerRefresh.startRefresh();
        } else {
            loadData(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            article = (ArticleBean) getArguments().getSerializable("data");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_detail_fragment_video_live, container, false);
    }

    @Override
    public void onLoadMore(ApiCallback<NativeLiveBean> callback) {
        // The call is kept in apiCall so reload can cancel it. The last sort number tells the
        // request where to continue.
        apiCall = new NativeLiveTask(callback)
                .setTag(this)
                .exe(article.getId(),article.getLive_third_type(), article.getNative_live_info().getImage_live_id(), !refreshing, getLastSortNumber());
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh binds no load holder.
        loadData(true);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before loadData, which reads recyclerView and headerRefresh.
        initView();
        loadData(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page is hidden, the shared list player is destroyed so it does not keep playing
        // offscreen.
        if (!isVisibleToUser) {//如果隐藏销毁Controller
           if(LiveListPlayerManager.getInstance().getVideoController()!=null){
               LiveListPlayerManager.getInstance().onDestroy();
           }
        }
    }
}
