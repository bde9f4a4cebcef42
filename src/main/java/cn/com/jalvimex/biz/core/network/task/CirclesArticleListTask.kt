/*
 * Loads one page of a circle's article list with a GET; the positional arguments map to id,
 * sort_type, board_id, start, list_count and show_video, each with its own type filter.
 */
package cn.com.jalvimex.biz.core.network.task

import cn.com.jalvimex.biz.core.model.ShortVideoBean
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask

import com.core.network.callback.ApiCallback

class CirclesArticleListTask(callback: ApiCallback<ShortVideoBean>?) : APIGetTask(callback) {
    /*
    id 圈子id
    sort_type   排序
    board_id  版块id
    start   起始id
    list_count  数量
     */
    override fun onSetupParams(vararg params: Any?) {
        // A null id skips every optional key, but return@let only leaves this block, so
        // show_statics_type is still added below; sort_type is sent even when null.
        params[0].let {
            if(it == null) return@let
            put("id",params[0])
            if (params.size <= 1) return@let
            put("sort_type",params[1])
            if (params.size <= 2) return@let
            // board_id is sent only as a non-zero Long: 12L is sent, 0L is dropped, and an Int 12
            // is skipped too; likewise list_count needs a positive Int and show_video a Boolean.
            if (params[2] is Long) {
                if ((params[2] as Long) != 0L) {
                    put("board_id", params[2])
                }
            }
            if (params.size <= 3) return@let
            params[3]?.let {
                put("start", it)
            }
            if (params.size <= 4) return@let
            params[4].let {
                if(it is Int) {
                    if (it > 0) {
                        put("list_count", it)
                    }
                }
            }
            if (params.size <= 5) return@let
            params[5].let {
                if(it is Boolean){
                    put("show_video", it)
                }
            }

        }
        put("show_statics_type","1,2,3,4")

    }

    override fun getApi(): String {
        return "/api/circle/article_list"
    }
}
