/*
 * Serializable holder for a recommended picture's image address, title and link.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class CirclesRecommendPicBean(
    var image_url: String? = null,/**pic url*/

    var title: String? = null,/**title*/

    var url: String? = null,/**url*/
) : Serializable
