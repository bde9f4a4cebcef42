/*
 * Reorders a circle board by posting its id and new position to the board order endpoint.
 */
package zjol.com.cn.topic.task

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask
import com.core.network.callback.ApiCallback

/*
 *Circle group ranking task
 */
class SortCirclesBoardTask(callback: ApiCallback<Any>?): APIPostFormTask(callback){
    /**
     * Two arguments are required when id is non-null; position is not null-checked.
     */
    override fun onSetupParams(vararg params: Any?) {
        if(params[0]!=null) {
            put("id", params[0])
            put("position",params[1])
        }
    }

    override fun getApi(): String {
        return "/api/circle/manager/board/order"
    }
}
