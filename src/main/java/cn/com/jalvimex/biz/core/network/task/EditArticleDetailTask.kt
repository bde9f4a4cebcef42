/*
 * Loads an article for editing with a GET to the edit-detail endpoint, sending only the id from
 * the first argument, which must be present even when null.
 */
package cn.com.jalvimex.biz.core.network.task

import cn.com.jalvimex.biz.core.model.ArticleDetailBean
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask

import com.core.network.callback.ApiCallback

class EditArticleDetailTask(callback: ApiCallback<ArticleDetailBean>?) :
    APIGetTask(callback) {

    override fun onSetupParams(vararg params: Any?) {
        params[0]?.let {
            put("id", params[0])
        }

    }

    override fun getApi(): String {
        return "/api/article/edit_detail"
    }
}
