/*
 * Plays one short video passed as a serializable article in the intent, shown as a one-item list
 * with paging marked ended.
 */
package zjol.com.cn.player.activity.shortvideo;

import android.os.Bundle;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.player.base.AbsScrollPlayStatusActivity;

/**
 * 单条本地短视频播放
 */
public class PlaySingleLocalActivity extends AbsScrollPlayStatusActivity {

    private ArticleBean article;

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            article = (ArticleBean) bundle.getSerializable("data");
        }
    }

    @Override
    protected void startLoading() {
        if (article == null) {
            return;
        }
        layoutManager.setListEnd(true);

        // This local list shadows the inherited articles field and only wraps the single item for
        // addArticles.
        List<ArticleBean> articles = new ArrayList<>();
        articles.add(article);
        addArticles(articles, false);
    }

    @Override
    protected void loadMoreArticles() {

    }

}
