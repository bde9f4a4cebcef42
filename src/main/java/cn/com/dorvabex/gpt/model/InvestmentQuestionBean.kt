/*
 * Serializable data class holding a question's text and a nullable selected flag that defaults to
 * false.
 */
package cn.com.dorvabex.gpt.model

import java.io.Serializable

data class InvestmentQuestionBean(var question: String?,
                                  var selected: Boolean? = false) : Serializable {

    companion object {
        private const val serialVersionUID = -5245430812750467614L
    }
}
