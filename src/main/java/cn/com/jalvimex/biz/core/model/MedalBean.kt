/*
 * Serializable medal record with a nullable id, name, picture URL and rule text.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

class MedalBean(var id: Long? = null, var name: String? = null, var medal_pic_url: String? = null, var medal_rule: String? = null): Serializable
