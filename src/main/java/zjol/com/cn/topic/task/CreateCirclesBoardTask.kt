/*
 * Creates a circle board by posting circle_id and name as form fields to the endpoint
 * EditCirclesBoardTask uses, but with no id.
 */
package zjol.com.cn.topic.task

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask
import com.core.network.callback.ApiCallback

/**
 * 创建圈子分组
 */
class CreateCirclesBoardTask(callback: ApiCallback<Any>?) : APIPostFormTask(callback) {
    /**
     * Two arguments are needed when the first is non-null; a null circle_id skips both fields.
     */
    override fun onSetupParams(vararg params: Any?) {
        if(params[0]!=null) {
            put("circle_id",params[0])
            put("name", params[1])
        }
    }

    override fun getApi(): String {
        return "/api/circle/manager/board/edit"
    }
}
