/*
 * Serializable wrapper holding one nullable freeze permission value.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class CheckUGCPublishValidData(
    val freeze: UGCPublishPermissionData?,
):Serializable
