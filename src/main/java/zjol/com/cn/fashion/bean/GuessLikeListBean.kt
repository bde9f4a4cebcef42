/*
 * Serializable page of ArticleBean records; pageNumber defaults to 1 and totalPage to 0 when not
 * given.
 */
package zjol.com.cn.fashion.bean

import cn.com.jalvimex.biz.core.model.ArticleBean
import java.io.Serializable

data class GuessLikeListBean(
    val records: List<ArticleBean>?,
    val pageNumber:Int = 1,
    val totalPage:Int = 0
):Serializable
