/*
 * Bundles the bucket, endpoint, file key and region with nested credentials and a callback map;
 * callback has no default, so every constructor call must pass it.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class OSSConfigBean(
    var bucket: String? = null,
    var endpoint: String? = null,
    var fileKey: String? = null,
    var region: String? = null,
    var credentials: OSSAccessKeyBean? = null,
    var callback: Map<String, String>?
) : Serializable
