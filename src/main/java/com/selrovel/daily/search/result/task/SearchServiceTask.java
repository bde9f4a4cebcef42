/*
 * GET task for /api/web_link/services_search that reports a SearchServiceResponse and sends
 * keyword, from and start in that argument order.
 */
package com.selrovel.daily.search.result.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;
import com.selrovel.daily.search.result.model.SearchServiceResponse;

public class SearchServiceTask extends APIGetTask {

    public SearchServiceTask(ApiCallback<SearchServiceResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... args) {
        // At least one argument is required, because args[0] is read without a null or length
        // check; from is put whenever a second argument exists, even if it is null.
        put("keyword", args[0]);
        if (args.length > 1) {
            put("from", args[1]);
        }
        if (args.length > 2 && args[2] != null) {
            put("start", args[2]);
        }
    }

    @Override
    public String getApi() {
        return "/api/web_link/services_search";
    }
}
