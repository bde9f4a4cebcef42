/*
 * Serializable id and type pair; type defaults to 0, id to null.
 */
package zjol.com.cn.news.reporterhelp.bean

import java.io.Serializable

/***
 * 用于记录音视频基本信息的bean类
 */
data class MediaBean(
    var id: String? = null,
    var type: Int? = 0
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 231207953922172350L
    }
}
