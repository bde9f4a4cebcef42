/*
 * Builds the GET request for article detail, using the same endpoint and seven-key positional
 * mapping as the skip-score variant; the class is open so it can be subclassed.
 */
package cn.com.jalvimex.biz.core.network.task

import cn.com.jalvimex.biz.core.model.ArticleDetailBean
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask

import com.core.network.callback.ApiCallback

open class ArticleDetailTask(callback: ApiCallback<ArticleDetailBean>?) : APIGetTask(callback) {

    /**
     * A size check guards each later index, so a one-element call sends only id; index 0 itself
     * must exist, and null entries drop just their own key.
     */
    override fun onSetupParams(vararg params: Any?) {
        params[0]?.let {
            put("id", params[0])
        }
        if (params.size <= 1) return
        params[1]?.let {
            put("from_channel", params[1])
        }

        if(params.size <= 2) return
        params[2]?.let {
            put("top_id", params[2])
        }

        if(params.size <= 3) return
        params[3]?.let {
            put("skip_score", params[3])
        }

        if(params.size <= 4) return
        params[4]?.let {
            put("without_data", params[4])
        }

        if(params.size <= 5) return
        params[5]?.let {
            put("no_stat", params[5])
        }

        if(params.size <= 6) return
        params[6]?.let {
            put("refer_from", params[6])
        }

    }

    override fun getApi(): String {
        return "/api/article/detail"
    }
}
