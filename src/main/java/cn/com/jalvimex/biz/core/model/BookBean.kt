/*
 * Serializable holder of a book's nullable author, title, cover, introduction, link and publisher.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class BookBean(
    var author:String?,
    var book_name:String?,
    var cover_url:String?,
    var introduce: String?,

    var link_url:String?,
    var press_company:String?
):Serializable
