/*
 * Plays the short videos from a user's personal page. initData reads the account id, an initial
 * batch and a start position from the intent, and startLoading shows the batch. loadMoreArticles
 * pages through MineShortVideoListTask by account id, keyed on the creation date of the last
 * loaded article. Returned items are patched so url and content fall back to article_url and
 * html_content before they are filtered and appended.
 */
package zjol.com.cn.player.activity.shortvideo;

import android.os.Bundle;
import android.text.TextUtils;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.BigDataWrapper;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;

import com.core.network.api.ApiCall;
import com.selrovel.core.utils.JsonUtils;

import java.util.List;

import zjol.com.cn.player.base.AbsScrollPlayStatusActivity;
import zjol.com.cn.player.bean.MineShortVideoBean;
import zjol.com.cn.player.task.MineShortVideoListTask;

/**
 * 文件描述：个人中心短视频播放
 */
public class PlayMineActivity extends AbsScrollPlayStatusActivity {

    /**
     * Account whose videos are paged. It is null when the intent carries no account_id, and
     * requests are then sent with null.
     */
    private String accountId;

    private List<ArticleBean> localArticles;

    // 请求接口
    private ApiCall request;

    @Override
    protected void loadMoreArticles() {
        // Blocks overlapping page requests; onAfter resets the field.
        if (request != null) {
            return;
        }

        // The cursor is the last article's creation date, not its sort number. It stays null for
        // an empty list, so the first page is requested.
        Long start = null;
        if (!articles.isEmpty()) {
            ArticleBean newArticle = articles.get(articles.size() - 1);
            start = newArticle.getCreate_date();
        }

        request = new MineShortVideoListTask(new APIExpandCallBack<MineShortVideoBean>() {
            @Override
            public void onSuccess(MineShortVideoBean shortVideoBean) {
                if (shortVideoBean == null) {
                    return;
                }
                // 同步后台
                layoutManager.setListEnd(!shortVideoBean.isHas_more());

                List<ArticleBean> data = shortVideoBean.getElements();
                if (data == null || data.isEmpty()) {
                    return;
                }
                // 字段补偿
                for (ArticleBean articleBean : data) {
                    // An empty url is replaced by article_url and an empty content by
                    // html_content. Non-empty values are left as they are.
                    if (TextUtils.isEmpty(articleBean.getUrl())) {
                        articleBean.setUrl(articleBean.getArticle_url());
                    }
                    if (TextUtils.isEmpty(articleBean.getContent())) {
                        articleBean.setContent(articleBean.getHtml_content());
                    }
                }

                List<ArticleBean> tempArticles = filterNewArticles(data);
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

        }).setTag(this).exe(accountId, start);
    }

    @Override
    protected void initData() {
        // Without extras, nothing is read: accountId and localArticles stay null and
        // pendingScrollPosition is left untouched.
        if (getIntent().getExtras() == null) {
            return;
        }

        Bundle bundle = getIntent().getExtras();
        accountId = bundle.getString("account_id");

        try {
            BigDataWrapper bigDataWrapper = (BigDataWrapper) bundle.getBinder("data");
            if (bigDataWrapper != null) {
                // The binder cast and JSON round trip run inside the try. On failure,
                // localArticles keeps whatever was last assigned, and the position is still read.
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
