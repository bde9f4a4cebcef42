/*
 * Pairs a template string with an optional detail payload; both start null.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class FingertipNewsPagerBean(
    var template: String? = null,
    var detail: FingertipNewsPagerDetail? = null
) : Serializable
