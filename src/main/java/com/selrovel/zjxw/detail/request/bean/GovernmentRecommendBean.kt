/*
 * Holds one item's display, link and reference settings as a mutable value object that Java
 * serialization can write and read.
 */
package com.selrovel.zjxw.detail.request.bean

import java.io.Serializable

/**
 * All thirty properties are nullable vars with no defaults, so every constructor call must pass
 * each argument, null included. The generated equals and hashCode use all of them, so changing a
 * field after the object is stored in a hash-based collection breaks lookups.
 */
data class GovernmentRecommendBean(
    var advertisement_source: String?,
    var column_style: Int?,
    var corner_show: Boolean?,
    var customize_titles: String?,
    var cycle_carousel: Boolean?,
    var display_pic: Int?,
    var height: String?,
    var id: Int?,
    var jump_new_page: Boolean?,
    var jump_url: String?,
    var list_pic_custom_scale: String?,
    var nav_type: String?,
    var origin_user: String?,
    var pic_url: String?,
    var position: Int?,
    var ref_extensions: String?,
    var ref_ids: String?,
    var ref_ids2: String?,
    var ref_ids3: String?,
    var ref_ids_type: Int?,
    var show_title: Boolean?,
    var sort_number: Long?,
    var style: Int?,
    var title: String?,
    var to_all: Boolean?,
    var topic_list: List<Any>?,
    var url: String?,
    var visible: Boolean?,
    var visible_org: Boolean?,
    var width: String?
) : Serializable
