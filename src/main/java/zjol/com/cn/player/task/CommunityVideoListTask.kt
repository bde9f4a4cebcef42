/*
 * Builds a GET request for the community video list and sends start only when the first argument
 * is non-null and not the integer 0.
 */
package zjol.com.cn.player.task

import cn.com.jalvimex.biz.core.model.ShortVideoBean
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import com.core.network.callback.ApiCallback

class CommunityVideoListTask(callBack: ApiCallback<ShortVideoBean>) : APIGetTask(callBack) {


    override fun onSetupParams(vararg params: Any?) {
        if (params.isNotEmpty()) {
            if (params[0] != null && params[0] != 0)
                put("start", params[0])
        }
    }


    override fun getApi(): String {
        return "/api/community/video_list"
    }
}
