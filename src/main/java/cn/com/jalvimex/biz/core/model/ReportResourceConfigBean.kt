/*
 * Holds six nullable strings (picture urls, link urls and one text) with no defaults, so every
 * constructor call must pass each one, even as null.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class ReportResourceConfigBean(
    var khd_button_pic_url: String?,
    var khd_button_url: String?,
    var khd_detail_pic_url: String?,
    var kjrk_pic_url: String?,
    var kjrk_text: String?,
    var rk_url: String?,
) : Serializable
