/*
 * Serializable holder whose every field defaults to null, so an instance can be built with no
 * arguments.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

class RecommendActivityBean(var id: Int? = null,
                            var link: String? = null,
                            var title: String? = null,
                            var pic: String? = null,
                            var end_date: Long? = null
) : Serializable
