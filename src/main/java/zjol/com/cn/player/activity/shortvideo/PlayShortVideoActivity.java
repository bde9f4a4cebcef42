/*
 * Plays the main short-video feed. initData collects the channel id, article id, position and an
 * optional local batch from the intent, then lets channel and article ids from a launching URL
 * override them. startLoading either shows the local batch or, without one, fetches a first page
 * with FashionVideoListTask, and loadMoreArticles pages on from there. A recommend type from
 * FashionRecommendUtils decides how each page request is built and, through checkListEnd, when the
 * list counts as finished.
 */
package zjol.com.cn.player.activity.shortvideo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.BigDataWrapper;
import cn.com.jalvimex.biz.core.model.ShortVideoBean;
import cn.com.jalvimex.biz.core.model.ShortVideoParam;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.utils.FashionRecommendUtils;

import com.core.network.api.ApiCall;
import com.selrovel.core.utils.JsonUtils;

import java.util.List;

import zjol.com.cn.player.base.AbsScrollPlayStatusActivity;
import zjol.com.cn.player.task.FashionVideoListTask;

/**
 * 文件描述：短视频播放
 */
public class PlayShortVideoActivity extends AbsScrollPlayStatusActivity {

    private ShortVideoParam param;
    private List<ArticleBean> localArticles;
    /**
     * Set only when startLoading shows a local batch. It is passed as the third argument of
     * addArticlesWithRefer for every later page.
     */
    private boolean hasLocalData;
    /**
     * Read from the intent: it defaults to 1 when extras exist and otherwise stays 0. It selects
     * the recommend type while a local batch exists.
     */
    private int refreshTimes;

    // 请求接口
    private ApiCall request;

    @Override
    protected void loadMoreArticles() {
        if (request != null) {
            return;
        }

        int recommendType;
        // With a local batch, the type comes from getCommunityRecommendType with refreshTimes;
        // otherwise the general getRecommendType is used.
        if (localArticles != null && !localArticles.isEmpty()) { // 本地数据
            recommendType = FashionRecommendUtils.getInstance().getCommunityRecommendType(refreshTimes);
        } else {
            recommendType = FashionRecommendUtils.getInstance().getRecommendType();
        }

        // Type 2 leaves listCount and start untouched. Type 0 also records the loaded count,
        // giving listCount 15 for 15 articles, for example. Any other type only moves start to the
        // last article's sort number.
        if (recommendType != 2) {
            if (recommendType == 0) {
                param.setListCount(articles.size());
            }
            // 从当前列表末尾继续加载
            if (!articles.isEmpty()) {
                ArticleBean newArticle = articles.get(articles.size() - 1);
                if (newArticle != null) {
                    param.setStart(newArticle.getSort_number());
                }
            }
        }
        // The article id is cleared before every page request, so no page request carries the id
        // taken from the intent.
        param.setArticleId(null);
        // Captured for the callback, so the end-of-list check uses the type this request was built
        // with.
        int finalRecommendType = recommendType;
        request = new FashionVideoListTask(new APIExpandCallBack<ShortVideoBean>() {
            @Override
            public void onSuccess(ShortVideoBean shortVideoBean) {
                if (shortVideoBean == null) {
                    return;
                }
                // 同步后台
                layoutManager.setListEnd(checkListEnd(shortVideoBean, finalRecommendType));

                // 去重
                List<ArticleBean> tempArticles = filterNewArticles(shortVideoBean.getArticle_list());
                if (tempArticles.isEmpty()) {
                    return;
                }

                // A non-empty request id from the response is stamped on each new article.
                if (!TextUtils.isEmpty(shortVideoBean.getRequest_id())) {
                    for (ArticleBean articleBean : tempArticles) {
                        articleBean.setHuoshan_request_id(shortVideoBean.getRequest_id());
                    }
                }

                addArticlesWithRefer(tempArticles, true, hasLocalData);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                request = null;
            }
        }, recommendType, false).setTag(this).exe(param);
    }

    /**
     * 判断列表是否到底：返回数据为空，或推荐类型为 0 且后台 has_more 为 false 时到底。
     *
     * @param shortVideoBean     返回数据
     * @param finalRecommendType 当前请求类型
     * @return 是否到底
     */
    private boolean checkListEnd(ShortVideoBean shortVideoBean, int finalRecommendType) {
        // Examples: an empty or missing list ends paging for any type, and type 0 with 10 items
        // and has_more false ends it. Type 1 or 2 with items never ends it, whatever has_more
        // says.
        if (shortVideoBean == null
                || shortVideoBean.getArticle_list() == null
                || shortVideoBean.getArticle_list().isEmpty()) {
            return true;
        }

        if (finalRecommendType == 0) {
            return !shortVideoBean.isHas_more();
        }

        return false;
    }

    @Override
    protected void initData() {
        param = new ShortVideoParam();

        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            // 用户频道id
            String channelId = bundle.getString("channel_id", "");
            if (!TextUtils.isEmpty(channelId)) {
                param.setChannelId(channelId);
            }

            // 文章id
            String articleId = bundle.getString("id", "");
            if (!TextUtils.isEmpty(articleId)) {
                param.setArticleId(articleId);
            }

            // 位置信息
            param.setPosition(bundle.getInt("position", 0));

            //打点埋点必要字段
            lastArticleId = bundle.getString("strategy");

            try {
                BigDataWrapper bigDataWrapper = (BigDataWrapper) bundle.getBinder("data");
                if (bigDataWrapper != null) {
                    localArticles = (List<ArticleBean>) bigDataWrapper.getData();
                    String json = JsonUtils.toJson(localArticles);
                    localArticles = JsonUtils.listFromJson(json, ArticleBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only read when extras exist; without extras refreshTimes stays 0.
            refreshTimes = bundle.getInt("refreshTimes", 1);
        }

        // 从外部 url跳转时
        Uri data = intent.getData();
        // URL query values are applied after the bundle, so a non-empty id or channel_id from the
        // URL wins over the bundle's.
        if (data != null) {
            String id = data.getQueryParameter("id");
            if (!TextUtils.isEmpty(id)) {
                param.setArticleId(id);
            }

            String channelId = data.getQueryParameter("channel_id");
            if (!TextUtils.isEmpty(channelId)) {
                param.setChannelId(channelId);
            }
        }
    }

    @Override
    protected void startLoading() {
        // Local path: no request is made here. The batch is shown, and hasLocalData makes later
        // pages pass true to addArticlesWithRefer.
        if (localArticles != null && !localArticles.isEmpty()) {
            hasLocalData = true;
            resetRecentArticles(localArticles);
            addArticlesWithRefer(localArticles, false, true);
        } else {
            // 无本地数据时请求推荐列表
            int recommendType = FashionRecommendUtils.getInstance().getRecommendType();
            new FashionVideoListTask(new APIExpandCallBack<ShortVideoBean>() {
                @Override
                public void onSuccess(ShortVideoBean shortVideoBean) {
                    // This first request passes true as the task's third argument, where page
                    // requests pass false. It is not held in request, so the load-more guard does
                    // not cover it.
                    if (shortVideoBean == null) {
                        return;
                    }
                    // 同步后台
                    layoutManager.setListEnd(checkListEnd(shortVideoBean, recommendType));
                    if (shortVideoBean.getArticle_list() == null
                            || shortVideoBean.getArticle_list().isEmpty()) {
                        return;
                    }
                    resetRecentArticles(shortVideoBean.getArticle_list());

                    // The strategy string from the intent is stored on the first article only.
                    if (shortVideoBean.getArticle_list() != null && shortVideoBean.getArticle_list().get(0) != null
                            && !TextUtils.isEmpty(lastArticleId)) {
                        shortVideoBean.getArticle_list().get(0).setStrategy(lastArticleId);
                    }

                    if (!TextUtils.isEmpty(shortVideoBean.getRequest_id())) {
                        for (ArticleBean articleBean : shortVideoBean.getArticle_list()) {
                            articleBean.setHuoshan_request_id(shortVideoBean.getRequest_id());
                        }
                    }

                    // resetRecentArticles runs again after the strategy and request id are set.
                    // Then the first article and the intent's article id go to
                    // insertInvalidPlaceholder before the list is added with false.
                    resetRecentArticles(shortVideoBean.getArticle_list());
                    insertInvalidPlaceholder(shortVideoBean.getArticle_list().get(0), param.getArticleId());
                    addArticles(shortVideoBean.getArticle_list(), false);
                }
            }, recommendType, true).setTag(this).bindLoadViewHolder(replaceLoad(loadView, true)).exe(param);
        }
    }
}
