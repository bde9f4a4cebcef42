/*
 * Lists the user's collected short videos in a two-column staggered grid, with pull-to-refresh and
 * an empty page. Tapping an audited video opens a collect-play screen with the audited items;
 * tapping an unaudited one offers to remove it. The first onViewCreated stores rootView, reads
 * channel_name from the arguments set by newInstance and calls loadData(true). showVideoList
 * builds the adapter once from the MyCollectFashionListTask result and afterwards only resets its
 * data. getRecyclerAdapter and getRecyclerView hand the adapter and list to the
 * AbsSyncLocalStatusFragment base.
 */
package zjol.com.cn.news.other.fragment;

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
import cn.com.jalvimex.biz.core.model.BigDataWrapper;
import cn.com.jalvimex.biz.core.model.ShortVideoBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.utils.CollectUtils;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.page.EmptyPageHolder;
import com.obribex.adapter.page.HeaderRefresh;
import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.list.fragment.AbsSyncLocalStatusFragment;
import zjol.com.cn.list.widget.StaggerSpaceItemDecoration;
import zjol.com.cn.news.R;
import zjol.com.cn.news.other.adapter.MyCollectFashionListAdapter;
import zjol.com.cn.news.other.task.MyCollectFashionListTask;

/**
 * 我的收藏之小视频
 */
public class MyCollectFashionFragment extends AbsSyncLocalStatusFragment implements OnItemClickListener, HeaderRefresh.OnRefreshListener{

    private RecyclerView recyclerView;
    private MyCollectFashionListAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    private HeaderRefresh headerRefresh;

    private LoadViewHolder loadViewHolder;
    /**
     * Null when the fragment has no arguments; it is only passed on unchanged in the play-screen
     * extras.
     */
    private String channelName;

    private void showVideoList(ShortVideoBean data) {
        if (adapter == null) {
            layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // Added inside the first-adapter branch, so the spacing decoration is attached once,
            // together with the adapter.
            recyclerView.addItemDecoration(new StaggerSpaceItemDecoration(13));
            adapter = new MyCollectFashionListAdapter(data, recyclerView);
            {
                recyclerView.setAdapter(adapter);
                headerRefresh = new HeaderRefresh(recyclerView, this);
                adapter.setHeaderRefresh(headerRefresh.getItemView());
                adapter.setEmptyView(new EmptyPageHolder(recyclerView, EmptyPageHolder.ArgsBuilder.create().setIconRes(R.mipmap.module_core_ic_empty_content).setContentText("暂无内容")).itemView);
                adapter.setOnItemClickListener(this);
            }
        } else {
            adapter.resetData(data);
            adapter.notifyDataSetChanged();
        }
    }

    private void cancelCollect(int position){
        ArticleBean collect = adapter.getData(position);
        // The collect category comes from the bean through NewsUtils.getCollectCategory. The bean
        // is removed by reference and the grid redrawn only after the server reports success; on
        // failure a toast appears instead.
        CollectUtils.favorite(getActivity(),false, NewsUtils.getLikeAndCollectId(collect), NewsUtils.getCollectCategory(collect), new OnCollectListener() {
                @Override
                public void onOperationFail() {
                    ZBToast.showShortText(getContext(), "操作失败");
                }

                @Override
                public void onOperationSuccess() {
                    adapter.getData().remove(collect);
                    adapter.notifyDataSetChanged();
                }
            });
    }

    /**
     * Puts the fixed channel name into the arguments, which onViewCreated reads back into
     * channelName.
     */
    public static MyCollectFashionFragment newInstance() {
        Bundle args = new Bundle();
        args.putString("channel_name", "收藏;小视频");
        MyCollectFashionFragment fragment = new MyCollectFashionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void notifyRefresh() {
        super.notifyRefresh();
        // Does nothing until showVideoList has created headerRefresh; it scrolls to the top first
        // so the header is visible when the refresh starts.
        if (recyclerView != null && headerRefresh != null) {
            recyclerView.scrollToPosition(0);
            headerRefresh.startRefresh();
        }
    }

    private View rootView;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the first inflated view, detaching it from any former parent, because a view that
        // already has a parent cannot be attached to the new container.
        if (rootView != null) {
            ViewParent viewParent = rootView.getParent();
            if (viewParent instanceof ViewGroup)
                ((ViewGroup) viewParent).removeView(rootView);
            return rootView;
        } else
            return inflater.inflate(R.layout.module_news_fragment_my_collect_fashion, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup and the initial load run only for the first view; a reused rootView skips them.
        if (rootView == null) {
            rootView = view;
            if(getArguments() != null) {
                channelName = getArguments().getString("channel_name");
            }
            recyclerView = view.findViewById(R.id.recycler);
            loadData(true);
        }
    }

    @Override
    public void onDestroy() {
        // Stops pending load-more work before teardown; the adapter is null if no load ever
        // succeeded.
        if(adapter != null) {
            adapter.cancelLoadMore();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Drops rapid repeated taps so one item cannot open the player twice.
        if(ClickTracker.isFastClick()){
            return;
        }
        if(adapter.getData(position) != null){
            ArticleBean collect = adapter.getData(position);
            if (collect.isAudited()) {
                Bundle bundle = new Bundle();
                bundle.putString("channel_name", channelName);
                // Only audited beans go into the play list, so the position sent is the bean's
                // index in that filtered list. For example, with [audited A, unaudited B, audited
                // C], tapping C at adapter position 2 sends position 1 and the list [A, C].
                List<ArticleBean> list = new ArrayList<>();
                for (ArticleBean bean : adapter.getData()) {
                    if (bean.isAudited()) {
                        list.add(bean);
                    }
                }
                int position1 = list.indexOf(collect);
                bundle.putInt("position",position1);
                // The filtered list travels in the extras as a binder under the key data, next to
                // channel_name and position.
                bundle.putBinder("data", new BigDataWrapper(list));
                Nav.with(getActivity())
                        .setExtras(bundle)
                        .to(getString(R.string.router_path_short_video_collect_play_activity));

            } else {
                showInvalidDialog(position);
            }

            // This click event is sent for every tapped non-null item, audited or not. The
            // position in the extras JSON is 1-based, so adapter position 0 reports 1.
            String jsonString = new Analytics.AnalyticsExtBuilder()
                    .setArticlePosition(position + 1)
                    .setExposureIds(collect.getId())
                    .toJsonString();
            Analytics.createWithPageTypeAndEnd("200007",
                    "收藏列表页",false)
                    .setEventName("收藏小视频列表点击")
                    .setObjectId(collect.getId())
                    .setMlfId(collect.getMlf_id())
                    .setTitle(collect.getList_title())
                    .setUrl(collect.getUrl())
                    .setChannelId(collect.getChannel_id())
                    .setChannelName(collect.getChannel_name())
                    .setLabel("C01")
                    .setAccountName(collect.getAccount_nick_name())
                    .setAccountId(collect.getAccount_id())
                    .setExtraJson(jsonString)
                    .build().sendEvent();
        }
    }

    private void showInvalidDialog(int position) {
        ZBDialog zbDialog = new ZBDialog(getActivity());
        // Only the right button has a listener, and it unfavorites the item at the captured
        // position; the left button sends no event here.
        zbDialog.applyBuilder(new ZBDialog.Builder()
                .setMessage("内容已失效,是否取消收藏？")
                .setRightText("是").setLeftText("否")
                .setRightTextColor(ContextCompat.getColor(getActivity(), R.color.color_d12324))
                .setRightListener(v -> {
                    onCancelCollectClick(position, v);
                }));
        zbDialog.show();
    }

    private void onCancelCollectClick(int position, View v) {
        cancelCollect(position);
    }

    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        return adapter;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onRefresh() {
        // Cancels pending load-more, then reloads with isRefresh false, so only the header spinner
        // shows progress and onAfter stops it.
        if (adapter != null) {
            adapter.cancelLoadMore();
        }
        loadData(false);
    }

    /**
     * With isRefresh true, the load view from replaceLoad covers the grid and the default error
     * handling is skipped. With false, errors go to the default handler. Any earlier load view is
     * finished and cleared before the new request starts.
     */
    private void loadData(boolean isRefresh) {
        if (loadViewHolder != null) {
            loadViewHolder.finishLoad();
            loadViewHolder = null;
        }

        new MyCollectFashionListTask(new APIExpandCallBack<ShortVideoBean>() {

                    @Override
                    public void onSuccess(ShortVideoBean data) {
                        showVideoList(data);
                        // Clears the field after data arrives, so the next loadData does not
                        // finish this load view again.
                        loadViewHolder = null;
                    }

                    @Override
                    public void onAfter() {
                        if(!isRefresh && headerRefresh != null) {
                            headerRefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(String errMsg, int errCode) {
                        if(!isRefresh) {
                            super.onError(errMsg, errCode);
                        }
                    }

                }).setTag(this).bindLoadViewHolder(loadViewHolder = isRefresh ? replaceLoad(recyclerView) : null).exe();
    }
}
