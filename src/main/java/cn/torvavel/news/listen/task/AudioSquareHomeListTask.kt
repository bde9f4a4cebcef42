/*
 * GET request to a fixed path, whose reply reaches the callback as an AudioSquareHomeBean that may
 * be null.
 */
package cn.torvavel.news.listen.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import cn.torvavel.news.listen.bean.AudioSquareHomeBean
import com.core.network.callback.ApiCallback

/**
 * 听潮广场首页：主播、精选栏目、广播、猜你喜欢、互动直播和分享信息
 */
class AudioSquareHomeListTask(callback: ApiCallback<AudioSquareHomeBean?>?) : APIGetTask(callback) {
    /**
     * Empty, so the request carries no parameters.
     */
    override fun onSetupParams(vararg params: Any?) {
    }

    override fun getApi(): String {
        return "/api/article/audio_home_list"
    }
}
