/*
 * Requests /api/article/get_article_relevant for one article, and the callback receives an
 * ArticleDetailBean.
 */
package zjol.com.cn.player.task;

import cn.com.jalvimex.biz.core.model.ArticleDetailBean;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

public class GetArticleLikeStatusTask extends APIGetTask {
    public GetArticleLikeStatusTask(ApiCallback<ArticleDetailBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // article_id is added only for a non-null first argument; otherwise nothing is sent.
        if (params != null && params.length > 0 && params[0] != null) {
            put("article_id", params[0]);
        }
    }

    @Override
    public String getApi() {
        return "/api/article/get_article_relevant";
    }
}
