/*
 * Posts a share request for an article and delivers a ShareBeanResponse. The arguments are
 * positional: article id, URL scheme, then referrer.
 */
package cn.com.jalvimex.biz.core.network.task;

import cn.com.jalvimex.biz.core.model.ShareBeanResponse;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

public class ArticleShareTask extends APIPostFormTask {

    public ArticleShareTask(ApiCallback<ShareBeanResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Each argument is sent only when it is non-null, so callers may pass a shorter array,
        // such as just the article id, or null to skip a middle one.
        if (params != null && params.length > 0) {
            if (params[0] != null)
                put("article_id", params[0]);
            if (params.length > 1 && params[1] != null)
                put("url_scheme", params[1]);
            if (params.length > 2 && params[2] != null)
                put("refer_from", params[2]);
        }
    }

    @Override
    public String getApi() {
        return "/api/favorite/share_news";
    }
}
