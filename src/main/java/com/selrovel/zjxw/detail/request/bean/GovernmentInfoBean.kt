/*
 * Serializable holder pairing a recommendation and card template with a list of article groups.
 */
package com.selrovel.zjxw.detail.request.bean

import java.io.Serializable

data class GovernmentInfoBean(
    val recommend: GovernmentRecommendBean?,
    val card_template:String?,
    val group_list: MutableList<GovernmentGroupBean>?
) : Serializable
