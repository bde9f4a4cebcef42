/*
 * Holds one piece of AI-generated content, including its text, title, type fields and an end flag;
 * all fields are nullable and mutable.
 */
package zjol.com.cn.news.reporterhelp.bean

import java.io.Serializable

data class AIContentBean(
    var sentence_id: Int? = 0,
    var biz_type: Int? = null,
    var content: String? = null,
    var is_end: Boolean? = false,
    var title: String? = null,
    var type: Int? = null
):Serializable {
    companion object {
        /**
         * A fixed ID keeps serialized instances readable after the class changes.
         */
        private const val  serialVersionUID = 6903398792340953953L
    }
}
