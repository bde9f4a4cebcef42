/*
 * Wraps a single achievement in detail, which stays null until assigned.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

class CreativeAchievementDetailBean(
    var detail: CreativeAchievementBean? = null
): Serializable
