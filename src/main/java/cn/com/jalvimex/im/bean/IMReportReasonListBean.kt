/*
 * Serializable wrapper that holds a nullable list of report reasons.
 */
package cn.com.jalvimex.im.bean

import java.io.Serializable

data class IMReportReasonListBean(
    var reasons: List<IMReportReasonBean>? = null
) :
    Serializable
