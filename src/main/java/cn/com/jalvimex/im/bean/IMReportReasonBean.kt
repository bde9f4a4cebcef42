/*
 * Serializable report reason with a type ID, its text and a selection flag.
 */
package cn.com.jalvimex.im.bean

import java.io.Serializable

data class IMReportReasonBean(
    // 举报类型ID
    var type: Int? = 0,
    // 举报类型内容
    var desc: String? = null,
    // 是否选中
    var selected:Boolean? = false
) :
    Serializable
