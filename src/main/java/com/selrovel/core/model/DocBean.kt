/*
 * Carries one document entry's display, channel and account fields as a Serializable data class.
 */
package com.selrovel.core.model

import java.io.Serializable

/**
 * position and doc_type default to 0; the other fields default to null.
 */
data class DocBean(
    var pic_url: String? = null,
    var position: Int? = 0,
    var doc_type: Int? = 0,
    var uuid: String? = null,
    var id: String? = null,
    var url: String? = null,
    var mlf_id: String? = null,
    var channel_id: String? = null,
    var channel_name: String? = null,
    var account_nick_name: String? = null,
    var account_id: String? = null,
    var list_title: String? = null // 标题
) : Serializable
