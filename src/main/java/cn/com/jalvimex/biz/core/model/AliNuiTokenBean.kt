package cn.com.jalvimex.biz.core.model

import java.io.Serializable

/**
 * 文件描述：阿里云nui的token
 */
data class AliNuiTokenBean(
    var token: String? = null
) : Serializable
