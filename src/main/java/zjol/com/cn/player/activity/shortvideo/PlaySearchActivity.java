/*
 * Plays short videos from search results. initData builds a SearchShortVideoParam from the
 * keyword, time stamp and sort order in the intent and takes the initial result batch, and
 * startLoading shows that batch. loadMoreArticles requests further pages with
 * SearchShortVideoListTask, paging by offset. Each response's time stamp is written back into the
 * param so the next request carries it.
 */
package zjol.com.cn.player.activity.shortvideo;

import android.os.Bundle;
import android.text.TextUtils;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.BigDataWrapper;
import cn.com.jalvimex.biz.core.model.ShortVideoBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;

import com.core.network.api.ApiCall;
import com.selrovel.core.utils.JsonUtils;

import java.util.List;

import zjol.com.cn.player.base.AbsScrollPlayStatusActivity;
import zjol.com.cn.player.bean.SearchShortVideoParam;
import zjol.com.cn.player.task.SearchShortVideoListTask;

/**
 * 文件描述：搜索短视频播放屏
 */
public class PlaySearchActivity extends AbsScrollPlayStatusActivity {

    /**
     * Query state reused across pages; from and time_stamp change with every request.
     */
    private SearchShortVideoParam searchParam;
    private List<ArticleBean> localArticles;

    // 请求接口
    private ApiCall request;

    @Override
    protected void loadMoreArticles() {
        if (request != null) {
            return;
        }

        // Offset paging: with 20 articles loaded, the next request asks from index 20.
        searchParam.setFrom(articles.size());

        request = new SearchShortVideoListTask(new APIExpandCallBack<ShortVideoBean>() {
            @Override
            public void onSuccess(ShortVideoBean shortVideoBean) {
                if (shortVideoBean == null) {
                    return;
                }
                // 同步后台
                layoutManager.setListEnd(!shortVideoBean.isHas_more());
                // Overwritten even when the page adds nothing after filtering.
                searchParam.setTime_stamp(shortVideoBean.getTime_stamp());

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
        }).setTag(this).exe(searchParam);
    }

    @Override
    protected void initData() {
        // Created before the extras check, so loadMoreArticles has a param even when the intent
        // has no extras. In that case keyword stays unset and the other fields keep the param's
        // defaults.
        searchParam = new SearchShortVideoParam();

        if (getIntent().getExtras() == null) {
            return;
        }

        Bundle bundle = getIntent().getExtras();
        String key = bundle.getString("keyword", "");
        // 搜索关键词
        if (!TextUtils.isEmpty(key)) {
            searchParam.setKeyword(key);
        }
        // Absent values default to time stamp 0 and sort order 0.
        long time = bundle.getLong("time_stamp", 0);
        searchParam.setTime_stamp(time);
        int sort = bundle.getInt("sort_by", 0);
        searchParam.setSort_by(sort);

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
        pendingScrollPosition = bundle.getInt("position", 0);
    }

    @Override
    protected void startLoading() {
        if (localArticles == null || localArticles.isEmpty()) {
            return;
        }
        resetRecentArticles(localArticles);
        addArticles(localArticles, false);
    }
}
