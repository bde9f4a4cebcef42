/*
 * Serializable dimension entry holding its question list and question content. The selected field
 * defaults to false, while the other fields must be passed, possibly as null.
 */
package cn.com.dorvabex.gpt.model

import java.io.Serializable

data class DimensionBean(
        var dimension: String?,
        var question_list: MutableList<String>?,
        var question_content: String?,
        var selected: Boolean? = false
) : Serializable {
    companion object {
        private const val serialVersionUID = -7775049004688674681L
    }
}
