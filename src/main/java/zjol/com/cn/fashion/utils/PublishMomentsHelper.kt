/*
 * Publishes an image-and-text moment through shared state held in this singleton: startPublish
 * resets it, collects the images that still lack an image_id into scanEntityList, fills in an md5,
 * stores the PublishOpt and calls startUpload. With no such images the article is published at
 * once. Otherwise each image is first turned into a local temporary file, then uploaded through a
 * chain of token request, cloud upload and completion notice, and publishMoments runs once every
 * image is done. Progress is added up per image and pushed to publishOpt, and reset disposes the
 * running streams and cancels the job.
 */
package zjol.com.cn.fashion.utils

import android.annotation.SuppressLint
import android.content.Context
import cn.com.jalvimex.biz.core.model.CommunityImageData
import cn.com.jalvimex.biz.core.model.CommunityPublishData
import cn.com.jalvimex.biz.core.model.DataToken
import cn.com.jalvimex.biz.core.model.PublishData
import cn.com.jalvimex.biz.core.model.TokenEntity
import cn.com.jalvimex.biz.core.model.UploadImageBean
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.task.CommunityPublishTask
import cn.com.jalvimex.biz.core.network.task.UploadALiYunTask
import cn.com.jalvimex.biz.core.network.task.UploadImageCompleteTask
import cn.com.jalvimex.biz.core.network.task.UploadImageTokenTask
import cn.com.jalvimex.biz.core.network.task.UploadQiNiuTask
import cn.com.jalvimex.biz.core.utils.MD5
import cn.com.jalvimex.biz.core.utils.UserBiz
import com.tencent.bugly.crashreport.CrashReport
import com.jalvimex.video.bean.StoreBean
import com.jalvimex.video.utils.PublishHelper
import com.jalvimex.video.utils.PublishOpt
import com.selrovel.core.db.SPHelper
import com.selrovel.core.model.ScanEntity
import com.selrovel.core.utils.ImageUtils
import com.selrovel.core.utils.JsonUtils
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.joinStrings
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 短视频图文发布
 */
@SuppressLint("StaticFieldLeak", "CheckResult")
object PublishMomentsHelper {

    /**
     * Holds only the images that had no image_id when startPublish ran; its size is the divisor in
     * every per-image progress step.
     */
    var scanEntityList: MutableList<ScanEntity> = mutableListOf()

    /**实际进度，用于换算进度*/
    var progress: Float = 0.0f

    /**
     * Marked volatile because it is read and written from IO threads, Rx callbacks and the
     * caller's thread.
     */
    @Volatile
    var publishOpt: PublishOpt? = null

    /**
     * Subscription to the merged temporary-file preparation of all images; reset and a publish
     * error dispose it.
     */
    var convertDisposable: Disposable? = null

    /**
     * Subscription to the merged upload chains of all images, disposed in the same places as
     * convertDisposable.
     */
    var mergeDisposable: Disposable? = null

    /**
     * Coroutine started by startUpload; it ends right after subscribing, so later work is stopped
     * through the two disposables instead.
     */
    var uploadJob: Job? = null

    @JvmStatic
    fun reset() {
        try {
            // A new list is assigned rather than the old one cleared, so a list already passed to
            // startUpload keeps its entries.
            scanEntityList = mutableListOf()
            progress = 0.0f
            PublishHelper.clearPublishState()
            publishOpt = null
            convertDisposable?.dispose()
            mergeDisposable?.dispose()
            uploadJob?.cancel()
        }catch (e: Exception) {
            e.printStackTrace()
        }

    }

   /**
    * Builds one message from the upload token fields, file name, path, error and account id, and
    * posts it to Bugly as a caught exception.
    */
   private fun reportUploadError(
        tokenEntity: TokenEntity,
        fileName: String,
        filePath: String,
        errCode: Int,
        errMsg: String?
    ) {
        val url = tokenEntity.uploadUrl
        val callback = tokenEntity.callback
        val key = tokenEntity.key
        val name = fileName
        val OSSAccessKeyId = tokenEntity.accessid
        val policy = tokenEntity.policy
        // 签名属于上传凭证，不上报原文
        val Signature = tokenEntity.token?.let { "***" }
        val file = filePath
        val account_id = UserBiz.get().accountID
        CrashReport.postCatchedException(
            UploadImageException(
                "图文稿文件上传失败；" +
                        "  url：" + url +
                        "；  errCode：" + errCode +
                        "；  errMsg：" + errMsg +
                        "；  callback：" + callback +
                        "；  key：" + key +
                        "；  name：" + name +
                        "；  OSSAccessKeyId：" + OSSAccessKeyId +
                        "；  policy：" + policy +
                        "；  Signature：" + Signature +
                        "；  file：" + file +
                        "；  account_id：" + account_id
            )
        )
    }

    /**
     * Requires publishOpt and its bean to be set, since the !! throws otherwise. Only images that
     * now carry an image_id are sent, each paired with 1, and an empty needUploadImages gives a
     * null image list.
     */
    private fun publishMoments() {
        val bean = publishOpt?.bean!!
        val pathList = if (bean.needUploadImages.isNullOrEmpty()) null
        else ArrayList<CommunityImageData>().apply {
            bean.needUploadImages!!.forEach {
                if (it.image_id.isNullOrEmpty().not()) {
                    add(CommunityImageData(it.image_id, 1))
                }
            }
        }
        // Circle and board ids are sent only when positive, so a circlesId of 0 becomes null. The
        // watermark flag is 1 only when at least one image id is present and useWaterMark is set.
        val publishData = PublishData(
            bean.docType,
            null,
            bean.location,
            bean.longitude,
            bean.latitude,
            null,
            bean.title,
            pathList,
            if (bean.circlesId > 0) mutableListOf(bean.circlesId) else null,
            if (bean.boardId > 0) mutableListOf(bean.boardId) else null,
            if (pathList?.isNotEmpty() == true && bean.useWaterMark) {
                1
            } else {
                0
            },
            bean.md5,
            null,
            null,
            null,
            null,
            bean.userList,
            false
        )
        // Success sets progress to 1 and hands the article url to publishOpt before reset clears
        // all state. The error path stops the streams but does not call reset, so publishOpt,
        // progress and scanEntityList remain.
        CommunityPublishTask(object : APIExpandCallBack<CommunityPublishData>() {
            override fun onSuccess(result: CommunityPublishData?) {
                progress = 1.0f
                publishOpt?.notifySuccess(result?.article?.url)
                reset()
            }

            override fun onError(message: String?, errorCode: Int) {
                // 该错误码需提示服务端返回的信息
                if (errorCode == 50206) {
                    message?.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        ZBToast.showShortText(UIUtils.getApplication(), it)
                    }
                }
                publishOpt?.notifyError(message, errorCode)
                convertDisposable?.dispose()
                mergeDisposable?.dispose()
                uploadJob?.cancel()
            }
        }).exe(publishData)
    }

    /**
     * Synchronized because upload callbacks on several IO threads may call it at once. It does
     * nothing when the bean is null or PublishHelper gives no task key; otherwise the bean is
     * saved as JSON under that key.
     */
    @JvmStatic
    @Synchronized
    fun saveStoreBean(bean: StoreBean?) {
        bean ?: return
        val taskKey = PublishHelper.getTaskKey() ?: return
        val jsonString = JsonUtils.toJson(bean)
        SPHelper.getInstance().put(taskKey, jsonString).applyChanges()
    }

    /**
     * 矫正图片方向
     */
    private fun turnImageOrientation(context: Context, entityList: List<ScanEntity>) {
        // Each image's file preparation runs on an IO thread, and merge runs them all at once. The
        // emitted items are ignored because the preparation updates each entity in place.
        val list = ArrayList<Observable<ScanEntity>>()
        for ((index, entity) in entityList.withIndex()) {
            list.add(
                copyToTemporaryFileObservable(context, index, entity).subscribeOn(
                    Schedulers.io()
                )
            )
        }
        // The first failure ends the merge and reports an error with code -1. Upload starts only
        // when every image has finished preparing, after the bean is saved with the new file
        // paths.
        convertDisposable = Observable.merge(list).subscribe({}, {
            publishOpt?.notifyError("图片处理失败", -1)
        }, {
            saveStoreBean(publishOpt?.bean)
            uploadImageByMerge(entityList)
        })
    }

    private fun startUpload(context: Context, entityList: List<ScanEntity>) {
        // Sends the starting progress before any work begins.
        syncProgress()
        uploadJob = MainScope().launch{
            withContext(Dispatchers.IO) {
                // The list given here is scanEntityList, so it is empty when every image already
                // has an image_id or when there are no images.
                if (entityList.isNotEmpty()) {
                    // 有本地图片的处理本地图片
                    turnImageOrientation(context, entityList)
                } else {
                    // 没有本地图片的直接发布文章
                    saveStoreBean(publishOpt?.bean)
                    publishMoments()
                }
            }
        }
    }

    /**
     * 拷贝到临时文件
     */
    private fun copyToTemporaryFileObservable(
        context: Context,
        index: Int,
        scanEntity: ScanEntity
    ): Observable<ScanEntity> {
        // Three cases: an entity that already has an image_id passes through unchanged; one whose
        // temporary file still exists is reused; any other is compressed from its uri, using its
        // mime type and orientation, into a new file path.
        return Observable.create<ScanEntity> { emitter ->
            // 如果就有img_id不处理直接返回
            if (scanEntity.image_id.isNullOrEmpty()) {
                if (scanEntity.privateExternalFilePath.isNullOrEmpty().not() &&
                    File(scanEntity.privateExternalFilePath!!).exists()
                ) {
                    // 已有本地临时文件时直接使用
                    emitter.onNext(scanEntity)
                    emitter.onComplete()
                } else {
                    val path = ImageUtils.compressUriToPathWithType(
                        context,
                        scanEntity.uri,
                        scanEntity.mimeType, scanEntity.orientation
                    )
                    // An empty or null path fails this image, and the merge in
                    // turnImageOrientation then reports the error.
                    if (path.isNullOrEmpty()) {
                        emitter.onError(Throwable("图片处理失败"))
                    } else {
                        scanEntity.privateExternalFilePath = path
                        emitter.onNext(scanEntity)
                        emitter.onComplete()
                    }
                }
            } else {
                emitter.onNext(scanEntity)
                emitter.onComplete()
            }
            // Checked by identity: when this entity is the first of needUploadImages, its file
            // path becomes the cover path. The path may be null for an entity that passed through
            // because it already had an image_id.
            if (publishOpt?.bean?.needUploadImages?.firstOrNull() === scanEntity) {
                publishOpt?.bean?.coverPath = scanEntity.privateExternalFilePath
            }
        }
    }

    /**
     * 合并上传所有图片
     */
    private fun uploadImageByMerge(entityList: List<ScanEntity>) {
        // Every image's token, upload and completion chain runs in parallel on IO threads.
        val list = ArrayList<Observable<ScanEntity>>()
        for (entity in entityList) {
            list.add(uploadSingleImage(entity).subscribeOn(Schedulers.io()))
        }
        // Each emitted entity now carries its new image_id, so the bean is saved after every
        // finished image. An interrupted publish then keeps the ids already uploaded.
        mergeDisposable = Observable.merge(list).subscribe({
            synchronized(this) {
                if (it != null) {
                    saveStoreBean(publishOpt?.bean)
                }
            }
        }, {
            // The bean is saved on failure as well, keeping the ids of the images that did finish.
            saveStoreBean(publishOpt?.bean)
            publishOpt?.notifyError(it.message, -1)
        }, {
            // Runs only after every image chain has completed.
            publishMoments()
        })
    }

    /**
     *获取上传图片的token
     */
    private fun uploadImageTokenObservable(fileName: String): Observable<TokenEntity> {
        // A result whose uploadToken is null fails with a generic message. retry(1) subscribes
        // once more after a failure, which sends the token request a second time.
        return Observable.create<TokenEntity> { emitter ->
            UploadImageTokenTask(object : APIExpandCallBack<DataToken>() {
                override fun onSuccess(result: DataToken?) {
                    if (result?.uploadToken != null) {
                        // 更新进度10%
                        progress += 1.0f / scanEntityList.size * 0.1f * 0.9f
                        syncProgress()
                        if ((emitter.isDisposed.not())) {
                            emitter.onNext(result.uploadToken)
                            emitter.onComplete()
                        }
                    } else {
                        if (emitter.isDisposed.not()) {
                            emitter.onError(Throwable("上传失败"))
                        }
                    }
                }

                override fun onError(message: String?, errorCode: Int) {
                    if (emitter.isDisposed.not()) {
                        emitter.onError(Throwable(message))
                    }
                }
            }).exe(fileName)
        }.retry(1)
    }

    /**
     * 上传文件到对应的地址
     */
    private fun uploadFileObservable(
        tokenEntity: TokenEntity,
        filePath: String,
        fileName: String
    ): Observable<String> {
        // cloudType picks the upload task: 1 sends key, token and path; 2 also sends callback,
        // file name, access id and policy; any other value fails at once. Success emits an empty
        // string only as a signal.
        return Observable.create<String> { emitter ->
            when (tokenEntity.cloudType) {
                1 -> {
                    UploadQiNiuTask(object : APIExpandCallBack<Any>() {
                        override fun onSuccess(result: Any?) {
                            // 更新进度80%
                            progress += 1.0f / scanEntityList.size * 0.8f * 0.9f
                            syncProgress()
                            if (emitter.isDisposed.not()) {
                                emitter.onNext("")
                                emitter.onComplete()
                            }
                        }

                        override fun onError(message: String?, errorCode: Int) {
                            if (emitter.isDisposed.not()) {
                                emitter.onError(Throwable("上传失败"))
                            }
                            // 上报上传失败
                            reportUploadError(
                                tokenEntity,
                                fileName,
                                filePath,
                                errorCode,
                                message
                            )
                        }
                    }, tokenEntity.uploadUrl).exe(
                        tokenEntity.key,
                        tokenEntity.token,
                        filePath
                    )
                }

                2 -> {
                    UploadALiYunTask(object : APIExpandCallBack<Any>() {
                        override fun onSuccess(result: Any?) {
                            // 更新进度80%
                            progress += 1.0f / scanEntityList.size * 0.8f * 0.9f
                            syncProgress()
                            if (emitter.isDisposed.not()) {
                                emitter.onNext("")
                                emitter.onComplete()
                            }
                        }

                        override fun onError(message: String?, errorCode: Int) {
                            if (emitter.isDisposed.not()) {
                                emitter.onError(Throwable("上传失败"))
                            }
                            // 上报上传失败
                            reportUploadError(
                                tokenEntity,
                                fileName,
                                filePath,
                                errorCode,
                                message
                            )
                        }
                    }, tokenEntity.uploadUrl).exe(
                        tokenEntity.callback,
                        tokenEntity.key,
                        fileName,
                        tokenEntity.accessid,
                        tokenEntity.policy,
                        tokenEntity.token,
                        filePath
                    )
                }

                else -> {
                    if (emitter.isDisposed.not()) {
                        emitter.onError(Throwable("上传失败"))
                    }
                }
            }
        }.retry(1)
    }

    /**
     * 通知图片上传完毕
     */
    private fun uploadImagesFinishObservable(entity: ScanEntity, id: Long): Observable<ScanEntity> {
        // The image id comes from the upload token, not from the completion result. It is written
        // onto the entity before emitting, so publishMoments and saveStoreBean see it.
        return Observable.create<ScanEntity> { emitter ->
            UploadImageCompleteTask(object : APIExpandCallBack<UploadImageBean>() {
                override fun onSuccess(result: UploadImageBean?) {
                    if (emitter.isDisposed.not()) {
                        entity.image_id = id.toString()
                        emitter.onNext(entity)
                        // 更新进度10%
                        progress += 1.0f / scanEntityList.size * 0.1f * 0.9f
                        syncProgress()
                        emitter.onComplete()
                    }
                }

                override fun onError(message: String?, errorCode: Int) {
                    if (emitter.isDisposed.not()) {
                        emitter.onError(Throwable(message))
                    }
                }
            }).exe(id)
        }.retry(1)
    }

    /**
     * 上传单个图文稿图片
     * 将图片上传，需要经过以下几个步骤：
     * 1. 获取上传图片的token 2.上传图片 3.通知后台图片上传结束
     * 上述过程均基于RxJava进行
     */
    private fun uploadSingleImage(
        entity: ScanEntity
    ): Observable<ScanEntity> {
        // Needs the path set during preparation, since the !! throws on null. The extension comes
        // from the file when it exists, otherwise ".jpg". The name is a UUID without dashes, so a
        // png gives a 32-character hex name plus ".png".
        val file = File(entity.privateExternalFilePath!!)
        val fileType = if (file.exists()) ".${file.extension}" else ".jpg"
        val fileName = "${UUID.randomUUID().toString().replace("-", "")}${fileType}"
        // The three steps run in order through flatMap, and the token's id is carried into the
        // completion notice.
        return uploadImageTokenObservable(fileName)
            .flatMap { tokenEntity ->
                val imageId = tokenEntity.id
                uploadFileObservable(tokenEntity, entity.privateExternalFilePath!!, fileName).flatMap {
                    uploadImagesFinishObservable(entity, imageId)
                }
            }
    }

    /**
     * 处理预览图，上传到服务器
     *
     */
    @JvmStatic
    fun startPublish(context: Context, publish: PublishOpt?) {
        // Runs first so that any earlier publish is stopped and its state cleared before new state
        // is built.
        reset()
        if (publish != null) {
            publish.setCancelled(false)
            // A null bean ends here, after reset, with publishOpt left null and no progress sent.
            val bean = publish.bean ?: return
            bean.needUploadImages?.let { images ->
                val md5s = ArrayList<String>()
                images.forEach {
                    if (it.image_id.isNullOrEmpty()) {
                        scanEntityList.add(it)
                    }
                    // The md5 is built only when the bean has none. It covers every image,
                    // uploaded or not: two images give "hashA,hashB", each an MD5 of the uri
                    // string.
                    if (bean.md5.isNullOrEmpty()) {
                        md5s.add(MD5.md5("${it.uri}"))
                    }
                }
                if (bean.md5.isNullOrEmpty()) {
                    bean.md5 = joinStrings(md5s, ",")
                }
            }
            // Set before syncProgress so the starting value reaches this PublishOpt.
            publishOpt = publish
            syncProgress()
            startUpload(context, scanEntityList)
        }
    }

    /**
     * Does nothing while publishOpt is null.
     */
    private fun syncProgress() {
        publishOpt?.notifyProgress(progress)
    }

}
