package zjol.com.cn.fashion.bean

import java.io.Serializable

/**
{
"url": "https://host.example/slowlife_hz",
"perface_pic": "https://host.example/pic/share/b85d52844bf74d7db6d894273e267e32.jpg"
}
 */
data class SlowLiveHeaderCityElementData(
    val url:String?,
    val perface_pic:String?
): Serializable
