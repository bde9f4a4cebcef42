/*
 * Submits a complaint as a form POST to the block/complain endpoint. onSetupParams maps the
 * caller's positional arguments to form fields.
 */
package cn.com.jalvimex.im.task

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask
import com.core.network.callback.ApiCallback

/**
 * @desc  Report
 */
class IMReportTask(callBack: ApiCallback<Void?>) : APIPostFormTask(callBack) {
    override fun onSetupParams(vararg params: Any?) {
        if (params[0] != null) put("reason_type", params[0])
        // Arguments are positional: reason type, target account, message ID, content, date. The
        // early returns let callers pass only a prefix, and null entries are skipped. With three
        // arguments, at most reason_type, target_account_id and msg_id are set.
        val length = params.size
        if (length == 1) return
        if (params[1] != null) put("target_account_id", params[1])
        if (length == 2) return
        if (params[2] != null) put("msg_id", params[2])
        if (length == 3) return
        if (params[3] != null) put("msg_content", params[3])
        if (length == 4) return
        if (params[4] != null) put("msg_date", params[4])
    }

    override fun getApi(): String = "/api/im/block/complain"
}
