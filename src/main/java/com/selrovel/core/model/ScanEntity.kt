/*
 * Holds one media item's metadata, selection and upload state, passable through Android Parcels
 * and Java serialization.
 */
package com.selrovel.core.model

import android.net.Uri
import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the constructor properties, so the two flags below are recomputed from
 * mimeType.
 */
@Parcelize
data class ScanEntity(
        var id: Long = 0,
        var size: Long = 0,
        var displayName: String? = null,
        var dateAdded: Long = 0,
        var mimeType: String = "",
        var width: Int = 0,
        var height: Int = 0,
        var uri: Uri? = null,
        var orientation: Int? = 0,
        var bucketId: String? = null,
        var bucketDisplayName: String? = null,
        var duration: Long = 0L,
        var count: Int? = 0,
        var isSelected: Boolean? = false,
        var isSelectOriginPicture: Boolean? = true,
        var image_id: String? = null,
        var image_url: String? = null,
        var errorCode: Int? = 0,
        var privateExternalFilePath: String? = null, // 专有目录下的外置路径
        var uploadTokenId: Long? = 0 // 上传token
) : Parcelable, Serializable {

    /**
     * Case-insensitive substring match, so "image/GIF" counts as a GIF.
     */
    val isGif: Boolean
        get() = mimeType.contains("gif", true)

    /**
     * Case-sensitive prefix check: "video/mp4" is a video, "Video/mp4" is not.
     */
    val isVideo: Boolean
        get() = if (mimeType.isEmpty()) false else mimeType.startsWith("video")
}
