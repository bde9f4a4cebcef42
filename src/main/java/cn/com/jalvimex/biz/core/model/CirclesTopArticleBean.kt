package cn.com.jalvimex.biz.core.model

import java.io.Serializable

/**
 * The show times stay raw strings; nothing here parses them or checks their order.
 */
data class CirclesTopArticleBean(
    var title: String? = null,/**返回置顶标题、*/
    var url: String? = null,/**点击url、*/
    var article_id: String? = null,/**文章id*/
    var type: Int? = null,/**置顶文章1 热门活动2*/
    var show_time_start: String? = null,/**开始时间*/
    var show_time_end: String? = null,/**结束时间*/
    var operate_by_admin: Boolean? = null,/**是否是运营操作*/
    var operate_time: String? = null,/**运营操作时间*/
    var operator_name: String? = null,/**操作人姓名*/
    var list_pic: String? = null,/**左侧的图标列表图*/
) : Serializable
