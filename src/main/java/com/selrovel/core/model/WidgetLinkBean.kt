/*
 * Serializable data class pairing a nullable link_url and name, both defaulting to null.
 */
package com.selrovel.core.model

import java.io.Serializable

data class WidgetLinkBean(
        var link_url: String? = null,
        var name: String? = null
) : Serializable
