/*
 * Serializable model entry holding icon, intro, name, a numeric type defaulting to 0, and
 * selection.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class AIModelBean(
    var model_icon: String?,
    var model_intro: String?,
    var model_name: String?,// 模型名字
    var model_type:Int? = 0, // 模型类型
    var selected: Boolean? = false // 是否已选中
):Serializable
