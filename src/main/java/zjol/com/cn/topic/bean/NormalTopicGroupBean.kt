/*
 * Requires id, channel_id and name; selected is nullable and defaults to false.
 */
package zjol.com.cn.topic.bean

import java.io.Serializable

data class NormalTopicGroupBean constructor(
        var id: Long, var channel_id:String,var name: String, var selected: Boolean? = false
) : Serializable
