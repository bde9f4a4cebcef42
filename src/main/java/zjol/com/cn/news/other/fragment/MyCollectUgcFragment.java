/*
 * Shows the user's collected posts in a two-column staggered list, loading pages through
 * MyCollectUgcListTask. onViewCreated starts the first load once, with a full-screen loading page;
 * pull-to-refresh reloads without it; load-more appends pages using a sort-number cursor. The
 * first successful response builds the adapter, header, footer and empty page, and later responses
 * only swap the data. Tapping an audited item opens it; tapping an unaudited one offers to cancel
 * the collection, and a confirmed cancel removes the item once the server reports success.
 */
package zjol.com.cn.news.other.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.com.jalvimex.biz.core.callbacks.OnCollectListener;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;
import cn.com.jalvimex.biz.core.utils.CollectUtils;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.LoadMoreListener;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.page.EmptyPageHolder;
import com.obribex.adapter.page.FooterLoadMoreV2;
import com.obribex.adapter.page.HeaderRefresh;
import com.obribex.adapter.page.LoadMore;
import com.core.network.callback.ApiCallback;
import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.list.bean.DataArticleList;
import zjol.com.cn.list.widget.StaggerSpaceItemDecoration;
import zjol.com.cn.news.R;
import zjol.com.cn.news.other.task.MyCollectUgcListTask;
import zjol.com.cn.topic.adapter.UGCDoubleColumnAdapter;

/**
 * 描述:我的收藏>帖子
 */
public class MyCollectUgcFragment extends DailyFragment implements
        OnItemClickListener, HeaderRefresh.OnRefreshListener, LoadMoreListener<DataArticleList> {

    /**
     * Found in onViewCreated; every list component, including the loading page, is attached to it.
     */
    private RecyclerView recyclerView;

    /**
     * Null until the first successful load; the methods that read it are reached only through
     * callbacks set up by that load.
     */
    private UGCDoubleColumnAdapter adapter;
    private HeaderRefresh headerRefresh;
    private FooterLoadMoreV2<DataArticleList> footerLoadMore;
    private StaggeredGridLayoutManager layoutManager;

    /**
     * Kept across view recreation so onCreateView can hand back the same tree and onViewCreated
     * runs its setup only once.
     */
    private View rootView;

    //栏目名
    private String channelName;

    //首次加载时显示的加载页
    private LoadViewHolder loadViewHolder;

    /**
     * 取消收藏
     */
    private void cancelCollect(final int position) {
        // The entry is looked up now and removed by identity when the server confirms, so later
        // list changes do not shift which item is removed.
        final ArticleBean articleBean = adapter.getData(position);
        CollectUtils.favorite(getActivity(), false, NewsUtils.getLikeAndCollectId(articleBean), 1, new OnCollectListener() {
            @Override
            public void onOperationFail() {
                // On failure the item stays in the list and only a toast is shown.
                ZBToast.showShortText(getContext(), "操作失败");
            }

            @Override
            public void onOperationSuccess() {
                // Removes the bean captured before the request, then redraws the whole list
                // because the positions after it shift.
                adapter.getData().remove(articleBean);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Stores the channel name argument that onViewCreated copies into channelName.
     */
    public static MyCollectUgcFragment newInstance() {
        MyCollectUgcFragment fragment = new MyCollectUgcFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channel_name", "收藏;帖子");
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the sort number of the last loaded item as the start cursor for the next page; it
     * needs at least one item in the adapter.
     */
    private long getLastSortNumber() {
        return adapter.getData().get(adapter.getDataSize() - 1).getSort_number();
    }

    /**
     * Runs when the dialog's confirm button is pressed; the view argument is not used.
     */
    private void onCancelConfirmed(int pos, View view) {
        cancelCollect(pos);
    }

    /**
     * 加载数据
     *
     * @param isRefresh true-首次加载、显示加载页;false-下拉刷新、不显示加载页
     */
    private void requestData(final boolean isRefresh) {
        // Any earlier loading page is finished and dropped so a new request does not stay bound to
        // a stale holder.
        if (loadViewHolder != null) {
            loadViewHolder.finishLoad();
            loadViewHolder = null;
        }
        MyCollectUgcListTask myCollectAudioListTask = new MyCollectUgcListTask(new APIExpandCallBack<DataArticleList>() {
            @Override
            public void onSuccess(DataArticleList data) {
                // Builds the list on the first success and otherwise replaces its data; the
                // loading page reference is cleared afterwards.
                setListData(data);
                loadViewHolder = null;
            }

            @Override
            public void onAfter() {
                // Only a pull refresh (isRefresh false) has a spinning header to stop, and this
                // runs after either success or error.
                if (!isRefresh && headerRefresh != null) {
                    headerRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onError(String errorMsg, int errorType) {
                // On the first load the default error handling is skipped; pull refreshes fall
                // back to the callback's default.
                if (!isRefresh) {
                    super.onError(errorMsg, errorType);
                }
            }
        });
        myCollectAudioListTask.setTag(this);
        // Only the first load swaps the list for a loading page; on pull refresh loadViewHolder is
        // null here, so the task is bound to null.
        if (isRefresh) {
            loadViewHolder = replaceLoad(recyclerView);
        }
        myCollectAudioListTask.bindLoadViewHolder(loadViewHolder).exe();
    }

    private void updateLoadMoreState(DataArticleList dataArticleList) {
        // State 0 when the response reports more pages, 2 when it does not or the response is
        // null.
        footerLoadMore.setState(dataArticleList != null && dataArticleList.isHas_more() ? 0 : 2);
    }

    /**
     * 内容失效弹窗
     */
    private void showInvalidDialog(final int pos) {
        // The right-hand button cancels the collection for pos; the left-hand button has no
        // listener set here.
        ZBDialog zbDialog = new ZBDialog(getActivity());
        zbDialog.applyBuilder(new ZBDialog.Builder()
                .setMessage("内容已失效,是否取消收藏？")
                .setRightText("是")
                .setLeftText("否")
                .setRightTextColor(ContextCompat.getColor(getActivity(), R.color.color_d12324))
                .setRightListener((view) -> {
                    MyCollectUgcFragment.this.onCancelConfirmed(pos, view);
                }));
        zbDialog.show();
    }

    /**
     * 设置列表数据
     */
    private void setListData(DataArticleList data) {
        // The first response sets up the two-column grid with 13 spacing, the adapter, header
        // refresh, load-more footer and empty page, and registers this fragment for item clicks.
        if (adapter == null) {
            layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new StaggerSpaceItemDecoration(13));
            adapter = new UGCDoubleColumnAdapter(data.getCollection_list());
            recyclerView.setAdapter(adapter);

            headerRefresh = new HeaderRefresh(recyclerView, this);
            adapter.setHeaderRefresh(headerRefresh.getItemView());

            footerLoadMore = new FooterLoadMoreV2<>(recyclerView, this);
            adapter.setFooterLoadMore(footerLoadMore.itemView);

            updateLoadMoreState(data);

            EmptyPageHolder emptyView = new EmptyPageHolder(recyclerView, EmptyPageHolder.ArgsBuilder.create()
                    .setIconRes(R.mipmap.module_core_ic_empty_content)
                    .setContentText("暂无内容"));
            adapter.setEmptyView(emptyView.itemView);
            adapter.setOnItemClickListener(this);
        } else {
            // Later responses, such as a pull refresh, replace the whole data set instead of
            // appending.
            updateLoadMoreState(data);
            adapter.setData(data.getCollection_list());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载更多内容
     */
    @Override
    public void onLoadMoreSuccess(DataArticleList data, LoadMore footerLoadMore) {
        // The footer state is set even when data is null, which ends paging; an empty page is not
        // appended.
        updateLoadMoreState(data);
        if (data != null && !data.getCollection_list().isEmpty()) {
            adapter.addData(data.getCollection_list(), true);
        }
    }

    @Override
    public void notifyRefresh() {
        // Scrolls to the top and starts the header refresh, but only once the list has been built.
        super.notifyRefresh();
        if (recyclerView != null && headerRefresh != null) {
            recyclerView.scrollToPosition(0);
            headerRefresh.startRefresh();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // On recreation the cached view is detached from its old parent before it is returned,
        // since a view can have only one parent.
        if (rootView != null) {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(rootView);
            }
            return rootView;
        }
        return inflater.inflate(R.layout.module_news_fragment_my_collect_ugc, container, false);
    }

    @Override
    public void onItemClick(View view, int pos) {
        // Rapid repeat taps are ignored.
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (adapter.getData(pos) == null) {
            return;
        }
        ArticleBean articleBean = adapter.getData(pos);
        if (articleBean != null && articleBean.isAudited()) {
            // Short videos open through a URL that keeps the item's URL and swaps only its path
            // for the single-video route.
            if (articleBean.getDoc_type() == DocType.SHORT_VIDEO) {
                String url = Uri.parse(articleBean.getUrl())
                        .buildUpon()
                        .path(getString(R.string.router_path_play_single_video))
                        .build()
                        .toString();
                Nav.with(getActivity()).to(url);
            } else {
                NewsUtils.itemClick(this, articleBean);
            }
        } else {
            // Unaudited items are treated as invalid and offer to cancel the collection.
            showInvalidDialog(pos);
        }
        //数据分析
        String buildStr = new Analytics.AnalyticsExtBuilder()
                .setArticlePosition(pos + 1)
                .setExposureIds(articleBean.getId())
                .toJsonString();
        // The click is reported for every tapped non-null item, valid or not, with a one-based
        // position: pos 0 is sent as 1.
        Analytics.createWithPageTypeAndEnd("200007", "收藏列表页", false)
                .setEventName("收藏帖子列表点击")
                .setObjectID(articleBean.getId()) //文章id
                .setManuscriptId(articleBean.getMlf_id())//稿件id
                .setObjectName(articleBean.getList_title())
                .setUrl(articleBean.getUrl())
                .setChannelId(articleBean.getChannel_id())//栏目
                .setChannelName(articleBean.getChannel_name())//栏目
                .setObjectTypeName("C01")
                .setAccountNickName(articleBean.getAccount_nick_name())
                .setAccountId(articleBean.getAccount_id())
                .setExtraJson(buildStr)
                .build().reset();
    }

    @Override
    public void onLoadMore(ApiCallback<DataArticleList> baseResponseCallBack) {
        // Each page request starts from the last loaded item's sort number, so paging follows the
        // server's ordering rather than a page index.
        new MyCollectUgcListTask(baseResponseCallBack).setTag(this).exe(getLastSortNumber());
    }

    @Override
    public void onRefresh() {
        // Pull refresh reloads the first page without a loading page.
        requestData(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup runs only for the first view; a recreated view reuses the existing list and data.
        if (rootView == null) {
            rootView = view;
            //获取传递过来的栏目名、并记录
            if (getArguments() != null) {
                channelName = getArguments().getString("channel_name");
            }
            recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
            requestData(true);
        }
    }
}
