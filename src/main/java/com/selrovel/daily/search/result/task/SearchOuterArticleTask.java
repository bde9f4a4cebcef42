/*
 * GET task for /api/article/search_outer that reports a SearchResponse and sends only a keyword
 * and an optional from value.
 */
package com.selrovel.daily.search.result.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;
import com.selrovel.daily.search.result.model.SearchResponse;

public class SearchOuterArticleTask extends APIGetTask {
    public SearchOuterArticleTask(ApiCallback<SearchResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... args) {
        // A null or empty argument array adds no parameters, and a null at either position skips
        // that key.
        if (args==null||args.length<=0){
            return;
        }
        if (args[0]!=null){
            put("keyword",args[0]);
        }
        if (args.length>1&&args[1]!=null){
            //搜索来源
            put("from",args[1]);
        }
    }

    @Override
    public String getApi() {
        return "/api/article/search_outer";
    }
}
