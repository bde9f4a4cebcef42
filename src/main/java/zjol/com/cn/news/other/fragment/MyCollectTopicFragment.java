/*
 * Shows the user's collected topics as a pull-to-refresh list. Tapping a topic opens it and sends
 * an analytics event with the topic's id and name. The first view creation starts a load behind a
 * loading placeholder that is tracked in loadHolder, while pull-to-refresh and notifyRefresh
 * reload without one. The first successful response builds the adapter, refresh header and empty
 * page, and later responses replace the adapter's data.
 */
package zjol.com.cn.news.other.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.TopicLabelBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.ListSpaceDivider;
import com.obribex.adapter.page.EmptyPageHolder;
import com.obribex.adapter.page.HeaderRefresh;
import com.core.network.BaseTask;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.list.widget.CommonNewsDivider;
import zjol.com.cn.news.R;
import zjol.com.cn.news.home.bean.DataTopicList;
import zjol.com.cn.news.other.adapter.MyCollectTopicAdapter;
import zjol.com.cn.news.other.task.MyCollectTopicListTask;

public class MyCollectTopicFragment extends DailyFragment implements OnItemClickListener, HeaderRefresh.OnRefreshListener {

    private RecyclerView recyclerView;
    /**
     * The root view is kept across view re-creation so the same tree can be returned and setup is
     * skipped the second time.
     */
    private View rootView;
    private MyCollectTopicAdapter adapter;
    private LinearLayoutManager layoutManager;
    private HeaderRefresh headerRefresh;
    /**
     * Placeholder shown by the current initial load. It is cleared on success or when a new load
     * starts.
     */
    private LoadViewHolder loadHolder;


    public MyCollectTopicFragment() {
    }

    public static Fragment newInstance() {
        return new MyCollectTopicFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard makes the divider and the first load happen once per fragment instance, even
        // when the cached view passes through here again.
        if (rootView == null) {
            rootView = view;
            recyclerView = view.findViewById(R.id.recycler);
            // This spacing decoration is added here, and showList adds a line divider on its first
            // build, so the list carries both decorations.
            recyclerView.addItemDecoration(new ListSpaceDivider(15.0));
            loadData(true);
        }
    }


    /**
     * 初始化列表
     */
    private void showList(DataTopicList bean) {
        // A null adapter marks the first response. Setup happens only then, and later responses
        // only replace the data and redraw.
        if (adapter == null) {// 1.设置RecyclerView
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new CommonNewsDivider(getActivity(), 0.5f, 15f, 15f, R.color.color_ececec));

            adapter = new MyCollectTopicAdapter(bean, recyclerView);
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
        BaseTask myCollectTopicListTask = new MyCollectTopicListTask(new APIExpandCallBack<DataTopicList>() {

            @Override
            public void onSuccess(DataTopicList bean) {
                showList(bean);
                loadHolder = null;
            }

            @Override
            public void onAfter() {
                // Only the refresh path (loading false) uses the header spinner, so only that path
                // stops it.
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
        // Only the initial load shows and remembers a placeholder. A refresh binds null because
        // the header shows the progress.
        if (loading) {
            loadViewHolder = replaceLoad(recyclerView);
            this.loadHolder = loadViewHolder;
        }

        myCollectTopicListTask.bindLoadViewHolder(loadViewHolder).exe();
    }

    @Override
    public void onRefresh() {
        // Cancels any pending load-more before the whole list is fetched again.
        if (adapter != null) {
            adapter.cancelLoadMore();
        }
        loadData(false);
    }

    @Override
    public void onItemClick(View v, int position) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        // The same item is opened first and then read as a TopicLabelBean, whose id and name are
        // sent with event 200006.
        NewsUtils.itemClick(this, adapter.getData(position));
        TopicLabelBean data = adapter.getData(position);
        Analytics.createWithPageTypeAndEnd("200006", "收藏列表页", false).setObjectID(data.getId()).setObjectName(data.getName()).build().sendEvent();
    }

    @Override
    public void notifyRefresh() {
        super.notifyRefresh();
        // headerRefresh exists only after the first successful load, so until then only the base
        // refresh handling runs.
        if (recyclerView != null && headerRefresh != null) {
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
        // A View can have only one parent, so the cached root is detached before it is returned. A
        // fresh view uses the topic-specific layout.
        if (rootView != null) {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(rootView);
            }
            return rootView;
        } else {
            return inflater.inflate(R.layout.module_news_fragment_collect_topic, container, false);
        }
    }
}
