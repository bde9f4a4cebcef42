/*
 * Wraps one nullable, mutable UserInfoBean list that defaults to null.
 */
package zjol.com.cn.topic.bean

import cn.com.jalvimex.biz.core.model.UserInfoBean

import java.io.Serializable

data class CirclesManagerBean(
        var list: MutableList<UserInfoBean>? = null
) : Serializable
