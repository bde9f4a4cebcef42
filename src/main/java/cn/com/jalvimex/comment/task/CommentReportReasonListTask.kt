/*
 * Declares a GET task for the comment complaint reason list that sends no parameters of its own;
 * the base task requests the path from getApi, and the callback is typed to
 * CommentReportReasonListBean.
 */
package cn.com.jalvimex.comment.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import cn.com.jalvimex.comment.model.CommentReportReasonListBean
import com.core.network.callback.ApiCallback

class CommentReportReasonListTask : APIGetTask {

    /**
     * @param callback 回调
     */
    constructor(callback: ApiCallback<CommentReportReasonListBean>) : super(callback) {}

    override fun getApi(): String {
        return "/api/comment/complain/select_list"
    }

    override fun onSetupParams(vararg params: Any?) {
        // 无请求参数
    }
}
