package cn.torvavel.news.listen.bean

import java.io.Serializable

/**
 * What the audio square shares: its title, text, image and page address.
 */
class AudioShareBean : Serializable {
    var share_title: String? = null
    var share_desc: String? = null
    var share_image_url: String? = null
    var share_url: String? = null
}
