/*
 * Lists the allowed business ID strings for custom messages, as a lint-checked annotation for
 * String values.
 */
package cn.com.torvavel.tencent.tuichat.bean

import androidx.annotation.StringDef

/**
 * 消息类型【businessID】
 */
@StringDef(
    CustomMessageBusinessType.shareTextImageWithDesc,
    CustomMessageBusinessType.shareTextImage,
    CustomMessageBusinessType.shareVideo
)
/**
 * SOURCE retention keeps this check at compile time only; at runtime the IDs are plain strings.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class CustomMessageBusinessType {

    /**
     * These must stay const so the StringDef above can reference them.
     */
    companion object {
        // 图文分享，带描述
        const val shareTextImageWithDesc = "share_text_image_with_desc"

        // 图文分享
        const val shareTextImage = "share_text_image"

        // 视频分享
        const val shareVideo = "share_video"
    }
}
