/*
 * Requests an audio column page as a GET task, mapping positional params to columnId, pageNumber,
 * musicItemId and pageSize.
 */
package cn.torvavel.news.listen.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import cn.torvavel.news.listen.bean.AudioColumnDetailBean
import com.core.network.callback.ApiCallback

/**
 * 音频专栏详情
 */
class AudioColumnDetailTask(callback: ApiCallback<AudioColumnDetailBean>?) : APIGetTask(callback) {
    override fun onSetupParams(vararg params: Any?) {
        // Without a first param nothing is added, so no query parameters are set.
        if (params.isNullOrEmpty() || params[0]==null){
            return
        }
        put("columnId",params[0])
        // 后面的参数只在前一个参数存在时才添加
        if (params.size>1&&params[1]!=null){
            // Example: (7, null, 3) sends only columnId, since the null pageNumber stops the
            // chain.
            put("pageNumber",params[1])
            if (params.size>2&&params[2]!=null){
                put("musicItemId",params[2])
                if (params.size>3&&params[3]!=null){
                    put("pageSize",params[3])
                }
            }
        }
    }

    override fun getApi(): String {
        return "https://audio-bk.example/openApi/biz/c/tmu/music/audioColumnPage"
    }
}
