/*
 * Holds one circle's detail payload as Serializable fields, including top articles, permission
 * strings, recommendations and the AI bubble.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so absent parts stay null.
 */
data class CirclesDetailBean(
    var detail: CirclesData? = null,
    var top_list: MutableList<CirclesTopArticleBean>? = null,
    var permission_list: MutableList<String>? = null,
    var recommend_info: CirclesRecommendInfo? = null,
    var permission_board_ids: String? = null,
    var gpt_windows: CirclesGptWindowBean? = null// 圈子AI气泡
) : Serializable
