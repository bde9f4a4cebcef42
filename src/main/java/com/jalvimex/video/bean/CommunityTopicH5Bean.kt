/*
 * Serializable record of six nullable topic fields; as a data class, its equality compares all
 * six.
 */
package com.jalvimex.video.bean

import java.io.Serializable

data class CommunityTopicH5Bean(
    var code: String?,
    var description: String?,
    var json: String?,
    var title: String?,
    var topic_name: String?,
    var url: String?
) : Serializable
