/*
 * Serializable bundle of nullable chat setup data: a welcome tip, share URL, feedback and question
 * lists, quick questions, append keys and a model list.
 */
package cn.com.jalvimex.biz.core.model

import com.selrovel.core.model.QuickQuestionBean
import com.selrovel.core.model.WelcomeTipBean
import java.io.Serializable

/**
 * Every parameter defaults to null, so the bean can be built with no arguments; only llm_list is
 * read-only.
 */
data class ChatInitBean(
    var tip : WelcomeTipBean? = null,
    var share_url : String? = null,
    var feedback_list : List<String>? = null,
    var questions:List<String>? = null,
    var quick_questions_newest:List<QuickQuestionBean>? = null,
    var ai_content_append_keys:List<String>? = null,
    val llm_list: List<AIModelBean>? = null
):Serializable
