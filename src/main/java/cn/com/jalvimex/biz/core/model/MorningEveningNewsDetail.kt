/*
 * Mutable, serializable record for one news edition, holding its pages, timestamps, share texts,
 * cover, audio and layout codes.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

/**
 * Every field is nullable and defaults to 0 or null, except time_type, which defaults to 1, so an
 * instance can be built with no arguments; equality and copy cover all nineteen properties.
 */
data class MorningEveningNewsDetail(var auto_pk: Int?=0, var created_at: Long?=0, var created_by: String?=null,
                                    var page_list: MutableList<MorningEveningNewsPageList>?=null, var pub_date: Int?=0,
                                    var pushed: Int?=0, var time_type: Int?=1, var updated_at: Long?=0,
                                    var updated_by: String?=null, var share_image:String?=null,var share_subtitle:String?=null,
                                    var share_title:String?=null, var cover_image:String?=null,var url:String?=null,
                                    var title:String?=null,var paper_list_type:Int?=0,
                                    var paper_page_style:Int?=0,var paper_audio_url:String?=null,
                                    var paper_audio_duration_text:String?=null) :Serializable{
}
