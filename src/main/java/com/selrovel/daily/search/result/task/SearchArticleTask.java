/*
 * GET task for /api/article/search whose result reaches an ApiCallback<SearchResponse>;
 * onSetupParams maps positional arguments to query keys.
 */
package com.selrovel.daily.search.result.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;
import com.selrovel.daily.search.result.model.SearchResponse;

public class SearchArticleTask extends APIGetTask {
    public SearchArticleTask(ApiCallback<SearchResponse> callback) {
        super(callback);
    }

    /**
     * Positions are keyword, search_type, sort_by, from and time_stamp. A deeper position is read
     * only when the array is long enough, and a null at one position skips just that key while
     * later ones are still read. For example, ("news", null, 2) puts keyword=news and sort_by=2.
     */
    @Override
    public void onSetupParams(Object... params) {
        if (params == null || params.length <= 0) {
            return;
        }
        if (params[0] != null) {
            put("keyword", params[0]);
        }
        if (params.length > 1) {
            if (params[1] != null) {
                put("search_type", params[1]);
            }
            if (params.length > 2) {
                if (params[2] != null) {
                    // sort_by is sent only for a non-negative Integer, so -1 or the String "2" is
                    // dropped.
                    if (params[2] instanceof Integer && (int) params[2] >= 0) {
                        put("sort_by", params[2]);
                    }
                }
                if (params.length > 3) {
                    if (params[3] != null) {
                        put("from", params[3]);
                    }
                    if (params.length > 4 && params[4] != null) {
                        put("time_stamp", params[4]);
                    }
                }
            }
        }
    }

    @Override
    public String getApi() {
        return "/api/article/search";
    }
}
