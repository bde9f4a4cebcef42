/*
 * Serializable response wrapping one ChatMessageBean and a message. The code field defaults to 0
 * rather than null, unlike the other fields.
 */
package cn.com.dorvabex.gpt.model

import com.selrovel.core.model.ChatMessageBean
import java.io.Serializable

data class ChatResponseBean(
        var code: Int? = 0,
        var data: ChatMessageBean? = null,
        var message: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 7189899428861615754L
    }
}
