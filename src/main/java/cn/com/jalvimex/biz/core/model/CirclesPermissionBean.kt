/*
 * Maps one circle_id to codes and board_ids strings; circle_id defaults to 0, the others to null.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class CirclesPermissionBean(
    var circle_id: Long? = 0,
    var codes: String? = null,
    var board_ids: String? = null,
) : Serializable
