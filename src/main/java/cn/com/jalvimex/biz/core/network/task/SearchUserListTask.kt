/*
 * Searches recommended accounts by GET on /api/account/search/recommend, with results going to a
 * SearchUserListBean callback.
 */
package cn.com.jalvimex.biz.core.network.task

import cn.com.jalvimex.biz.core.model.SearchUserListBean
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import com.core.network.callback.ApiCallback

/**
 * FileName: SearchUserListTask
 */
class SearchUserListTask(callback: ApiCallback<SearchUserListBean>) :
    APIGetTask(callback) {

    override fun getApi(): String = "/api/account/search/recommend"

    override fun onSetupParams(vararg params: Any?) {
        // Arguments are keyword, circle_id and current, in that order; the size checks let callers
        // pass just a prefix, and null entries add nothing.
        if (params.isNotEmpty()) {
            if (params[0] != null) {
                put("keyword", params[0])
            }
            if (params.size > 1 && params[1] != null) {
                put("circle_id", params[1])
            }
            if (params.size > 2) {
                if (params[2] != null) {
                    put("current", params[2])
                }
            }
        }
    }
}
