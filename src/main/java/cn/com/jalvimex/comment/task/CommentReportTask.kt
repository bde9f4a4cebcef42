/*
 * Builds a form POST that reports a comment, taking a comment id and an optional reason id as
 * positional arguments.
 */
package cn.com.jalvimex.comment.task

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask
import com.core.network.callback.ApiCallback

class CommentReportTask : APIPostFormTask {

    /**
     * @param callback 回调
     */
    constructor(callback: ApiCallback<Void>) : super(callback)

    /**
     * Callers must pass at least one argument, because params[0] is read without a size check; a
     * null first argument sends no fields, and params[1] is sent only with a non-null comment id.
     */
    override fun onSetupParams(vararg params: Any?) {
        if (params[0] != null) {
            put("comment_id", params[0])
            if (params.size > 1) {
                put("complain_id", params[1])
            }
        }
    }

    override fun getApi(): String {
        return "/api/comment/complain"
    }
}
