/*
 * Serializable page that groups ArticleBean items with a page type code and a title.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class MorningEveningNewsPageList(var article_list:List<ArticleBean>?=null,
                                      var page_type:Int?=0,var title:String?=null):Serializable
