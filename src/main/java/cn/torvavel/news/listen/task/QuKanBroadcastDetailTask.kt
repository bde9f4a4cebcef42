/*
 * Fetches details of a 趣看 broadcast channel by id, delivering a QuKanBroadcastBean.
 */
package cn.torvavel.news.listen.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import cn.torvavel.news.listen.bean.QuKanBroadcastBean
import com.core.network.callback.ApiCallback

/**
 * 趣看广播详情
 */
class QuKanBroadcastDetailTask(callback: ApiCallback<QuKanBroadcastBean>?) : APIGetTask(callback) {
    override fun onSetupParams(vararg params: Any?) {
        // Empty or null-first params set no id; extra params are ignored.
        if (params.isNotEmpty()&&params[0]!=null){
            put("id",params[0])
        }
    }

    override fun getApi(): String {
        return "/api/article/quklive/channel/info"
    }
}
