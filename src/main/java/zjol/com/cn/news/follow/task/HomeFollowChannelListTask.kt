/*
 * A GET task for the followed-channel content list, which parses its response as a RecommendBean.
 */
package zjol.com.cn.news.follow.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import cn.com.jalvimex.biz.core.recommend.model.RecommendBean

import com.core.network.callback.ApiCallback

/**
 * 首页关注频道内容列表请求
 */
class HomeFollowChannelListTask(callback: ApiCallback<RecommendBean>?) : APIGetTask(callback) {

    //  参数：
    //  start 起始项
    override fun onSetupParams(vararg params: Any?) {
        // Only the first parameter is sent, as "start"; any extra parameters are ignored, and with
        // none the request has no start.
        if (params.size != 0) {
            put(
                "start",
                params[0]
            )
        }
    }

    override fun getApi(): String = "/api/follow_channel/nav_followed_content"
}
