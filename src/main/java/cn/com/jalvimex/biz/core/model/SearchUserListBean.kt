/*
 * Holds one page of user search results and whether more pages exist.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class SearchUserListBean (
        var list: List<UserInfoBean>? = null,
        var has_more: Boolean? = false
): Serializable
