/*
 * GET task for the video resource list, whose response reaches the callback as a nullable
 * ShortVideoBean.
 */
package zjol.com.cn.fashion.task

import cn.com.jalvimex.biz.core.model.ShortVideoBean
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask

import com.core.network.callback.ApiCallback

class VideoListTask(callback: ApiCallback<ShortVideoBean?>) :
    APIGetTask(callback) {
    /**
     * 设置参数 仅可调用put方法
     *
     * @param params
     */
    override fun onSetupParams(vararg params: Any?) {
        // With no arguments or a null first argument, the request carries no start parameter at
        // all.
        if (params.isNotEmpty() && params[0] != null) {
            put("start", params[0])
        }
    }

    /**
     * 返回task任务url
     *
     * @return url
     */
    override fun getApi(): String {
        return "/api/video_resource/list"
    }

}
