/*
 * Holds one advertisement's settings as an immutable value, where every field has a default: -1
 * for numbers and empty for strings.
 */
package com.pribevan.hz_ads.model

data class AdsModel(
    val advertisementEnable: Boolean = false,
    val advertisementName: String = "",
    val advertisementPosition: Int = -1,
    val advertisementType: Int = -1,
    val articlePicPosition: Int = -1,
    val channelId: String = "",
    val hongzeAdType: Int = -1,
    val hongzeId: String = "",
    val id: Int = -1,
    val operatorName: String = "",
    val positionSort: Int = -1,
    val updateDatetime: String = ""
)
