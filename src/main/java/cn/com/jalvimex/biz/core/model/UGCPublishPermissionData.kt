package cn.com.jalvimex.biz.core.model

import java.io.Serializable

/**
 * The publish freeze of an account from /api/community/validate: status 1 is frozen, time the
 * end of the freeze (0 = permanent), tips the rules page.
 */
data class UGCPublishPermissionData(
    var status: Int = 0,
    var time: Long = 0L,
    var reason: String = "",
    var remark: String = "",
    var tips: Tips? = null
) : Serializable {
    data class Tips(var title: String? = null, var url: String? = null) : Serializable
}
