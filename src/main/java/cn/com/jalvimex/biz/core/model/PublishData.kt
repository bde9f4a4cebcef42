/*
 * Carries the fields of one publish request as a serializable data class; the init block turns
 * each empty string or empty list given to the constructor into null, so readers need only a null
 * check to find an unset field.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class PublishData(
    var doc_type: Int?,
    var cover_id: String?,
    var location: String?,
    var longitude: String?,
    var latitude: String?,
    var title: String?,
    var content: String?,
    var images: List<CommunityImageData>?,
    var group_ids: List<Long>?,
    var board_ids: List<Long>?,
    var water_mark_status: Int?,
    var md5: String?,
    var video_id: String?,
    var ugc_sticker_id: String?,
    var out_extend: String?,
    var uuid: String?,
    var mention_users: List<MentionUserBean>?,
    /**
     * 封面是否为AI绘图
     */
    var cover_ai_created: Boolean? = false
) : Serializable{

    /**
     * Runs once, at construction; an empty value assigned to one of these vars later stays empty.
     */
    init {
        // Empty strings and lists are stored as null
        if (cover_id.isNullOrEmpty()) cover_id = null
        if (location.isNullOrEmpty()) location = null
        if (longitude.isNullOrEmpty()) longitude = null
        if (latitude.isNullOrEmpty()) latitude = null
        if (title.isNullOrEmpty()) title = null
        if (content.isNullOrEmpty()) content = null
        // For example, images = emptyList() becomes null while a one-image list is kept; doc_type,
        // water_mark_status and cover_ai_created are never reset here.
        if (images.isNullOrEmpty()) images = null
        if (group_ids.isNullOrEmpty()) group_ids = null
        if (board_ids.isNullOrEmpty()) board_ids = null
        if (md5.isNullOrEmpty()) md5 = null
        if (video_id.isNullOrEmpty()) video_id = null
        if (ugc_sticker_id.isNullOrEmpty()) ugc_sticker_id = null
        if (out_extend.isNullOrEmpty()) out_extend = null
        if (uuid.isNullOrEmpty()) uuid = null
        if (mention_users.isNullOrEmpty()) mention_users = null
    }
}
