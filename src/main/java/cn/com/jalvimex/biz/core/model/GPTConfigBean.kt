/*
 * Groups GPT settings: a welcome flag, a GPTThemeBean theme, a nav_recommend bubble and
 * guess_question text.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class GPTConfigBean(
    var welcome_aoyun_enabled: Boolean? = false,
    var gpt_theme: GPTThemeBean? = null,
    var nav_recommend: GPTBubbleBean? = null,
    var guess_question: String? = null) : Serializable
