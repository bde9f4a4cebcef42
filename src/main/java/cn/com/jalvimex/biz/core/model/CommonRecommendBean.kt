/*
 * Serializable holder for one recommended item's link, title, picture, reason and background
 * colour.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

/**
 * Not a data class, so equals compares references and no copy is generated.
 */
class CommonRecommendBean(
    var url: String? = null,/**url*/
    var title: String? = null,/**title*/
    var pic_url: String? = null,/**pic_url*/
    var reason: String? = null,/**理由*/
    var bg_color: String? = null,/**背景颜色16进制*/

    ) : Serializable
