/*
 * Carries an access key pair plus its expiration and security token; every field is nullable and
 * defaults to null.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class OSSAccessKeyBean(
    var accessKeyId: String? = null,
    var accessKeySecret: String? = null,
    var expiration: String? = null,
    var securityToken: String? = null
) : Serializable
