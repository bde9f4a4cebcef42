/*
 * Serializable plain class holding a single nullable full_name string.
 */
package cn.com.dorvabex.gpt.model

import java.io.Serializable

class FundBean(
        var full_name: String?
) : Serializable {
    companion object {
        private const val serialVersionUID = 3744373998620427670L
    }
}
