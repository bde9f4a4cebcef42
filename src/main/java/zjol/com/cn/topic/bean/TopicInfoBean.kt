/*
 * Joins one TopicLabelBean with a List of NormalTopicGroupBean; both default to null.
 */
package zjol.com.cn.topic.bean

import cn.com.jalvimex.biz.core.model.TopicLabelBean

import java.io.Serializable

data class TopicInfoBean(
        var topic_label: TopicLabelBean? = null,
        var group_list: List<NormalTopicGroupBean>? = null
) : Serializable
