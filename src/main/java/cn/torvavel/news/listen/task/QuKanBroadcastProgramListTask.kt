/*
 * Fetches a 趣看 channel's program list, taking a required id and an optional day.
 */
package cn.torvavel.news.listen.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import cn.torvavel.news.listen.bean.QuKanProgramListBean
import com.core.network.callback.ApiCallback

class QuKanBroadcastProgramListTask(callback: ApiCallback<QuKanProgramListBean>?) : APIGetTask(callback) {
    override fun onSetupParams(vararg params: Any?) {
        if (params.isNullOrEmpty() || params[0]==null){
            return
        }
        put("id",params[0])
        // day is only sent alongside an id; a null id returns before either is added.
        if (params.size>1&&params[1]!=null){
            put("day",params[1])
        }
    }

    override fun getApi(): String {
        return "/api/article/quklive/channel/item/list"
    }
}
