/*
 * Lists the user's collected audio items vertically, with pull-to-refresh and an empty page.
 * Tapping a playable item starts playback and opens the audio player route; tapping an invalid one
 * offers to remove it. The first onViewCreated keeps the view as rootView and calls
 * loadData(true), and later onCreateView calls return that same view, so the list survives view
 * re-creation. loadData runs MyCollectAudioListTask, and its result goes to showAudioList.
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.callbacks.OnCollectListener;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;
import cn.com.jalvimex.biz.core.utils.CollectUtils;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.listen.utils.AudioPlayerCompat;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.ListSpaceDivider;
import com.obribex.adapter.page.EmptyPageHolder;
import com.obribex.adapter.page.HeaderRefresh;
import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.news.R;
import zjol.com.cn.news.home.bean.DataAudioList;
import zjol.com.cn.news.other.adapter.MyCollectAudioAdapter;
import zjol.com.cn.news.other.task.MyCollectAudioListTask;

public class MyCollectAudioFragment extends DailyFragment implements OnItemClickListener, HeaderRefresh.OnRefreshListener {

    private RecyclerView recyclerView;
    private MyCollectAudioAdapter adapter;
    private LinearLayoutManager layoutManager;
    private HeaderRefresh headerRefresh;
    private LoadViewHolder loadViewHolder;

    /**
     * Builds the layout manager, adapter, refresh header, empty page and click listener only on
     * the first result. Later results reuse that adapter through resetData plus a full redraw, so
     * headerRefresh stays the instance created here.
     */
    private void showAudioList(DataAudioList data) {
        if (adapter == null) {
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            adapter = new MyCollectAudioAdapter(data, recyclerView);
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

    /**
     * Unfavorites through CollectUtils.favorite with false and category 7. The bean leaves the
     * adapter list only after success; on failure the row stays and a toast appears.
     */
    private void cancelCollect(int position) {
        if (adapter.getData(position) != null) {
            ArticleBean collect = adapter.getData(position);
            CollectUtils.favorite(getActivity(), false, NewsUtils.getLikeAndCollectId(collect), 7, new OnCollectListener() {
                @Override
                public void onOperationFail() {
                    ZBToast.showShortText(getContext(), "操作失败");
                }

                @Override
                public void onOperationSuccess() {
                    // Removes the captured bean by reference rather than by index.
                    adapter.getData().remove(collect);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    public static Fragment newInstance() {
        MyCollectAudioFragment fragment = new MyCollectAudioFragment();
        return fragment;
    }

    @Override
    public void notifyRefresh() {
        super.notifyRefresh();
        // Does nothing until showAudioList has created headerRefresh; it scrolls to the top first
        // so the header is on screen.
        if (recyclerView != null && headerRefresh != null) {
            recyclerView.scrollToPosition(0);
            headerRefresh.startRefresh();
        }
    }

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A retained rootView must be detached from its old parent before it is returned, because
        // a view that still has a parent cannot be added to the new container.
        if (rootView != null) {
            ViewParent viewParent = rootView.getParent();
            if (viewParent instanceof ViewGroup)
                ((ViewGroup) viewParent).removeView(rootView);
            return rootView;
        } else
            return inflater.inflate(R.layout.module_news_fragment_collect_audio, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the first view is set up and triggers the initial load; a reused rootView already
        // holds the list.
        if (rootView == null) {
            rootView = view;
            recyclerView = view.findViewById(R.id.recycler);
            recyclerView.addItemDecoration(new ListSpaceDivider(25.0));
            loadData(true);
        }
    }

    @Override
    public void onDestroy() {
        if(adapter != null) {
            adapter.cancelLoadMore();
        }
        super.onDestroy();
    }

    //收藏为音频，可跳转至音频播放界面
    @Override
    public void onItemClick(View view, int position) {
        if(ClickTracker.isFastClick()){
            return;
        }
        ArticleBean collect = adapter.getData(position);
        if (collect != null) {
            // Playable only when the item is audited, visible and has a non-empty audio URL. The
            // whole adapter list becomes the pending queue with the tapped bean as current, then
            // playback starts.
            if (collect.isAudited() && collect.isVisible() && !TextUtils.isEmpty(collect.getAudio_url())) {
                AudioPlayerCompat.setPending(adapter.getData(), collect);
                AudioPlayerCompat.play(collect);
                if (getActivity() != null) {
                    Nav.with(getActivity()).to(getActivity().getString(R.string.router_path_audio_play));
                }
            } else {
                showInvalidDialog(position);
            }
        }
    }

    private void showInvalidDialog(int position) {
        ZBDialog zbDialog = new ZBDialog(getActivity());
        // The left button only sends the dismiss event; the right one unfavorites the item at the
        // captured position and sends the confirm event.
        zbDialog.applyBuilder(new ZBDialog.Builder()
                .setMessage("内容已失效,是否取消收藏？")
                .setRightText("是").setLeftText("否")
                .setRightTextColor(ContextCompat.getColor(getActivity(), R.color.color_d12324))
                .setLeftListener(v -> trackDismissClick(v))
                .setRightListener(v -> {
                    onCancelCollectClick(position, v);
                }));
        zbDialog.show();
    }

    private static void trackDismissClick(View v){
        Analytics.createWithPageTypeAndEnd("200013", "收藏新闻弹框", false).build().sendEvent();
    }

    private void onCancelCollectClick(int position, View v){
        cancelCollect(position);
        Analytics.createWithPageTypeAndEnd("200012", "收藏新闻弹框", false).build().sendEvent();
    }

    @Override
    public void onRefresh() {
        // Cancels pending load-more, then reloads with isRefresh false, so the header spinner
        // rather than a load view shows progress.
        if (adapter != null) {
            adapter.cancelLoadMore();
        }
        loadData(false);
    }

    /**
     * isRefresh true is the initial load: the recycler is swapped for a load view from
     * replaceLoad, and the default error handling is skipped. false is a pull refresh: errors go
     * to the default handler and onAfter stops the header spinner. An earlier load view is
     * finished first.
     */
    private void loadData(boolean isRefresh) {
        if (loadViewHolder != null) {
            loadViewHolder.finishLoad();
            loadViewHolder = null;
        }
        // The load view is assigned to the field inside the chained call before being bound;
        // setTag(this) ties the request to this fragment.
        new MyCollectAudioListTask(new APIExpandCallBack<DataAudioList>() {
            @Override
            public void onSuccess(DataAudioList data) {
                showAudioList(data);
                loadViewHolder = null;
            }

            @Override
            public void onAfter() {
                if (!isRefresh && headerRefresh != null) {
                    headerRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onError(String errMsg, int errCode) {
                if (!isRefresh) {
                    super.onError(errMsg, errCode);
                }
            }
        }).setTag(this).bindLoadViewHolder(loadViewHolder = isRefresh ? replaceLoad(recyclerView) : null).exe();
    }
}
