/*
 * Serializable data pair of a question and its content, both nullable and defaulting to null.
 */
package cn.com.dorvabex.gpt.model

import java.io.Serializable

internal data class HistoryQuestionBean(var question: String? = null, var content: String? = null) : Serializable {
    companion object {
        private const val serialVersionUID = 3021923912389438432L
    }
}
