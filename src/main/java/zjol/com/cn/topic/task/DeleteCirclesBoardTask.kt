/*
 * Deletes a circle board by posting its id to the board delete endpoint.
 */
package zjol.com.cn.topic.task

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask
import com.core.network.callback.ApiCallback

/**
 * 删除圈子分组
 */
class DeleteCirclesBoardTask(callback: ApiCallback<Any>?) : APIPostFormTask(callback){
    /**
     * At least one argument is required; a null first argument leaves id out.
     */
    override fun onSetupParams(vararg params: Any?) {
        if(params[0]!=null) {
            put("id",params[0])
        }
    }

    override fun getApi(): String {
        return "/api/circle/manager/board/delete"
    }
}
