/*
 * Posts a circle's top-article settings to /api/circle/manager/article_top/edit. Arguments are
 * positional: circle_id, type, title, value, show_time_start and show_time_end.
 */
package cn.com.jalvimex.biz.core.network.task

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask
import com.core.network.callback.ApiCallback

class SetCirclesArticleTopTask(callback: ApiCallback<Any>?) :
    APIPostFormTask(callback) {

    override fun getApi(): String {
        return "/api/circle/manager/article_top/edit"
    }

    override fun onSetupParams(vararg params: Any?) {
        // circle_id and type are read whenever any argument exists. Each later key sits under its
        // own size check, so a call with four arguments stops after value, and a null entry only
        // skips its own key.
        if (params.isNotEmpty()) {
            if (params[0] != null) {
                put("circle_id", params[0])
            }
            if (params[1] != null) {
                put("type", params[1])
            }
            if (params.size > 2) {
                if (params[2] != null) {
                    put("title", params[2])
                }
                if (params.size > 3) {
                    if (params[3] != null) {
                        put("value", params[3])
                    }
                    if (params.size > 4) {
                        if (params[4] != null) {
                            put("show_time_start", params[4])
                        }
                        if (params.size > 5) {
                            if (params[5] != null) {
                                put("show_time_end", params[5])
                            }
                        }
                    }
                }
            }
        }
    }
}
