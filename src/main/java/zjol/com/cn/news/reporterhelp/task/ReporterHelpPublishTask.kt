/*
 * Submits a reporter help publish request as a form POST whose only field, data, holds an
 * encrypted JSON object. Positional arguments are mapped to named keys. A key is included only
 * when its argument is present and of the expected type, so empty strings and empty lists are left
 * out. The JSON is encrypted with a key derived from the current session id.
 */
package zjol.com.cn.news.reporterhelp.task

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask
import cn.com.jalvimex.biz.core.utils.PublishEncryptHelper
import cn.com.jalvimex.biz.core.utils.UserBiz

import com.core.network.callback.ApiCallback
import com.selrovel.core.utils.JsonUtils

class ReporterHelpPublishTask(callback: ApiCallback<Any>) : APIPostFormTask(callback) {
    override fun onSetupParams(vararg params: Any?) {
        //0 biz_type   1 report_type  2 title   3 content  4 list media_ids  5 contact_name 6 contact_phone 7 journalist_user_id  8 field_id  9 audio_info
        val map = HashMap<String, Any?>()
        if (params.isNotEmpty()) {
            if (params[0] != null) map["biz_type"] = params[0]
            if (params.size > 1) {
                if (params[1] != null) map["report_type"] = params[1]
                if (params.size > 2) {
                    if (params[2] is String && (params[2] as String).isNotEmpty()) map["title"] = params[2]
                    if (params.size > 3) {
                        if (params[3] is String && (params[3] as String).isNotEmpty()) map["content"] = params[3]
                        if (params.size > 4) {
                            if (params[4] is MutableList<*> && (params[4] as MutableList<*>).isNotEmpty()) map["media_ids"] = params[4]
                            if (params.size > 5) {
                                if (params[5] is String && (params[5] as String).isNotEmpty()) map["contact_name"] = params[5]
                                if (params.size > 6) {
                                    if (params[6] is String && (params[6] as String).isNotEmpty()) map["contact_phone"] = params[6]
                                    if (params.size > 7) {
                                        if (params[7] is String && (params[7] as String).isNotEmpty()) map["journalist_user_id"] = params[7]
                                        if (params.size > 8) {
                                            // field_id is kept only when passed as a Long; an Int
                                            // value is dropped, not converted.
                                            if (params[8] is Long) map["field_id"] = params[8]
                                            if (params.size > 9) {
                                                params[9]?.let {
                                                    map["audio_info"] = it
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The key is the session id with a constant suffix appended. Every field ends up inside
        // data and none is sent as a separate form field, so an empty map still sends an encrypted
        // empty JSON object.
        put("data", PublishEncryptHelper.encryptString(JsonUtils.toJson(map), UserBiz.get().sessionId + "PUBLISH_SALT_PLACEHOLDER"))
    }

    override fun getApi(): String {
        return "/api/report/publish"
    }
}
