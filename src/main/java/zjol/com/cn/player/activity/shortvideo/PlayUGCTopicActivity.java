/*
 * Plays a topic's short videos, starting from a list passed by the caller, then pages further ones
 * with TopicShortVideoListTask. initData builds a TopicShortVideoParam from the topic id and sort
 * order in the extras, and also unpacks the passed list and the scroll position. startLoading
 * shows that list with no network call. loadMoreArticles moves the param's start to the last
 * article's sort number and asks for the next page, one request at a time through the request
 * field.
 */
package zjol.com.cn.player.activity.shortvideo;

import android.os.Bundle;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.BigDataWrapper;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;

import com.core.network.api.ApiCall;
import com.selrovel.core.utils.JsonUtils;

import java.util.List;

import zjol.com.cn.player.base.AbsScrollPlayStatusActivity;
import zjol.com.cn.player.bean.PlayerTopicHomeBean;
import zjol.com.cn.player.bean.TopicShortVideoParam;
import zjol.com.cn.player.task.TopicShortVideoListTask;

/**
 * 描述：UGC topic video
 */
public class PlayUGCTopicActivity extends AbsScrollPlayStatusActivity {

    private TopicShortVideoParam param;
    private ApiCall request;
    @Override
    protected void loadMoreArticles() {
        if(request != null){
            return;
        }
        if (!articles.isEmpty()) {
            ArticleBean bean = articles.get(articles.size() - 1);
            // Uses the double form of the sort number, where the other players use the long one.
            // With an empty list, start keeps its previous value.
            param.setStart(bean.getSort_number_double());
        }

        request = new TopicShortVideoListTask(new APIExpandCallBack<PlayerTopicHomeBean>() {
            @Override
            public void onSuccess(PlayerTopicHomeBean data) {
                if (data == null) {
                    return;
                }

                layoutManager.setNoMore(!data.isHas_more());
                List<ArticleBean> newList = filterNewArticles(data.getArticles());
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

    @Override
    protected void initData() {

        param = new TopicShortVideoParam();

        Bundle b = getIntent().getExtras();
        if(b != null){
            param.setTopicId(b.getString("topic_id"));
            // sort_by defaults to 0 when absent; the topic id is null if it was not supplied.
            param.setSortBy(b.getInt("sort_by", 0));
            try {
                // The wrapped list is rebuilt through a JSON round trip as ArticleBean objects.
                // Exceptions are printed and do not stop the scroll position from being read.
                BigDataWrapper bigDataWrapper = (BigDataWrapper) b.getBinder("data");
                if (bigDataWrapper != null) {
                    passedArticles = (List<ArticleBean>)bigDataWrapper.getData();
                    String list = JsonUtils.toJson(passedArticles);
                    passedArticles = JsonUtils.listFromJson(list, ArticleBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            pendingScrollPosition = b.getInt("position", 0);
        }
    }

    private List<ArticleBean> passedArticles;
    @Override
    protected void startLoading() {
        if (passedArticles != null && !passedArticles.isEmpty()) {
            resetRecentArticles(passedArticles);
            addArticles(passedArticles, false);
        }
    }
}
