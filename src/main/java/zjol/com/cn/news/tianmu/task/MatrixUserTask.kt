/*
 * Builds a GET request for the accounts in one category, reading an optional category id and start
 * value from positional arguments.
 */
package zjol.com.cn.news.tianmu.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import com.core.network.callback.ApiCallback
import zjol.com.cn.news.tianmu.model.MatrixUserBean

class MatrixUserTask(callback: ApiCallback<MatrixUserBean>) : APIGetTask(callback) {
    override fun onSetupParams(vararg params: Any?) {
        if (params.isNotEmpty()) {
            if (params[0] != null) {
                put("class_id", params[0])
            }
            // Start is added only when a second non-null argument is given, even if the first was
            // null.
            if (params.size > 1 && params[1] != null) {
                put("start", params[1])
            }
        }
    }

    override fun getApi(): String {
        return "/api/cmh_class/account/list"
    }
}
