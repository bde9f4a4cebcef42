/*
 * Serializable wrapper around a nullable, mutable list of CommunityTopicH5Bean entries.
 */
package com.jalvimex.video.bean

import java.io.Serializable

data class CommunityTopicH5ListBean(var list: MutableList<CommunityTopicH5Bean>?) : Serializable
