/*
 * Edits a circle board by posting circle_id, id and name, taken in that argument order, to the
 * board edit endpoint.
 */
package zjol.com.cn.topic.task

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask
import com.core.network.callback.ApiCallback

/*
 *Edits a circle board
 */
class EditCirclesBoardTask(callback: ApiCallback<Any>?): APIPostFormTask(callback){
    /**
     * Three arguments are expected once circle_id is non-null; id and name themselves are not
     * null-checked.
     */
    override fun onSetupParams(vararg params: Any?) {
        if(params[0]!=null) {
            put("circle_id", params[0])
            put("id", params[1])
            put("name", params[2])
        }
    }

    override fun getApi(): String {
        return "/api/circle/manager/board/edit"
    }
}
