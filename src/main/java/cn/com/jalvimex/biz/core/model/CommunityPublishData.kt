package cn.com.jalvimex.biz.core.model

import java.io.Serializable

/**
 * 发布文章返回data
 */
data class CommunityPublishData(val article:ArticleBean?=null):Serializable
