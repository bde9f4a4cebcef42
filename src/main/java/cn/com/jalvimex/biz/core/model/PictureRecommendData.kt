/*
 * Pairs a picture URL with a link URL; both must be passed to the constructor, though either may
 * be null.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class PictureRecommendData(var pic_url: String?, var url: String?) : Serializable
