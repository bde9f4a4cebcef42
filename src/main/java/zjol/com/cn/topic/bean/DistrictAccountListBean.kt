/*
 * Pairs class_id and class_name with a mutable TopicLabelBean list; all three properties default
 * to null.
 */
package zjol.com.cn.topic.bean

import cn.com.jalvimex.biz.core.model.TopicLabelBean

import java.io.Serializable

data class DistrictAccountListBean(
        var class_id: String? = null,
        var class_name: String? = null,
        var list: MutableList<TopicLabelBean>? = null
) : Serializable
