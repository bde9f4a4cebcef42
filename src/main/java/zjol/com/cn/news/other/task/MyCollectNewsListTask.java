/*
 * Builds the collection-list request in which the caller chooses both the start cursor and the
 * category.
 */
package zjol.com.cn.news.other.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.list.bean.DataArticleList;

/**
 * 描述:我的收藏>新闻列表查询
 */
public class MyCollectNewsListTask extends APIGetTask {

    public MyCollectNewsListTask(ApiCallback<DataArticleList> baseResponseCallback) {
        super(baseResponseCallback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // The first argument is the start cursor and the second the category; each is left out
        // when null or missing, so a call with no arguments sends neither.
        if (params != null && params.length > 0) {
            if (params[0] != null) {
                put("start", params[0]);
            }
            if (params.length > 1 && params[1] != null) {
                put("category", params[1]);
            }
        }
    }

    @Override
    public String getApi() {
        return "/api/favorite/collect_list";

    }

}
