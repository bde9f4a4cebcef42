package cn.com.jalvimex.biz.core.model

import java.io.Serializable

/**
 * Description: 头像框数据
 */
class AvatarBorderBean(
    var id: Long? = null,
    var pic_url: String? = null,
) : Serializable
