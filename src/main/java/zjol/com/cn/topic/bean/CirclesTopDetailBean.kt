/*
 * Wraps one nullable CirclesTopArticleBean detail, defaulting to null, as Serializable.
 */
package zjol.com.cn.topic.bean

import cn.com.jalvimex.biz.core.model.CirclesTopArticleBean

import java.io.Serializable

data class CirclesTopDetailBean(
    var detail: CirclesTopArticleBean? = null

) : Serializable
