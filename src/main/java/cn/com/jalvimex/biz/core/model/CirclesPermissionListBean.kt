/*
 * Wraps a nullable list of per-circle permission entries that defaults to null.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class CirclesPermissionListBean(
    var list: MutableList<CirclesPermissionBean>? = null
) : Serializable
