/*
 * Shows a scrolling list of videos fetched with SubjectVideoListTask. initData builds a
 * SubjectVerticalVideoParam from the launch extras and then from the URI. startLoading fetches the
 * first page with it, and loadMoreArticles reuses the same param object to ask for later pages
 * after the last article's sort number. Only load-more goes through the request field, so at most
 * one load-more call runs at a time. Each response's has_more flag sets the layout manager's
 * no-more state.
 */
package zjol.com.cn.player.activity.shortvideo;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;

import com.core.network.api.ApiCall;

import java.util.List;

import zjol.com.cn.player.base.AbsScrollPlayStatusActivity;
import zjol.com.cn.player.bean.SubjectVerticalVideoParam;
import zjol.com.cn.player.bean.SubjectVideoListBean;
import zjol.com.cn.player.task.SubjectVideoListTask;

/**
 * 描述：专题视频
 */
public class PlaySubjectVideoActivity extends AbsScrollPlayStatusActivity {

    private SubjectVerticalVideoParam param;
    /**
     * Non-null while a load-more request is running; it is cleared in onAfter.
     */
    private ApiCall request;

    @Override
    protected void loadMoreArticles() {
        if (request != null) {
            return;
        }

        // Clearing id after the first page means later requests carry only the start, plus
        // whatever channel article id and group id were set.
        param.setId("");
        if (!articles.isEmpty()) {
            ArticleBean bean = articles.get(articles.size() - 1);
            // Start is the last article's sort number as a string, so a last item with sort number
            // 1530 sends "1530". With an empty list, start keeps its earlier value.
            param.setStart(String.valueOf(bean.getSort_number()));
        }

        request = new SubjectVideoListTask(new APIExpandCallBack<SubjectVideoListBean>() {
            @Override
            public void onSuccess(SubjectVideoListBean data) {
                if (data == null) {
                    return;
                }
                layoutManager.setNoMore(!data.isHas_more());

                // When filterNewArticles returns null or an empty list, nothing is appended,
                // although no-more has already been updated.
                List<ArticleBean> newList = filterNewArticles(data.getArticle_list());
                if (newList == null || newList.isEmpty()) {
                    return;
                }
                addArticles(newList, true);

            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Releasing the guard here lets the next scroll request another page.
                request = null;
            }
        }).setTag(this).exe(param);
    }

    @Override
    protected void initData() {

        param = new SubjectVerticalVideoParam();

        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            String id_ = bundle.getString("id");
            String channel_article_id = bundle.getString("channel_article_id");
            String group_id = bundle.getString("group_id");
            String start = bundle.getString("start");

            // Blank or missing extras are skipped, so the param keeps its defaults.
            if (!TextUtils.isEmpty(id_)) {
                param.setId(id_);
            }
            if (!TextUtils.isEmpty(channel_article_id)) {
                param.setChannel_article_id(channel_article_id);
            }
            if (!TextUtils.isEmpty(group_id)) {
                param.setGroup_id(group_id);
            }
            if (!TextUtils.isEmpty(start)) {
                param.setStart(start);
            }
        }

        // URI values are applied after the extras, so a non-empty query value wins: an extra id
        // "a" with a URI id "b" ends with id "b".
        Uri uri = getIntent().getData();
        if (uri != null) {
            if(!TextUtils.isEmpty(uri.getQueryParameter("id"))){
                String ids = uri.getQueryParameter("id");
                param.setId(ids);
            }
            if(!TextUtils.isEmpty(uri.getQueryParameter("channel_article_id"))){
                String channel_article_id = uri.getQueryParameter("channel_article_id");
                param.setChannel_article_id(channel_article_id);
            }
            if(!TextUtils.isEmpty(uri.getQueryParameter("group_id"))){
                String group_id = uri.getQueryParameter("group_id");
                param.setGroup_id(group_id);
            }
            if(!TextUtils.isEmpty(uri.getQueryParameter("start"))){
                String start = uri.getQueryParameter("start");
                param.setStart(start);
            }
        }

    }

    @Override
    protected void startLoading() {
        new SubjectVideoListTask(new APIExpandCallBack<SubjectVideoListBean>() {
            @Override
            public void onSuccess(SubjectVideoListBean data) {
                if (data == null) {
                    return;
                }
                // When has_more is false, the list is marked complete before any items are added.
                layoutManager.setNoMore(!data.isHas_more());
                if (data.getArticle_list() != null && !data.getArticle_list().isEmpty()) {
                    //处理无效视频
                    insertInvalidPlaceholder(data.getArticle_list().get(0), param.getId());
                    // The first page goes to resetRecentArticles and then to addArticles with
                    // false, unlike load-more pages, which pass true. A null or empty list adds
                    // nothing.
                    resetRecentArticles(data.getArticle_list());
                    addArticles(data.getArticle_list(), false);
                }
            }
        }).setTag(this)
                .bindLoadViewHolder(replaceLoad(recyclerView, true))
                .exe(param);
    }
}
