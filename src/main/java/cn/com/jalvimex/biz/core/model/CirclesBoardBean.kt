/*
 * Carries one board's id, name, publish flag, creator and update details, and its edit, delete and
 * sort permission flags.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so any missing field stays null; all property
 * types are serializable, keeping Serializable valid.
 */
data class CirclesBoardBean(
        var id: Long? = null,
        var name: String? = null,
        var publish_selected: Boolean? = null,

        var created_by: String? = null,
        var update_time: String? = null,
        var created_by_admin: Boolean? = null,
        var permission_edit: Boolean? = null,
        var permission_delete: Boolean? = null,
        var permission_sort: Boolean? = null
) : Serializable
