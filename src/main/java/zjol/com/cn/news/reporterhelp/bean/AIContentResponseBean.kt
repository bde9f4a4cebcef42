/*
 * Wraps one AIContentBean together with a response code and message; all fields are nullable.
 */
package zjol.com.cn.news.reporterhelp.bean

import java.io.Serializable

data class AIContentResponseBean(
    var code: Int? = 0,
    var data: AIContentBean? = null,
    var msg: String? = null
): Serializable {
    companion object {
        /**
         * A fixed ID keeps serialized forms compatible.
         */
        private const val  serialVersionUID = -4979239596406402406L
    }
}
