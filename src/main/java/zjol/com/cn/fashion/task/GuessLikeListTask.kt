/*
 * Defines a GET request task that can carry a page number and hands the parsed GuessLikeListBean
 * to the supplied callback.
 */
package zjol.com.cn.fashion.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask

import com.core.network.callback.ApiCallback

import zjol.com.cn.fashion.bean.GuessLikeListBean

class GuessLikeListTask(
    callback: ApiCallback<GuessLikeListBean>
) : APIGetTask(callback) {
    /**
     * 设置参数 仅可调用put方法
     *
     * @param params
     */
    override fun onSetupParams(vararg params: Any?) {
        // pageNumber is added only when a first argument exists and is non-null; otherwise no page
        // is sent.
        if (params.isNotEmpty() && params[0] != null) {
            put("pageNumber", params[0])
        }
    }

    /**
     * 返回task任务url
     *
     * @return url
     */
    override fun getApi(): String {
        return "https://audio.example/openApi/biz/c/tmu/music/guessLikePage"
    }

}
