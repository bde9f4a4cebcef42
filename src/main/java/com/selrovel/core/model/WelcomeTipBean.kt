/*
 * Holds nullable, mutable string fields and one integer flag in a Serializable data class, so
 * instances can pass through Java serialization and compare by value.
 */
package com.selrovel.core.model

import java.io.Serializable

data class WelcomeTipBean(
        var gpt_people_enabled: Int? = 0,
        var gpt_people_name: String? = null,
        var gpt_people_short_name: String? = null,
        var gpt_people_name_pic_url: String? = null,
        var gpt_people_desc: String? = null,
        var gpt_people_pic_url: String? = null,
        var tip_time_str: String? = null,
        var time_tip_pic_url: String? = null,
        var welcome_str: String? = null,
        var question_tip: String? = null,
        var banner_pic_url: String? = null,
        var banner_link_url: String? = null
) : Serializable
