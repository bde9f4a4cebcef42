/*
 * Serializable container for the article list that AIDailyPaperTask returns; the list may be null.
 */
package zjol.com.cn.launcher.bean

import cn.com.jalvimex.biz.core.model.ArticleBean

import java.io.Serializable

class AIDailyPaperListBean(
    var list : MutableList<ArticleBean>? = null
):Serializable
