/*
 * Carries one achievement record: its account, type, and nullable texts and pictures for popup,
 * article, display and notification.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor exists; id, type and number start at
 * 0, not null.
 */
data class CreativeAchievementBean(
    var id:Long? = 0,
    var account: AccountBean? = null,
    var type: Int? = 0,
    var popup_title: String? = null,
    var popup_text:String? = null,
    var popup_pic:String? = null,
    var publish_text:String? = null,
    var article_date:String? = null,
    var article_pic:String? = null,
    var achieve_date:String? = null,
    var show_text:String? = null,
    var show_text_en:String? = null,
    var show_pic:String? = null,
    var notify_text:String? = null,
    var number:Long? = 0,
    var card_template:String? = null
):Serializable
