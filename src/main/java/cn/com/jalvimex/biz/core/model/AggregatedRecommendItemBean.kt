package cn.com.jalvimex.biz.core.model

import java.io.Serializable

/**
 * @description: 聚合推荐的子数据
 */
data class AggregatedRecommendItemBean(
    var list_title: String? = null,
    var url: String? = null,
    var max_lines: Int? = 1) : Serializable
