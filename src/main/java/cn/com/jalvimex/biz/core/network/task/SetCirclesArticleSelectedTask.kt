/*
 * Posts article_id, circle_id and set_selected, taken from the first three arguments, to
 * /api/circle/manager/article/set_selected.
 */
package cn.com.jalvimex.biz.core.network.task

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask
import com.core.network.callback.ApiCallback

class SetCirclesArticleSelectedTask(callback: ApiCallback<Any>?) :
    APIPostFormTask(callback) {

    override fun getApi(): String {
        return "/api/circle/manager/article/set_selected"
    }

    override fun onSetupParams(vararg params: Any?) {
        // Only a non-null article id adds parameters; circle_id and set_selected are then put
        // without their own null or size checks.
        if (params[0] != null) {
            put("article_id", params[0])
            put("circle_id", params[1])
            put("set_selected", params[2])
        }
    }
}
