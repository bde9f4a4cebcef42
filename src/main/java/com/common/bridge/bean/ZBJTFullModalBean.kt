/*
 * Serializable holder of an optional url, html markup and data string, all null by default.
 */
package com.common.bridge.bean

import java.io.Serializable

data class ZBJTFullModalBean(var url: String? = null,var html: String? = null,var data: String? = null) : Serializable {


}
