/*
 * Serializable page of topic labels: a has_more flag, two nullable mutable label lists and one
 * optional label.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class TopicLabelListBean(
    var has_more: Boolean? = false,
    var rank: MutableList<TopicLabelBean>? = null,
    var elements: MutableList<TopicLabelBean>? = null,
    var topic_label: TopicLabelBean? = null
) :Serializable {

}
