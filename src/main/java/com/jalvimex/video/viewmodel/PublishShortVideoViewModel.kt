/*
 * Backs the short-video publish screen. It holds the draft's fields, such as the circle, topic,
 * title, tags, location, picked video and cover offset. It loads circle lists, circle detail and
 * topic lists through callback tasks that post results into LiveData. It also decodes a cover
 * frame from the picked video on the IO dispatcher, crops it to a fixed aspect ratio and posts the
 * bitmap. The most recent request is stored in apiCall and cleared in that request's onAfter, and
 * coverOffset carries over from the first frame call to later ones.
 */
package com.jalvimex.video.viewmodel

import android.app.Activity
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.com.jalvimex.biz.core.model.CirclesData
import cn.com.jalvimex.biz.core.model.CirclesDetailBean
import cn.com.jalvimex.biz.core.model.CirclesListResponse
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.task.CirclesListTask
import cn.com.jalvimex.biz.core.network.task.RealCirclesDetailTask
import cn.com.jalvimex.biz.core.redpacket.PersonalConfigTaskManager
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils
import cn.com.jalvimex.biz.core.utils.UserBiz

import com.core.network.api.ApiCall
import com.tencent.bugly.crashreport.CrashReport
import com.jalvimex.video.bean.CommunityTopicH5Bean
import com.jalvimex.video.bean.CommunityTopicH5ListBean
import com.jalvimex.video.task.CommunityTopicListTask
import com.jalvimex.video.utils.VideoFrameException
import com.selrovel.core.model.ScanEntity
import com.selrovel.core.utils.ZBToast

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PublishShortVideoViewModel : ViewModel() {

    /**
     * Each load method overwrites this with its newly started task, and that task's onAfter sets
     * it back to null.
     */
    private var apiCall: ApiCall? = null

    var communityTopic: CommunityTopicH5Bean? = null
    /**
     * loadCircleDetail sends this value, and a failed detail request resets it to 0 together with
     * topicId.
     */
    var circleId: Long = 0
    var topicId: Long = 0
    var videoDescription: String? = null
    var videoTitle: String? = null

    var videoTag: String? = null
    var videoLocation: String? = null
    var scanEntity: ScanEntity? = null

    //封面图偏移百分比
    var coverOffset = 0f

    var frameTime = -1L
    val maxSelectCount = 5


    /**
     * Read from the shared config manager the first time it is accessed, then kept for the life of
     * the view model.
     */
    val mMaxDuration by lazy { PersonalConfigTaskManager.getInstance().uploadLimitTime }

    // 圈子
    val mCirclesListLiveData by lazy {
        MutableLiveData<List<CirclesData>>()
    }

    // 圈子
    val mCirclesDetailLiveData by lazy {
        MutableLiveData<CirclesData>()
    }

    //话题
    val mCommunityTopicListLiveData by lazy {
        MutableLiveData<List<CommunityTopicH5Bean>>()
    }

    //封面图
    val mCoverBitmapLiveData: MutableLiveData<Bitmap> by lazy {
        MutableLiveData<Bitmap>()
    }

    /**
     * Builds a VideoFrameException from the file path, error text and account id, with null path
     * or text written as empty, and posts it to the crash reporter as a caught exception.
     */
    private fun reportFrameError(path: String?, errMsg: String?) {
        CrashReport.postCatchedException(
            VideoFrameException("视频帧图获取失败:" + "；  filepath：" + path.orEmpty() + "；  errMsg：" + errMsg.orEmpty() + "；  account_id：" + UserBiz.get().getAccountID())
        )
    }

    /**
     * Sends the current circleId. On success the nested detail is posted, and a null response or
     * detail posts nothing.
     */
    fun loadCircleDetail() {
        apiCall = RealCirclesDetailTask(object : APIExpandCallBack<CirclesDetailBean>() {
            override fun onError(error: String?, code: Int) {
                // A failed lookup clears both the circle and topic selection, so a stale id is not
                // published.
                this@PublishShortVideoViewModel.circleId = 0
                this@PublishShortVideoViewModel.topicId = 0
            }

            override fun onSuccess(response: CirclesDetailBean?) {
                response?.detail?.run {
                    mCirclesDetailLiveData.postValue(this)
                }
            }

            override fun onAfter() {
                super.onAfter()
                apiCall = null
            }

        }).exe(circleId)
    }

    /**
     * Posts the circle list only when it is non-empty. A null or empty list leaves the previous
     * LiveData value in place.
     */
    fun loadCircles() {
        apiCall = CirclesListTask(object : APIExpandCallBack<CirclesListResponse>() {

            override fun onAfter() {
                super.onAfter()
                apiCall = null
            }

            override fun onSuccess(response: CirclesListResponse?) {
                val list = response?.circle_list
                if (!list.isNullOrEmpty()) {
                    mCirclesListLiveData.postValue(response?.circle_list)
                }
            }
        }).exe()
    }

    /**
     * Does nothing for a null entity. When init is true, the call shows and dismisses a loading
     * dialog and recomputes a centred coverOffset. Other calls crop with whatever offset is
     * already stored. The time value is passed to getFrameAtTime, which takes microseconds.
     */
    fun getFrameAtTime(activity: Activity, scanEntity: ScanEntity?, time: Long, init: Boolean) {
        if (scanEntity == null) return
        viewModelScope.launch {
            var retriever: MediaMetadataRetriever? = null
            if (init) LoadingDialogUtils.newInstance().showLoading(activity)
            try {
                // Decoding and metadata reads run off the main thread. Any missing metadata key
                // makes the !! throw, and that failure is handled by the generic catch below.
                val frame = withContext(Dispatchers.IO) {
                    retriever = MediaMetadataRetriever()
                    retriever!!.setDataSource(activity, scanEntity.uri)
                    scanEntity.duration =
                        retriever!!.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                            .toLong()
                    val width = retriever!!.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!.toInt()
                    val height = retriever!!.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!.toInt()
                    val rotation = retriever!!.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)!!.toInt()

                    // For a 90 or 270 rotation, width and height are swapped so the entity records
                    // the displayed orientation. They are overwritten again by the bitmap's size
                    // if a frame is decoded.
                    if (rotation == 90 || rotation == 270) {
                        //翻转
                        scanEntity.width = height
                        scanEntity.height = width
                    } else {
                        scanEntity.width = width
                        scanEntity.height = height
                    }

                    // The exact-frame lookup is tried first, then the nearest sync frame. If both
                    // return null, frame is null and the toast branch runs.
                    return@withContext (retriever?.getFrameAtTime(
                        time,
                        MediaMetadataRetriever.OPTION_CLOSEST
                    )
                        ?: retriever?.getFrameAtTime(
                        time,
                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                    ))?.let {
                        val bitmapWidth = it.width
                        val bitmapHeight = it.height
                        scanEntity.width = bitmapWidth
                        scanEntity.height = bitmapHeight

                        // 横图取16:9，竖图取3:4
                        var ratioWidth = 16
                        var ratioHeight = 9
                        if (bitmapHeight > bitmapWidth) {
                            ratioWidth = 3
                            ratioHeight = 4
                        }

                        //自适应裁剪
                        var resultBitmap: Bitmap
                        // Compares aspect ratios without division. For example, 1440x1080 uses
                        // 16:9, and 12960 < 17280, so it is cropped top and bottom.
                        if (bitmapWidth * ratioHeight >= bitmapHeight * ratioWidth) {
                            // 左右裁剪
                            if (init) {
                                // Centres the crop. For a portrait 1080x1200 frame, the crop width
                                // is 900, so the offset is (1080-900)/2/1080 ≈ 0.083 and left
                                // becomes 90.
                                coverOffset =
                                    (bitmapWidth - (bitmapHeight * 1f * ratioWidth / ratioHeight)) / 2 / bitmapWidth
                                coverOffset =
                                    Math.max(
                                        0f,
                                        Math.min(1f, coverOffset)
                                    )//0<=coverOffset<=1
                            }

                            var left = (bitmapWidth * coverOffset).toInt()
                            val cropWidth = bitmapHeight * ratioWidth / ratioHeight
                            // A stored offset from an earlier frame could push the window past the
                            // right edge, so it is shifted back to end at the bitmap width.
                            if (left + cropWidth > bitmapWidth) {
                                left = bitmapWidth - cropWidth
                            }
                            resultBitmap = Bitmap.createBitmap(
                                it,
                                left, 0, cropWidth, bitmapHeight
                            )
                        } else {
                            // 上下裁剪
                            if (init) {
                                // For 1440x1080, the crop height is 810, so the offset is
                                // (1080-810)/2/1080 = 0.125 and top becomes 135.
                                coverOffset =
                                    (bitmapHeight - (bitmapWidth * 1f * ratioHeight / ratioWidth)) / 2 / bitmapHeight
                                coverOffset = Math.max(0f, Math.min(1f, coverOffset))
                            }

                            var top = (bitmapHeight * coverOffset).toInt()
                            val cropHeight = bitmapWidth * ratioHeight / ratioWidth
                            if (top + cropHeight > bitmapHeight) {
                                top = bitmapHeight - cropHeight
                            }
                            resultBitmap = Bitmap.createBitmap(
                                it,
                                0, top, bitmapWidth, cropHeight
                            )
                        }

                        return@let resultBitmap
                    }
                }
                // Reached only when decoding did not throw. The catch block dismisses the dialog
                // for the failure case.
                if (init) {
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText()
                }
                frame?.let {
                    // The entity is kept on the view model only once a cover frame exists.
                    this@PublishShortVideoViewModel.scanEntity = scanEntity
                    mCoverBitmapLiveData.postValue(it)
                } ?: let {
                    //视频文件信息有误
                    ZBToast.showShortText(activity, "视频文件信息有误，请选择其他视频")
                    reportFrameError(scanEntity.uri.toString(), "帧图为空")
                }

            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation is not reported as a broken video. The
                // finally block still releases the retriever.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                if (init) {
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText()
                }

                ZBToast.showShortText(activity, "视频文件信息有误，请选择其他视频")
                reportFrameError(scanEntity.uri.toString(), e.message)
            } finally {
                // Runs on success, failure and cancellation alike. Errors from release are only
                // printed.
                try {
                    retriever?.release()
                    retriever = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 获取话题列表
     */
    fun loadCommunityTopics() {
        // Posts the topic list only when it is non-empty. The tag is set to this view model before
        // the task executes.
        apiCall = CommunityTopicListTask(object : APIExpandCallBack<CommunityTopicH5ListBean>() {
            override fun onSuccess(response: CommunityTopicH5ListBean?) {
                response?.list?.run {
                    if (this.isNotEmpty()) {
                        mCommunityTopicListLiveData.postValue(response?.list)
                    }
                }
            }

            override fun onAfter() {
                super.onAfter()
                apiCall = null
            }
        }).setTag(this)
            .exe()
    }

}
