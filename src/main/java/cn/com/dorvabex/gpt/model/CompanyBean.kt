/*
 * Serializable name-and-code pair. Both fields are nullable, and neither has a default.
 */
package cn.com.dorvabex.gpt.model

import java.io.Serializable

data class CompanyBean(
        var name: String?,
        var code: String?
) : Serializable {
    companion object {
        private const val serialVersionUID = 3744373998620427670L
    }
}
