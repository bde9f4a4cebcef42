/*
 * Fetches one audio article's detail by id via GET, delivering an ArticleBean to the callback.
 */
package cn.torvavel.news.listen.task

import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import com.core.network.callback.ApiCallback

class ColumnAudioDetailTask(callBack:ApiCallback<ArticleBean>): APIGetTask(callBack) {
    override fun onSetupParams(vararg params: Any?) {
        if (params.isNullOrEmpty()){
            return
        }
        // A null first param returns before anything is put.
        put("id",params[0]?:return)
    }

    override fun getApi(): String {
        return "/api/article/audio/get_audio_detail"
    }
}
