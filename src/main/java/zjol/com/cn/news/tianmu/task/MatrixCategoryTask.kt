/*
 * Builds a GET request for the category list with no query parameters and delivers the parsed
 * result to the constructor's callback.
 */
package zjol.com.cn.news.tianmu.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import com.core.network.callback.ApiCallback
import zjol.com.cn.news.tianmu.model.MatrixCategoryBean

class MatrixCategoryTask(callback: ApiCallback<MatrixCategoryBean>) : APIGetTask(callback) {
    override fun onSetupParams(vararg params: Any?) {}
    override fun getApi(): String {
        return "/api/cmh_class/list"
    }
}
