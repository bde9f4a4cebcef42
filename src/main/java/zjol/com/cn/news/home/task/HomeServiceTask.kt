/*
 * GET request task for the home service data, parsed into a HomeServiceBean; it needs no
 * parameters, so onSetupParams stays empty.
 */
package zjol.com.cn.news.home.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import com.core.network.callback.ApiCallback
import zjol.com.cn.news.home.bean.HomeServiceBean

class HomeServiceTask(callback: ApiCallback<HomeServiceBean>?) : APIGetTask(callback) {
    override fun onSetupParams(vararg tParams: Any?) {
    }

    override fun getApi(): String {
        // /api/home/service
        return "/api/home/service"
    }

}
