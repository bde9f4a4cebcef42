/*
 * GET request task for the second floor article list, parsed into a SecondFloorBean; it sends no
 * parameters and requires a non-null callback.
 */
package zjol.com.cn.news.home.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import com.core.network.callback.ApiCallback
import zjol.com.cn.news.home.bean.SecondFloorBean

class SecondFloorTask(callback: ApiCallback<SecondFloorBean>) : APIGetTask(callback) {
    override fun onSetupParams(vararg tParams: Any?) {
    }

    override fun getApi(): String {
        return "/api/article/second_floor_list"
    }

}
