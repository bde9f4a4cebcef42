/*
 * Plays the short videos of a topic. initData builds one TopicVerticalVideoParam from the intent,
 * and startLoading runs a first TopicVerticalVideoListTask with it. loadMoreArticles reuses the
 * same param object for later pages. The first request is anchored on the id from the intent;
 * later pages drop that id and continue from the sort number of the last loaded article.
 */
package zjol.com.cn.player.activity.shortvideo;

import android.os.Bundle;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;

import com.core.network.api.ApiCall;

import java.util.List;

import zjol.com.cn.player.base.AbsScrollPlayStatusActivity;
import zjol.com.cn.player.bean.TopicVerticalVideoParam;
import zjol.com.cn.player.bean.VerticalVideoBean;
import zjol.com.cn.player.task.TopicVerticalVideoListTask;

/**
 * 文件描述：普通话题短视频播放
 */
public class PlayNormalTopicActivity extends AbsScrollPlayStatusActivity {

    /**
     * Shared query state, mutated by loadMoreArticles before each page request.
     */
    private TopicVerticalVideoParam topicParam;

    // 请求接口
    private ApiCall request;

    @Override
    protected void loadMoreArticles() {
        if (request != null) {
            return;
        }

        // Clearing the id means only the first query carries the intent's id. With an empty list,
        // start keeps its previous value, which for the first page is the intent's start.
        topicParam.setId(null);
        if (!articles.isEmpty()) {
            ArticleBean newArticle = articles.get(articles.size() - 1);
            topicParam.setStart(newArticle.getSort_number());
        }

        request = new TopicVerticalVideoListTask(new APIExpandCallBack<VerticalVideoBean>() {
            @Override
            public void onSuccess(VerticalVideoBean shortVideoBean) {
                if (shortVideoBean == null) {
                    return;
                }
                // 同步后台
                layoutManager.setListEnd(!shortVideoBean.isHas_more());

                // 去重
                List<ArticleBean> tempArticles = filterNewArticles(shortVideoBean.getArticle_list());
                if (tempArticles == null || tempArticles.isEmpty()) {
                    return;
                }
                addArticles(tempArticles, true);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                request = null;
            }
        }).setTag(this).exe(topicParam);
    }

    @Override
    protected void initData() {
        // The param is created even without extras, so loadMoreArticles does not meet a null
        // param. A missing start reads as 0.
        topicParam = new TopicVerticalVideoParam();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            topicParam.setTopicId(bundle.getString("topic_id"));
            topicParam.setStart(bundle.getLong("start"));
            topicParam.setId(bundle.getString("id"));
            topicParam.setGroupId(bundle.getString("group_id"));
        }
    }

    @Override
    protected void startLoading() {
        // 第一次查询
        new TopicVerticalVideoListTask(new APIExpandCallBack<VerticalVideoBean>() {
            @Override
            public void onSuccess(VerticalVideoBean shortVideoBean) {
                // This first request is not stored in request, so the load-more guard does not
                // block a page request made while it is pending.
                if (shortVideoBean == null) {
                    return;
                }
                // 同步后台
                layoutManager.setListEnd(!shortVideoBean.isHas_more());

                if (shortVideoBean.getArticle_list() == null || shortVideoBean.getArticle_list().isEmpty()) {
                    return;
                }
                // The first returned article and the intent's id go to insertInvalidPlaceholder
                // before the list is reset and added with false.
                insertInvalidPlaceholder(shortVideoBean.getArticle_list().get(0), topicParam.getId());
                resetRecentArticles(shortVideoBean.getArticle_list());
                addArticles(shortVideoBean.getArticle_list(), false);
            }
        }).setTag(this).bindLoadViewHolder(replaceLoad(loadView, true)).exe(topicParam);
    }
}
