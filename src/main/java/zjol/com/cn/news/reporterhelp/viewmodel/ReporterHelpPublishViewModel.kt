/*
 * Collects the fields of a reporter-help submission, uploads any attached media, and then sends
 * the publish request. The outcome reaches publishResult as a code and message pair. Callers set
 * title, content, mediaEntities, tagIds, location and publishType before calling uploadMedia, the
 * only public entry. publish runs once every upload returns an image_id, or at once when there is
 * no media. The pending request is kept in mApiCall so that onCleared can cancel it.
 */
package zjol.com.cn.news.reporterhelp.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.utils.MediaUploadUtils

import com.core.network.api.ApiCall
import com.selrovel.core.model.ScanEntity

import zjol.com.cn.news.reporterhelp.bean.MediaBean
import zjol.com.cn.news.reporterhelp.task.ReporterHelpPublishTask

class ReporterHelpPublishViewModel : ViewModel() {
    var mApiCall: ApiCall? = null
    var title: String? = null
    var content: String? = null
    var mediaEntities: MutableList<ScanEntity>? = null
    var tagIds: String? = null
    var location: String? = null
    /**
     * First is 0 on success and -1 on any upload or request failure. Second is the message to
     * show; on request errors it is whatever text the error callback passes, possibly null.
     */
    val publishResult = MutableLiveData<Pair<Int, String?>>()
    var publishType = 1

    /**
     * 提交
     */
    private fun publish() {
        // Null when mediaEntities is null or empty, so the request then carries no media list.
        // Otherwise each entity becomes a MediaBean with its uploaded image_id and type 1 for
        // video, 0 for anything else.
        val medias: MutableList<MediaBean>? = mediaEntities?.takeIf {
            it.isNotEmpty()
        }?.mapTo(ArrayList()) {
            MediaBean(it.image_id, if (it.isVideo) 1 else 0)
        }
        mApiCall =
            ReporterHelpPublishTask(object : APIExpandCallBack<Any>() {
                override fun onError(s: String?, i: Int) {
                    // Cleared so that onCleared will not try to cancel a request that has already
                    // completed.
                    mApiCall = null
                    publishResult.postValue(Pair(-1, s))
                }

                override fun onSuccess(t: Any?) {
                    mApiCall = null
                    publishResult.postValue(Pair(0, "提交成功"))
                }
            }).exe(
                publishType,
                1,
                title,
                content,
                medias,
                tagIds,
                location
            )

    }

    override fun onCleared() {
        // Only the publish request is tracked; uploads started in uploadMedia are not cancelled
        // here.
        mApiCall?.apply {
            cancel()
            mApiCall = null
        }
        super.onCleared()
    }

    // 先上传媒体文件，全部成功后再提交
    fun uploadMedia(context: Context) {
        // Uploads only a non-empty list; a null or empty list falls through to the elvis branch.
        mediaEntities?.takeIf { it.isNotEmpty() }?.apply {
            MediaUploadUtils.instance.uploadFile(
                context,
                mediaEntities!!,
                1
            ) {
                // An item counts as failed when it comes back without an image_id. Among failed
                // images, not videos, those with error code 11002 are also counted in pictEr for
                // the message.
                var failCount = 0
                var pictEr = 0
                it.forEach { item ->
                    if (item.image_id.isNullOrEmpty()) {
                        failCount += 1
                        if (!item.isVideo) {
                            val code: Int? = item.errorCode
                            if (code == 11002)
                                pictEr += 1
                        }
                    }
                }
                // Example: 3 failed items, 2 of them images with that code, post (-1,
                // "3个文件上传失败（2张图片不符合平台规范）") and return without publishing. A single failure is
                // enough to block submission.
                if (failCount > 0) {
                    val sb = StringBuilder()
                    sb.append("$failCount")
                        .append("个文件上传失败")
                    if (pictEr > 0)
                        sb.append("（$pictEr").append("张")
                            .append("图片不符合平台规范）")
                    publishResult.postValue(Pair(-1, sb.toString()))
                    return@uploadFile
                }
                publish()
            }
        } ?: apply {
            // The receiver of apply here is the view model itself, so publish runs with medias
            // left null.
            publish()
        }
    }
}
