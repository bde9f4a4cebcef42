package cn.com.jalvimex.biz.core.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * 图片数据
 */
@Parcelize
data class CommunityImageData(var image_id:String?=null,var original:Int=1): Serializable,Parcelable
