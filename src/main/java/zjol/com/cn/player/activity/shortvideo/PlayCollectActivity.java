/*
 * Plays a user's collected short videos in a scrolling list. initData takes the first batch and
 * the start position from the launching intent, and startLoading shows that batch.
 * loadMoreArticles then fetches further pages with CollectShortVideoTask, keyed on the sort number
 * of the last article in the inherited articles list. The request field keeps at most one page
 * request in flight.
 */
package zjol.com.cn.player.activity.shortvideo;

import android.content.Intent;
import android.os.Bundle;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.BigDataWrapper;
import cn.com.jalvimex.biz.core.model.ShortVideoBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;

import com.core.network.api.ApiCall;
import com.selrovel.core.utils.JsonUtils;

import java.util.Iterator;
import java.util.List;

import zjol.com.cn.player.base.AbsScrollPlayStatusActivity;
import zjol.com.cn.player.task.CollectShortVideoTask;

/**
 * 我的收藏短视频详情
 */
public class PlayCollectActivity extends AbsScrollPlayStatusActivity {

    /**
     * Batch handed over through the intent. It is filled by initData and read by startLoading.
     */
    private List<ArticleBean> localArticles;

    // 请求接口
    private ApiCall request;

    @Override
    protected void loadMoreArticles() {
        // While a page request is pending, further calls return at once. onAfter clears the field
        // so the next call can issue a request.
        if (request != null) {
            return;
        }

        // With nothing loaded yet, the cursor stays null and the task is called with null.
        // Otherwise, a last article with sort number 1700, for example, makes the next request
        // start from 1700.
        Long timeStamp = null;
        if (!articles.isEmpty()) {
            ArticleBean newArticle = articles.get(articles.size() - 1);
            timeStamp = newArticle.getSort_number();
        }

        request = new CollectShortVideoTask(new APIExpandCallBack<ShortVideoBean>() {
            @Override
            public void onSuccess(ShortVideoBean shortVideoBean) {
                if (shortVideoBean == null) {
                    return;
                }
                // 同步后台
                layoutManager.setListEnd(!shortVideoBean.isHas_more());

                // Unaudited items are removed from the response list in place before the empty
                // check. A page made only of unaudited items therefore adds nothing, although the
                // list-end flag has already been set from has_more.
                removeUnaudited(shortVideoBean.getCollection_list());

                // 去重
                if (shortVideoBean.getCollection_list() == null || shortVideoBean.getCollection_list().isEmpty()) {
                    return;
                }

                List<ArticleBean> tempArticles = filterNewArticles(shortVideoBean.getCollection_list());
                if (tempArticles == null || tempArticles.isEmpty()) {
                    return;
                }
                // Only articles returned by filterNewArticles are appended, with true as the
                // second argument; the initial batch uses false.
                addArticles(tempArticles, true);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                request = null;
            }
        }).setTag(this).exe(timeStamp);
    }

    /**
     * 移除未审核的
     */
    private void removeUnaudited(List<ArticleBean> collection_list) {
        if (collection_list == null || collection_list.isEmpty()) {
            return;
        }
        Iterator<ArticleBean> iterator = collection_list.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().isAudited()) {
                iterator.remove();
            }
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }

        try {
            // A missing or wrong-typed binder, or a failed JSON conversion, is caught and printed.
            // If the conversion fails after the cast, localArticles keeps the raw list taken from
            // the wrapper.
            BigDataWrapper bigDataWrapper = (BigDataWrapper) bundle.getBinder("data");
            if (bigDataWrapper != null) {
                localArticles = (List<ArticleBean>) bigDataWrapper.getData();
                // The list is rebuilt as ArticleBean objects parsed from its JSON form, replacing
                // the instance taken from the wrapper.
                String json = JsonUtils.toJson(localArticles);
                localArticles = JsonUtils.listFromJson(json, ArticleBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read even when the data could not be loaded, and defaults to 0.
        pendingScrollPosition = bundle.getInt("position", 0);
    }

    @Override
    protected void startLoading() {
        if (localArticles == null || localArticles.isEmpty()) {
            return;
        }
        // The batch goes to resetRecentArticles before it is added with false.
        resetRecentArticles(localArticles);
        addArticles(localArticles, false);
    }
}
