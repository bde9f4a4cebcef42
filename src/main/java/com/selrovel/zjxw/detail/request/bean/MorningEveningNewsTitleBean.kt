package com.selrovel.zjxw.detail.request.bean

import java.io.Serializable

/** The morning and evening paper titles of one day (/api/read_paper/title). */
data class MorningEveningNewsTitleBean(
    var morning_title: String? = null,
    var evening_title: String? = null
) : Serializable
