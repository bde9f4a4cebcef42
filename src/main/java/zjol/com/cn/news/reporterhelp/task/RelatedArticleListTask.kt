/*
 * Fetches related articles by GET, taking biz_type from the first argument and an optional start
 * value from the second.
 */
package zjol.com.cn.news.reporterhelp.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask

import com.core.network.callback.ApiCallback

import zjol.com.cn.news.reporterhelp.bean.RelatedArticleListBean

class RelatedArticleListTask(callback: ApiCallback<RelatedArticleListBean>?) : APIGetTask(callback) {

    override fun onSetupParams(vararg params: Any?) {
        // With no arguments, no parameters are set; a null argument is skipped rather than sent.
        if (params.isNullOrEmpty()) return
        params[0]?.let { put("biz_type", it) }
        if (params.size > 1) {
            params[1]?.let { put("start", it) }
        }
    }

    override fun getApi(): String {
        return "/api/report/related_articles"
    }

}
