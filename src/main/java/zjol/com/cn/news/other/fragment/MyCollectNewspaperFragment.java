/*
 * Shows the user's collected newspaper entries as a pull-to-refresh list and opens an entry's URL
 * when it is tapped. The first view creation starts a load behind a loading placeholder. Pulls and
 * notifyRefresh reload without a placeholder, and only those pass failures to the callback's
 * default error handling. The first successful response builds the list, and later responses
 * replace the adapter's data.
 */
package zjol.com.cn.news.other.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.ListSpaceDivider;
import com.obribex.adapter.page.EmptyPageHolder;
import com.obribex.adapter.page.HeaderRefresh;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.list.bean.NewspaperBean;
import zjol.com.cn.news.R;
import zjol.com.cn.news.other.adapter.MyCollectNewspaperAdapter;
import zjol.com.cn.news.other.task.MyCollectNewspaperListTask;

public class MyCollectNewspaperFragment extends DailyFragment implements OnItemClickListener, HeaderRefresh.OnRefreshListener {

    private RecyclerView recyclerView;
    /**
     * The root view is kept across view re-creation so the same tree can be returned and the list
     * is not loaded again.
     */
    private View rootView;
    private MyCollectNewspaperAdapter adapter;
    private HeaderRefresh headerRefresh;


    public MyCollectNewspaperFragment() {
    }

    public static Fragment newInstance() {
        return new MyCollectNewspaperFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard skips the repeat call that follows onCreateView returning the cached rootView,
        // so the list is fetched only once per fragment instance.
        if (rootView == null) {
            rootView = view;
            recyclerView = view.findViewById(R.id.recycler);
            loadData(true);
        }
    }


    /**
     * 初始化布局
     */
    private void showList(NewspaperBean bean) {
        // A null adapter marks the first response. The divider, adapter, header and empty page are
        // set up only then, and later responses only replace the data.
        if (adapter == null) {// 1.设置RecyclerView
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new ListSpaceDivider(0.5, R.color.color_f0f0f0, 15f, 15f, true, false, true));

            adapter = new MyCollectNewspaperAdapter(bean, recyclerView);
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
        // The placeholder returned by replaceLoad is bound only for the initial load and is not
        // stored in a field.
        new MyCollectNewspaperListTask(new APIExpandCallBack<NewspaperBean>() {

            @Override
            public void onSuccess(NewspaperBean bean) {
                showList(bean);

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
        }).setTag(this)
                .bindLoadViewHolder(loading ? replaceLoad(recyclerView) : null)
                .exe();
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
        // Only CollectListBean items with a non-empty URL open a page. Other item types, and items
        // whose URL is empty, do nothing.
        if (adapter.getData(position) instanceof NewspaperBean.CollectListBean) {
            NewspaperBean.CollectListBean collectListBean = (NewspaperBean.CollectListBean) adapter.getData(position);
            if (!TextUtils.isEmpty(collectListBean.getUrl())) {
                Nav.with(getActivity()).to(collectListBean.getUrl());
            }
        }
    }

    @Override
    public void notifyRefresh() {
        super.notifyRefresh();
        // headerRefresh is created by the first successful load, so before then only the base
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
        // A View can have only one parent, so the cached root is detached from its old container
        // before it is returned; adding it again without this would throw.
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
