/*
 * Wraps one detail-response article in an open class that Java serialization can store.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

/**
 * 文件描述 网络获取的文章格式，适用于文章的详情数据
 */
open class ArticleDetailBean(
    var article: ArticleBean? = null
) : Serializable {

    companion object {
        /**
         * A fixed serialVersionUID keeps serialized instances compatible after compatible class
         * changes.
         */
        private const val serialVersionUID = -6750469136321627044L
    }

}
