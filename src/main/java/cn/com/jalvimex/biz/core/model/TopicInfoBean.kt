/*
 * Wraps one nullable TopicLabelBean as a Serializable data holder.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class TopicInfoBean(var topic_label:TopicLabelBean? = null) :Serializable {

}
