package cn.torvavel.news.listen.bean

import java.io.Serializable

/**
 * 电台数据
 */
data class BroadcastBean(var pid: String? = null,
                         var broadcast_name: String? = null,
                         var broadcast_source: String? = null,//电台名称前面的图片
                         var audio_url: String? = null,        //音频url
                         var url: String? = null,
                         var broadcast_img: String? = null) : Serializable
