package cn.com.jalvimex.biz.core.model

import java.io.Serializable

/**
 * @description: 聚合推荐的数据
 */
data class AggregatedRecommendBean(
    var group_name: String? = null,
    var group_url: String? = null,
    var selected_pic_url: String? = null,
    var show_count: Int? = 0,
    var unselected_pic_url: String? = null,
    var articles: List<AggregatedRecommendItemBean>? = null,
    // 是否是选中的
    var selected: Boolean? = false) : Serializable
