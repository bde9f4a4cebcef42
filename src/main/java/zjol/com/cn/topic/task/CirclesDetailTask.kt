/*
 * Fetches circle home detail as a CirclesDetailBean through a GET task, sending the first argument
 * as id.
 */
package zjol.com.cn.topic.task

import cn.com.jalvimex.biz.core.model.CirclesDetailBean
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import com.core.network.callback.ApiCallback

/**
 * 获取圈子首页的数据（首页和话题）
 */
class CirclesDetailTask(callback: ApiCallback<CirclesDetailBean>?): APIGetTask(callback){
    /**
     * At least one argument is required; a null first argument leaves id out.
     */
    override fun onSetupParams(vararg params: Any?) {
        if(params[0]!=null) {
            put("id", params[0])
        }
    }

    override fun getApi(): String {
        return "/api/circle/home_detail"
    }
}
