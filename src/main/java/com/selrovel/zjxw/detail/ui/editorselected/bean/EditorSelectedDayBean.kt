package com.selrovel.zjxw.detail.ui.editorselected.bean

import java.io.Serializable

/**
 * @describe 编辑精选-超过一日 时间实体
 */
data class EditorSelectedDayBean(
    var weekday: String,//周五
    var date: Int,//25
    var isToday: Boolean,//true
    var selected: Boolean,//false
    var enable: Boolean//true 可选择
) : Serializable
