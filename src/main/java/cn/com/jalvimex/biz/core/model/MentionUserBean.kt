/*
 * Describes an @-mentioned user by nick name and account id. Secondary constructors also set
 * either a position or a url with a start/end range.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

/**
 * Mentions of the same user at different positions or ranges compare equal, because data-class
 * equality uses only nick_name and account_id.
 */
data class MentionUserBean(
    var nick_name: String,  // 用户名
    var account_id: String  // 用户id
) : Serializable {
    var position: Int? = null      // 被@人的位置
    var url: String? = null
    var start: Int? = null
    var end: Int? = null

    constructor(nick_name: String, account_id: String, position: Int) : this(nick_name, account_id) {
        this.position = position
    }

    constructor(nick_name: String, account_id: String, url: String?, start: Int, end: Int) : this(nick_name, account_id) {
        this.start = start
        this.end = end
        this.url = url
    }
}
