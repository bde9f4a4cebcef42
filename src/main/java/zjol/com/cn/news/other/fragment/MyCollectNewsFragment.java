/*
 * Shows the user's collected news as a pull-to-refresh list and handles taps on it. The first load
 * runs once, when the view is first created, and shows a loading placeholder. Later loads come
 * from the pull-down header or notifyRefresh, and only those pass failures on to the callback's
 * default error handling. On first use a successful response builds the RecyclerView, adapter,
 * refresh header and empty page; after that it only swaps in the new data. Tapping an entry that
 * is no longer audited or visible offers to remove it from the collection, and a confirmed removal
 * drops it from the list.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.callbacks.MyCollectNewsFragmentInterface;
import cn.com.jalvimex.biz.core.callbacks.OnCollectListener;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.utils.CollectUtils;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.listen.utils.AudioPlayerCompat;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.page.EmptyPageHolder;
import com.obribex.adapter.page.HeaderRefresh;
import com.core.network.BaseTask;
import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.list.bean.DataArticleList;
import zjol.com.cn.list.fragment.AbsSyncLocalStatusFragment;
import zjol.com.cn.list.utils.NewsItemAnalyUtils;
import zjol.com.cn.list.widget.CommonNewsDivider;
import zjol.com.cn.news.R;
import zjol.com.cn.news.other.adapter.MyCollectListAdapter;
import zjol.com.cn.news.other.task.MyCollectNewsListTask;

public class MyCollectNewsFragment extends AbsSyncLocalStatusFragment implements OnItemClickListener, HeaderRefresh.OnRefreshListener, MyCollectNewsFragmentInterface {

    private RecyclerView recyclerView;
    /**
     * The root view is kept when the view is re-created, so onCreateView can return the same tree
     * and onViewCreated can skip reloading.
     */
    private View rootView;
    private MyCollectListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private HeaderRefresh headerRefresh;
    /**
     * Placeholder shown by the current initial load. It is cleared when that load succeeds or when
     * a new load starts.
     */
    private LoadViewHolder loadHolder;

    public MyCollectNewsFragment() {
    }

    public static Fragment newInstance() {
        return new MyCollectNewsFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only for the first view. When onCreateView returns the cached rootView, this method
        // is called again with the same view, and the guard stops it from fetching and building
        // the list a second time.
        if (rootView == null) {
            rootView = view;
            recyclerView = view.findViewById(R.id.recycler);
            loadData(true);
        }
    }

    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        // The adapter is null until the first successful response reaches showList, so the base
        // class must allow for a null value here.
        return adapter;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * 初始化列表
     */
    private void showList(DataArticleList bean) {
        // A null adapter marks the first response. That response builds the layout manager,
        // divider, adapter, refresh header and empty page once, and every later response only
        // replaces the data, so decorations are not added again.
        if (adapter == null) {// 1.设置RecyclerView
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new CommonNewsDivider(getActivity(), 0.5f, 15f, 15f, R.color.color_ececec));

            adapter = new MyCollectListAdapter(bean, recyclerView);
            // 2.设置Adapter
            recyclerView.setAdapter(adapter);

            headerRefresh = new HeaderRefresh(recyclerView, this);

            // 添加下拉刷新的头布局
            adapter.setHeaderRefresh(headerRefresh.getItemView());

            // 设置空布局
            EmptyPageHolder emptyPageHolder = new EmptyPageHolder(recyclerView, EmptyPageHolder.ArgsBuilder // 空布局数据配置
                    .create()
                    .setIconRes(R.mipmap.module_core_ic_empty_content)
                    .setContentText("暂无内容"));
            adapter.setEmptyView(emptyPageHolder.itemView);

            // 3.设置item事件
            adapter.setOnItemClickListener(this);
        } else {
            // The data is replaced as a whole, so notifyDataSetChanged makes the list rebind every
            // row.
            adapter.resetData(bean);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载数据
     */
    private void loadData(boolean loading) {
        // A placeholder left from an earlier initial load is finished before another request
        // starts.
        if (loadHolder != null) {
            loadHolder.finishLoad();
            loadHolder = null;
        }
        BaseTask myCollectNewsListTask = new MyCollectNewsListTask(new APIExpandCallBack<DataArticleList>() {

            @Override
            public void onSuccess(DataArticleList bean) {
                showList(bean);
                loadHolder = null;
            }

            @Override
            public void onAfter() {
                // Only the pull-to-refresh path (loading false) uses the header spinner, so only
                // that path stops it here.
                if (!loading && headerRefresh != null) {
                    headerRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onError(String errMsg, int errCode) {
                // Failures of the initial load are not passed to the default error handling; only
                // refresh failures are.
                if (!loading) {
                    super.onError(errMsg, errCode);
                }
            }
        }).setTag(this);

        LoadViewHolder loadViewHolder = null;
        // Only the initial load replaces the list with a loading placeholder and remembers it. A
        // refresh binds null because the pull-down header shows the progress instead.
        if (loading) {
            loadViewHolder = replaceLoad(recyclerView);
            loadHolder = loadViewHolder;
        }

        myCollectNewsListTask.bindLoadViewHolder(loadViewHolder).exe(null, 0);
    }

    @Override
    public void onRefresh() {
        // Any pending load-more is cancelled before the whole list is fetched again.
        if (adapter != null) {
            adapter.cancelLoadMore();
        }
        loadData(false);
    }

    @Override
    public void onItemClick(View v, int position) {
        // Taps that come too quickly after the last one are dropped.
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (adapter.getData(position) instanceof ArticleBean) {
            ArticleBean articleBean = (ArticleBean) adapter.getData(position);
            // Only entries that are both audited and visible open. For example, an entry that is
            // audited but not visible shows the remove dialog instead.
            if (articleBean.isAudited() && articleBean.isVisible()) {
                // The full list and the chosen article are handed to the audio player before the
                // page opens.
                AudioPlayerCompat.setPending(adapter.getData(), articleBean);
                NewsUtils.itemClick(this, adapter.getData(position));
            } else {
                showInvalidDialog(position);
            }
        } else {
            NewsUtils.itemClick(this, adapter.getData(position));
        }
        // The click is reported for every tap that passes the fast-click check, including taps
        // that only show the dialog.
        NewsItemAnalyUtils.reportNewsListClick(this, adapter.getData(position));
    }

    /**
     * The right button (是) removes the entry from the collection and the left one (否) keeps it.
     * Each choice sends its own analytics event.
     */
    private void showInvalidDialog(int position) {
        ZBDialog dialog = new ZBDialog(getActivity());
        dialog.applyBuilder(new ZBDialog.Builder()
                .setMessage("内容已失效,是否取消收藏？")
                .setRightText("是")
                .setLeftText("否")
                .setRightTextColor(ContextCompat.getColor(getActivity(), R.color.color_d12324))
                .setLeftListener(this::trackKeepCollect)
                .setRightListener(v -> confirmCancel(position, v)));
        dialog.show();
    }

    private void confirmCancel(int position, View v) {
        cancelCollect(position);
        Analytics.createWithPageTypeAndEnd("200012", "收藏新闻弹框", false).build().sendEvent();
    }

    private void trackKeepCollect(View v) {
        Analytics.createWithPageTypeAndEnd("200013", "收藏新闻弹框", false).build().sendEvent();
    }

    private void cancelCollect(int position) {
        if (adapter.getData(position) instanceof ArticleBean) {
            ArticleBean articleBean = (ArticleBean) adapter.getData(position);
            // The entry is removed from the collection by passing false to CollectUtils.favorite,
            // along with the article's collect id and category.
            CollectUtils.favorite(getActivity(), false, NewsUtils.getLikeAndCollectId(articleBean), NewsUtils.getCollectCategory(articleBean), new OnCollectListener() {
                @Override
                public void onOperationSuccess() {
                    // The list is changed only after the server confirms the removal. The article
                    // is taken out of the list returned by getData() and the rows are redrawn.
                    adapter.getData().remove(articleBean);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onOperationFail() {
                    // On failure the entry stays in the list and only a short toast appears.
                    ZBToast.showShortText(getContext(), "操作失败");
                }
            });

        }
    }

    @Override
    public void notifyRefresh() {
        super.notifyRefresh();
        // headerRefresh exists only after the first successful load, so before then only the base
        // refresh handling runs.
        if (recyclerView != null && headerRefresh != null) {
            // The list scrolls to the top so the refresh header is on screen when the refresh
            // starts.
            recyclerView.scrollToPosition(0);
            headerRefresh.startRefresh();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any load-more that is still pending before the fragment is destroyed.
        if (adapter != null) {
            adapter.cancelLoadMore();
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A View can have only one parent, and adding a view that already has one throws. The
        // cached root is therefore detached from its old container before it is returned.
        if (rootView != null) {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(rootView);
            }
            return rootView;
        } else {
            return inflater.inflate(R.layout.module_news_fragment_common_news, container, false);
        }
    }
}
