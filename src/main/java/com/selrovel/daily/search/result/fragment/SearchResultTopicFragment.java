/*
 * Shows the topics or columns that match a keyword, depending on the type passed in, and keeps
 * their followed state in step with changes made elsewhere. Loading happens once, when the view
 * exists and the fragment is user-visible. loadTopics cancels earlier calls and pending load-more,
 * then runs a SearchTopicListTask whose callback feeds showTopics, which builds the adapter on
 * first use and updates it afterwards. Between onAttach and onDetach the fragment is registered
 * with LocalCollectChangeManager, and onCollectChange flips the followed flag of the matching
 * item. A tap navigates through NewsUtils and sends a topic event when the type is 10 and a column
 * event otherwise.
 */
package com.selrovel.daily.search.result.fragment;

import android.content.Context;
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

import cn.com.jalvimex.biz.core.model.TopicLabelBean;
import cn.com.jalvimex.biz.core.model.TopicLabelListBean;
import cn.com.jalvimex.biz.core.network.compatible.APICallManager;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.SearchTopicListTask;
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;
import cn.com.jalvimex.biz.core.utils.CollectUtils;
import cn.com.jalvimex.biz.core.utils.LocalCollectChangeManager;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.ListSpaceDivider;
import com.obribex.adapter.page.EmptyPageHolder;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.daily.search.R;
import com.selrovel.daily.search.result.adapter.SearchTopicAdapter;

public class SearchResultTopicFragment extends DailyFragment implements OnItemClickListener, LocalCollectChangeManager.OnCollectChangeListener {
    private View rootView;
    private RecyclerView recyclerView;

    private String keyword;
    private SearchTopicAdapter topicAdapter;
    private boolean dataLoaded;

    /**
     * Read from "type"; it is passed to the task and the adapter, and on a tap 10 selects topic
     * analytics while any other value selects column analytics.
     */
    private int topicType;

    public static Fragment newInstance(String keyword, int type) {
        SearchResultTopicFragment topicFragment = new SearchResultTopicFragment();
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        args.putInt("type", type);
        topicFragment.setArguments(args);
        return topicFragment;
    }

    private class SearchTopicCallBack extends APIExpandCallBack<TopicLabelListBean> {
        @Override
        public void onSuccess(TopicLabelListBean topicResponse) {
            showTopics(topicResponse);
        }
    }

    private void loadTopics() {
        // Cancels calls tagged with this fragment, the tag the new task gets below, before
        // starting a fresh topic search.
        APICallManager.get().cancel(this);
        if (topicAdapter != null)
            topicAdapter.cancelLoadMore();

        SearchTopicListTask task = new SearchTopicListTask(new SearchTopicCallBack());
        task.setTag(this).bindLoadViewHolder(replaceLoad(recyclerView)).exe(keyword, topicType, null, 1);
    }

    private void showTopics(TopicLabelListBean response) {
        // The layout manager, empty view and click listener are set only on the first response;
        // later responses reuse the adapter with the current keyword and type.
        if (topicAdapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            topicAdapter = new SearchTopicAdapter(response, recyclerView, keyword, topicType);
            topicAdapter.setEmptyView(new EmptyPageHolder(recyclerView, EmptyPageHolder.ArgsBuilder.create().setContentText("暂无搜索结果").setIconRes(R.mipmap.module_biz_ic_no_search_result)).itemView);
            topicAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(topicAdapter);
        } else {
            topicAdapter.updateData(response, keyword, topicType);
            topicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered here and removed in onDetach, so change events reach this fragment only while
        // it is attached.
        LocalCollectChangeManager.getInstance().addCollectListener(this);
    }

    @Override
    public void onCollectChange(String entityId, int entityType, boolean collect, long timeStamp) {
        // 判断是否收藏
        if (!CollectUtils.isTopic(entityType) || null == topicAdapter || topicAdapter.getDataSize() == 0) {
            // Ignores non-topic entities, and does nothing until the adapter exists and holds
            // data.
            return;
        }
        for (int i = 0; i < topicAdapter.getDataSize(); i++) {
            TopicLabelBean dataBean = topicAdapter.getData().get(i);
            // TextUtils.equals compares the ids null-safely, and null entries in the data are
            // skipped.
            if (null != dataBean && TextUtils.equals(entityId, dataBean.getId())) {
                // 跟本地记录不一样进行状态变更。
                if (dataBean.isFollowed() != collect) {
                    // Only an item whose state differs is changed, and the loop stops after the
                    // first item it changes.
                    topicAdapter.getData().get(i).setFollowed(collect);
                    // Adapter positions count header rows, so data index 2 with one header row is
                    // notified as position 3.
                    topicAdapter.notifyItemChanged(i + topicAdapter.getHeaderCount());
                    break;
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString("keyword");
            topicType = bundle.getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView != null) {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup)
                ((ViewGroup) parent).removeView(rootView);
            return rootView;
        } else {
            return inflater.inflate(R.layout.module_search_fragment_search_topic, container, false);
        }
    }

    @Override
    public void onDestroy() {
        // The adapter is null if no result ever arrived, hence the check before stopping
        // load-more.
        if (topicAdapter != null)
            topicAdapter.cancelLoadMore();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Counterpart of the registration in onAttach.
        LocalCollectChangeManager.getInstance().removeCollectListener(this);
        super.onDetach();
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        // The same item is read for navigation and then again for the event fields below.
        NewsUtils.itemClick(this, topicAdapter.getData(position));
        TopicLabelBean data = topicAdapter.getData(position);
        //数据统计
        if (topicType == 10) {
            Analytics.createWithPageTypeAndEnd("200006", "搜索页", false)
                    .setClassifyName("话题")
                    .setTopicId(data.getId())
                    .setTopicName(data.getName())
                    .build().sendEvent();
        } else {
            Analytics.createWithPageTypeAndEnd("660004", "搜索页", false)
                    .setClassifyName("点击进入栏目")
                    .setColumnId(data.getId())
                    .setColumnName(data.getName())
                    .build().sendEvent();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (rootView == null) {
            rootView = view;
            recyclerView = view.findViewById(R.id.recycler);
            // The divider is added only with the first view; a reused view keeps it.
            recyclerView.addItemDecoration(new ListSpaceDivider(25.0));
            if (getUserVisibleHint() && !dataLoaded) {
                dataLoaded = true;
                loadTopics();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 可见
        if (isVisibleToUser && !dataLoaded && rootView != null) {
            // rootView != null defers a visibility change that comes before the view exists;
            // onViewCreated then starts the load, and dataLoaded keeps it to one.
            dataLoaded = true;
            loadTopics();
        }
    }
}
