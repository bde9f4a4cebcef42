/*
 * GET request for the initial theme configuration, delivered to the callback as a ThemeConfigBean,
 * with no parameters.
 */
package zjol.com.cn.launcher.task

import cn.com.jalvimex.biz.core.model.ThemeConfigBean
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask

import com.core.network.callback.ApiCallback

class ThemConfigTask(callback: ApiCallback<ThemeConfigBean>) :
    APIGetTask(callback) {
    override fun getApi(): String {
        return "/api/theme/init/config"
    }
    override fun onSetupParams(vararg params: Any?) {
    }
}
