/*
 * Serializable question entry; is_search_video is its only non-null field and defaults to false.
 */
package com.selrovel.core.model

import java.io.Serializable

data class QuickQuestionBean(
    var question: String? = null,
    var pic_url: String? = null,
    var is_search_video: Boolean = false
) : Serializable
