/*
 * Serializable data class for one activity entry; id defaults to 0 and list_pics to null.
 */
package com.selrovel.core.model

import java.io.Serializable

data class HotActivityBean(
    var id: Int? = 0,
    var list_title: String? = null,
    var url: String? = null,
    var list_pics: MutableList<String>? = null
) : Serializable
