/*
 * GET request for one audio article, whose reply reaches the callback as an AudioArticleBean; the
 * path is taken from APIManager.endpoint.
 */
package cn.torvavel.news.listen.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import cn.com.jalvimex.biz.core.network.compatible.APIManager
import cn.torvavel.news.listen.bean.AudioArticleBean
import com.core.network.callback.ApiCallback

/**
 * 音频稿件的收听信息：params[0] 稿件ID
 */
class AudioDetailTask(callback: ApiCallback<AudioArticleBean>?) : APIGetTask(callback) {
    override fun onSetupParams(vararg params: Any?) {
        // Needs at least one argument; with none, params[0] throws.
        put("id", params[0])
    }

    override fun getApi(): String {
        return APIManager.endpoint.AUDIO_PLAY_ARTICLE_DETAIL
    }
}
