/*
 * Plays one video opened from a deep link. initData reads the article id, source channel and top
 * id from the launch URI, and startLoading fetches that single article and hands it to the
 * scrolling player base class. Paging is switched off before the request is sent, and
 * loadMoreArticles does nothing, so the list never grows past this one item.
 */
package zjol.com.cn.player.activity.shortvideo;

import android.net.Uri;

import androidx.annotation.Nullable;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ArticleDetailBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.ArticleDetailTask;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.player.base.AbsScrollPlayStatusActivity;

public class PlaySingleVideoActivity extends AbsScrollPlayStatusActivity {

    private String articleId;
    private String fromChannel;
    private String topId;

    @Override
    protected void initData() {
        // Without URI data, all three fields stay null and are passed as null to the detail task.
        Uri uri = getIntent().getData();
        if (uri != null) {
            articleId = uri.getQueryParameter("id");
            fromChannel = uri.getQueryParameter("from_channel");
            topId = uri.getQueryParameter("top_id");
        }
    }

    @Override
    protected void loadMoreArticles() {

    }

    @Override
    protected void startLoading() {
        layoutManager.setNoMore(true);
        new ArticleDetailTask(new APIExpandCallBack<ArticleDetailBean>() {

            @Override
            public void onSuccess(@Nullable ArticleDetailBean bean) {
                // A null response, or one with no article, leaves the list empty.
                if (bean != null) {
                    if (bean.getArticle() != null) {
                        ArticleBean articleBean = bean.getArticle();
                        // The fetched article and the requested id go to insertInvalidPlaceholder
                        // before the article itself is added as a one-item list.
                        insertInvalidPlaceholder(articleBean, articleId);

                        List<ArticleBean> addList = new ArrayList<>();
                        addList.add(articleBean);
                        addArticles(addList, false);
                    }
                }
            }
        }).setTag(this)
                .bindLoadViewHolder(replaceLoad(recyclerView, true))
                .exe(articleId, fromChannel, topId);
    }
}
