/*
 * Serializable tag entry with title, sort index, and selection and enabled flags that default to
 * false.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class AITitleBean(
    var title: String?,
    var index:Int? = 0, // 排序
    var selected: Boolean? = false, // 是否已选中
    var enable:Boolean? = false // 标签是否可用
):Serializable
