/*
 * Serializable pair of a string code and an untyped, nullable data payload.
 */
package cn.com.dorvabex.gpt.model

import java.io.Serializable

data class ChatJsCallbackBean(
        var code: String? = null,
        var data: Any? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -264445281360904717L
    }
}
