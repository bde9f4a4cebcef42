package cn.com.jalvimex.biz.core.model

import java.io.Serializable

/**
 * 文件描述 跳过积分时网络获取的文章数据
 */
class ArticleDetailSkipScoreBean(
    var article: ArticleBean? = null
) : Serializable
