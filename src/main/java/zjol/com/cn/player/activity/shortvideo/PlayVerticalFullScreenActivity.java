/*
 * Full-screen vertical video player that either starts from a list handed over by the caller or
 * fetches its first page from VerticalVideoListTask. The ids for that fetch come from the extras
 * or the deep-link URI. loadMoreArticles appends pages. When a passed list exists, pull-to-refresh
 * is enabled, and refreshList replaces the whole list with a head page from
 * VerticalVideoListRefreshTask. Refresh and load-more share the request field and the same
 * VerticalVideoParam, so only one of them runs at a time.
 */
package zjol.com.cn.player.activity.shortvideo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.callbacks.OnRefreshListener;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.BigDataWrapper;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.utils.NewsUtils;

import com.core.network.api.ApiCall;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.ZBToast;

import java.util.List;

import zjol.com.cn.player.base.AbsScrollPlayStatusActivity;
import zjol.com.cn.player.bean.InvalidVideoBean;
import zjol.com.cn.player.bean.VerticalVideoBean;
import zjol.com.cn.player.bean.VerticalVideoParam;
import zjol.com.cn.player.task.VerticalVideoListRefreshTask;
import zjol.com.cn.player.task.VerticalVideoListTask;
import zjol.com.cn.player.utils.exo.CacheFactory;

/**
 * 描述：竖版视频全屏播放
 */
public class PlayVerticalFullScreenActivity extends AbsScrollPlayStatusActivity {

    /**
     * Index from the "video_position" extra; refreshList sends its broadcast only when this is
     * below 3.
     */
    private int videoPosition = 0;
    /**
     * Shared in-flight guard for refresh and load-more: set when a task starts and cleared in that
     * task's onAfter.
     */
    private ApiCall request;


    /**
     * Built in initData, then overwritten by refresh (channel) and by paging (start, channel and
     * cleared ids).
     */
    protected VerticalVideoParam param;

    /**
     * 刷新
     */
    private void refreshList() {
        // While another request runs, the pull gesture is ended at once and no new request is
        // made.
        if(request != null){
            //已有请求进行中
            swipeRefreshLayout.onRefreshFinish();
            return;
        }
        // Refresh asks for the first item's channel; an empty list or a null first item keeps the
        // earlier channel id.
        if(!articles.isEmpty()){
            ArticleBean articleBean = articles.get(0);
            if(articleBean != null){
                param.setChannelId(articleBean.getChannel_id());
            }
        }

        request = new VerticalVideoListRefreshTask(new APIExpandCallBack<VerticalVideoBean>() {
            @Override
            public void onSuccess(VerticalVideoBean data) {
                // An empty or missing result ends the refresh and tells the user this is already
                // the first video.
                if (data == null || data.getArticle_list() == null || data.getArticle_list().isEmpty()) {

                    swipeRefreshLayout.onRefreshFinish();
                    ZBToast.showShortText(PlayVerticalFullScreenActivity.this, "已是第一条视频");
                    return;
                }

                // If the response's first id equals the current head, the list is left untouched.
                // For example, head "A" with response head "A" shows the toast and returns, while
                // response head "B" replaces the list.
                if (!articles.isEmpty() && !(articles.get(0) instanceof InvalidVideoBean)) {
                    //当前已在最顶部
                    //列表头部是无效视频时不做比较
                    if (TextUtils.equals(data.getArticle_list().get(0).getId(), articles.get(0).getId())) {
                        ZBToast.showShortText(PlayVerticalFullScreenActivity.this, "已是第一条视频");
                        swipeRefreshLayout.onRefreshFinish();
                        return;
                    }
                }

                showVideoList(data);

                swipeRefreshLayout.onRefreshFinish();
                // Only an opening position of 0, 1 or 2 sends the local
                // "refresh_recommend_channel" broadcast; 3 or above sends nothing.
                if (videoPosition < 3) {
                    LocalBroadcastManager.getInstance(PlayVerticalFullScreenActivity.this)
                            .sendBroadcast(new Intent("refresh_recommend_channel"));
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                request = null;
            }

            @Override
            public void onError(String message, int status) {
                super.onError(message, status);
                ZBToast.showShortText(PlayVerticalFullScreenActivity.this, "网络不给力，请稍后重试！");
                // On error, the pull indicator is ended after the toast.
                swipeRefreshLayout.onRefreshFinish();
            }
        }).setTag(this).exe(param);
    }

    /**
     * 刷新后重新展示列表
     */
    protected void showVideoList(VerticalVideoBean data) {
        if (data == null || data.getArticle_list() == null) {
            return;
        }
        for (ArticleBean news : data.getArticle_list()) {
            // Every new article's cover image is preloaded before the list is swapped.
            CacheFactory.getInstance().preloadImage(this, NewsUtils.getLiveVideoCover(news));
        }
        // Both flags are cleared so that the replaced list can be paged again.
        layoutManager.setNoMore(false);
        layoutManager.setLoadError(false);

        // resetRecentArticles gets the current list before it is cleared and refilled with the
        // response. The adapter is then told that the whole data set changed.
        resetRecentArticles(articles);
        articles.clear();
        articles.addAll(data.getArticle_list());
        scrollPageAdapter.notifyDataSetChanged();
    }

    @Override
    protected void loadMoreArticles() {
        if(request != null){
            return;
        }
        // Load-more clears the top id and the id, so the next page is identified by the start and
        // channel of the last item. A null last item keeps the previous start and channel.
        param.setTopId("");
        param.setId("");
        if (!articles.isEmpty()) {
            ArticleBean bean = articles.get(articles.size() - 1);
            if(bean != null){
                param.setStart(bean.getSort_number());
                param.setChannelId(bean.getChannel_id());
            }

        }

        request = new VerticalVideoListTask(new APIExpandCallBack<VerticalVideoBean>() {
            @Override
            public void onSuccess(VerticalVideoBean data) {
                if (data == null) {
                    return;
                }

                // When has_more is false, further paging stops, but this page is still filtered
                // and appended.
                layoutManager.setNoMore(!data.isHas_more());
                List<ArticleBean> newList = filterNewArticles(data.getArticle_list());
                if (newList == null || newList.isEmpty()) {
                    return;
                }
                addArticles(newList, true);

            }

            @Override
            public void onAfter() {
                super.onAfter();
                request = null;

            }
        }).setTag(this).exe(param);
    }
    /**
     * Articles handed over through the "data" binder. When the list is non-empty, it replaces the
     * first network load and unlocks refresh.
     */
    private List<ArticleBean> passedArticles;
    @Override
    protected void initData() {
        param = new VerticalVideoParam();
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            if (!TextUtils.isEmpty(bundle.getString("id", ""))) {
                String id_ = bundle.getString("id", "");
                param.setId(id_);
            }
            if (!TextUtils.isEmpty(bundle.getString("top_id", ""))) {
                String top_id = bundle.getString("top_id", "");
                param.setTopId(top_id);
            }

            // The "strategy" extra is stored in lastArticleId, which startLoading later copies
            // onto the first fetched article.
            if(!TextUtils.isEmpty(bundle.getString("strategy"))){
                String last_article_id = bundle.getString("strategy");
                lastArticleId = last_article_id;
            }
            try {
                // The list is rebuilt through a JSON round trip as ArticleBean objects. Exceptions
                // are printed, and isDragBackLocked is set only when this block ends with a
                // non-empty list.
                BigDataWrapper bigDataWrapper = (BigDataWrapper) bundle.getBinder("data");
                passedArticles = (List<ArticleBean>)bigDataWrapper.getData();
                String list = JsonUtils.toJson(passedArticles);
                passedArticles = JsonUtils.listFromJson(list, ArticleBean.class);

                if(passedArticles != null && !passedArticles.isEmpty()){
                    isDragBackLocked = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            pendingScrollPosition = bundle.getInt("position");
            videoPosition = bundle.getInt("video_position");
        }


        // URI query values are applied after the extras, so a non-empty URI id or top_id overrides
        // the extra. from_channel sets the channel id.
        Uri uri = intent.getData();
        if (uri != null) {
            if(!TextUtils.isEmpty(uri.getQueryParameter("id"))){
                String ids = uri.getQueryParameter("id");
                param.setId(ids);
            }
            if(!TextUtils.isEmpty(uri.getQueryParameter("top_id"))){
                String topIds = uri.getQueryParameter("top_id");
                param.setTopId(topIds);
            }
            if(!TextUtils.isEmpty(uri.getQueryParameter("from_channel"))){
                String fromChannel = uri.getQueryParameter("from_channel");
                param.setChannelId(fromChannel);
            }

        }
    }

    @Override
    public void initView() {
        super.initView();
        // Pull-to-refresh is enabled only when initData received a non-empty passed list, so this
        // check depends on initData having run first.
        if (isDragBackLocked) {
            swipeRefreshLayout.setCanRefresh(true);
            swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshList();
                }
            });
        }
    }

    @Override
    protected void startLoading() {
        // A passed list is shown as it is, with no network request and no resetRecentArticles
        // call.
        if (passedArticles != null && !passedArticles.isEmpty()) {
            addArticles(passedArticles, false);
        } else {
            // Clearing start means the first request has no start position, while the id, top id
            // and channel from initData are still sent.
            param.setStart(null);
            new VerticalVideoListTask(new APIExpandCallBack<VerticalVideoBean>() {
                @Override
                public void onSuccess(VerticalVideoBean data) {
                    if (data == null || data.getArticle_list() == null || data.getArticle_list().isEmpty()) {
                        return;
                    }

                    // The first article and the requested id go to insertInvalidPlaceholder before
                    // the stored strategy is applied to that article.
                    insertInvalidPlaceholder(data.getArticle_list().get(0), param.getId());
                    //首条视频沿用传入的策略
                    if (null != data.getArticle_list() && null != data.getArticle_list().get(0)) {
                        ArticleBean articleBean = data.getArticle_list().get(0);
                        if (!TextUtils.isEmpty(lastArticleId)) {
                            articleBean.setStrategy(lastArticleId);
                        }
                    }

                    addArticles(data.getArticle_list(), false);

                }
            }).setTag(this).bindLoadViewHolder(replaceLoad(recyclerView, true))
                    .exe(param);
        }

    }
}
