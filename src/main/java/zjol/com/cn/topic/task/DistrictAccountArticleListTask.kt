/*
 * Loads followed district-account articles as a DistrictAccountHomeBean through a GET task,
 * passing the first argument as start.
 */
package zjol.com.cn.topic.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import com.core.network.callback.ApiCallback
import zjol.com.cn.topic.bean.DistrictAccountHomeBean

/**
 * 地方号-关注-产品列表（文章列表）
 */
class DistrictAccountArticleListTask(callback: ApiCallback<DistrictAccountHomeBean>?) : APIGetTask(callback) {
    /**
     * If there are no arguments, or the first one is null, start is omitted.
     */
    override fun onSetupParams(vararg params: Any?) {
        if(params.isNotEmpty()&&params[0]!=null) {
            put("start",params[0])
        }
    }

    override fun getApi(): String {
        return "/api/topic_label/followed_article_list"
    }
}
