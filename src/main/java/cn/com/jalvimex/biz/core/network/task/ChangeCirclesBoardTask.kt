/*
 * Moves an article to another board within a circle through a form POST carrying article_id,
 * circle_id and board_id.
 */
package cn.com.jalvimex.biz.core.network.task

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask

import com.core.network.callback.ApiCallback

class ChangeCirclesBoardTask(callback: ApiCallback<Any>?) : APIPostFormTask(callback) {
    /**
     * Arguments are positional; an empty call sends nothing, and a null at any index omits only
     * that key.
     */
    override fun onSetupParams(vararg params: Any?) {
        if(params.isEmpty())return
        params[0]?.let {
            put("article_id",params[0])
        }
        if(params.size <= 1) return
        params[1]?.let {
            put("circle_id",params[1])
        }
        if(params.size <= 2) return
        params[2]?.let {
            put("board_id",params[2])
        }
    }

    override fun getApi(): String {
       return "/api/circle/manager/article/update_board"
    }
}
