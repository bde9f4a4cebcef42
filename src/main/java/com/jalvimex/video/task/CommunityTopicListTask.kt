/*
 * Gives its base task the path /api/community/topic/extend and adds no request parameters; results
 * reach the callback as CommunityTopicH5ListBean.
 */
package com.jalvimex.video.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import com.core.network.callback.ApiCallback
import com.jalvimex.video.bean.CommunityTopicH5ListBean

class CommunityTopicListTask(callBack: ApiCallback<CommunityTopicH5ListBean>) :
        APIGetTask(callBack) {

    override fun getApi(): String {
        return "/api/community/topic/extend";
    }

    override fun onSetupParams(vararg params: Any?) {

    }
}
