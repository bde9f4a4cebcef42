/*
 * Builds the form for a like request to /api/favorite/like, with the result going to a
 * NewsPraiseBean callback. Positional arguments map in order to id, action, activity_id, task_id,
 * refer_from and is_audio.
 */
package cn.com.jalvimex.biz.core.network.task

import cn.com.jalvimex.biz.core.model.NewsPraiseBean
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask
import com.core.network.callback.ApiCallback

class PraiseTask(callback: ApiCallback<NewsPraiseBean>?) :
    APIPostFormTask(callback) {

    override fun onSetupParams(vararg params: Any?) {
        // With no arguments the form stays empty.
        if (params.isEmpty()) {
            return
        }
        if (params[0] != null) {
            put("id", params[0])
        }
        // each parameter is optional and read by its position
        var num = 1
        // Returns once every supplied position has been read, so a shorter list is accepted, and a
        // null entry skips its key but still moves the index on. With three arguments, id, action
        // and activity_id are put, then num is 3 and the difference is 0.
        when (params.size - num) {
            0 -> return
        }
        if (params[num] != null) {
            put("action", params[num])
        }
        num++
        when (params.size - num) {
            0 -> return
        }
        if (params[num] != null) {
            put("activity_id", params[num])
        }
        num++
        when (params.size - num) {
            0 -> return
        }
        if (params[num] != null) {
            put("task_id", params[num])
        }
        num++
        when (params.size - num) {
            0 -> return
        }
        if (params[num] != null) {
            put("refer_from", params[num])
        }
        num++
        when (params.size - num) {
            0 -> return
        }
        if (params[num] != null) {
            put("is_audio", params[num])
        }
    }

    override fun getApi(): String {
        return "/api/favorite/like"
    }
}
