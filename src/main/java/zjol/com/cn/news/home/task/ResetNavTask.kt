/*
 * Form POST task for reset_nav that sends no parameters; its callback is typed Void, so no parsed
 * result is expected.
 */
package zjol.com.cn.news.home.task

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask
import com.core.network.callback.ApiCallback

class ResetNavTask(callback : ApiCallback<Void>) : APIPostFormTask(callback) {

    override fun onSetupParams(vararg tParams: Any?) {
        // 此接口无参数
    }

    override fun getApi(): String {
        return "/api/app_nav/reset_nav"
    }
}
