/*
 * Uploads picked images and videos to remote storage and calls back once a batch ends. Each
 * ScanEntity runs through a chain of RxJava Observables: an image is first compressed to a private
 * file, then a token request, the file upload and a finish request follow, while a video skips
 * compression and uses a video token instead. The ScanEntity objects are the shared, mutable
 * state: the steps write errorCode, privateExternalFilePath, uploadTokenId, image_id and image_url
 * onto them. The public uploadFile overloads choose which entities still need uploading, join
 * their chains with merge or concat, and hand the caller's own list back through the callback.
 */
package cn.com.jalvimex.biz.core.utils

import android.annotation.SuppressLint
import android.content.Context
import cn.com.jalvimex.biz.core.model.DataToken
import cn.com.jalvimex.biz.core.model.TokenEntity
import cn.com.jalvimex.biz.core.model.UploadImageBean
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.task.UploadALiYunTask
import cn.com.jalvimex.biz.core.network.task.UploadImageCompleteTask
import cn.com.jalvimex.biz.core.network.task.UploadImageTokenTask
import cn.com.jalvimex.biz.core.network.task.UploadQiNiuTask
import cn.com.jalvimex.biz.core.network.task.UploadVideoCompleteTask
import cn.com.jalvimex.biz.core.network.task.UploadVideoTokenTask
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.alibaba.sdk.android.oss.signer.SignVersion
import com.selrovel.core.model.ScanEntity
import com.selrovel.core.utils.FileUtils
import com.selrovel.core.utils.ImageUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.UUID

class MediaUploadUtils {

    companion object {
        /**
         * Created on first access under a lock, so concurrent first callers get the same object.
         */
        @JvmStatic
        val instance: MediaUploadUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MediaUploadUtils() }
    }


    /**
     * Makes sure the entity has a local file for image upload. If privateExternalFilePath already
     * names an existing file, that file is reused and nothing is compressed again, so re-running a
     * failed chain skips this work. Otherwise the uri is compressed within the given limits. The
     * same entity object is emitted, not a copy.
     */
    private fun copyToTemporaryFile(mContext: Context, scanEntity: ScanEntity, maxWidth: Int? = Int.MAX_VALUE, maxHeight: Int? = Int.MAX_VALUE): Observable<ScanEntity> {
        return Observable.create<ScanEntity> { subscriber ->

            val privateExternalFilePath = scanEntity.privateExternalFilePath
            //文件存在：privateExternalFilePath
            if (!privateExternalFilePath.isNullOrEmpty() && File(privateExternalFilePath).exists()) {
                subscriber.onNext(scanEntity)
                subscriber.onComplete()
                // Without this return, the code below would compress again and emit a second item
                // after onComplete.
                return@create
            }

            // Callers may pass null explicitly, because uploadFile takes Int? limits; the elvis
            // turns null into no limit, just like the default.
            val filePath = ImageUtils.compressUriToPathWithOptions(mContext, scanEntity.uri, scanEntity.mimeType, scanEntity.orientation, maxWidth
                    ?: Int.MAX_VALUE, maxHeight
                    ?: Int.MAX_VALUE)

            // An empty result or a missing output file both end the chain with an error.
            // privateExternalFilePath is then left unchanged and errorCode is not set.
            if (filePath.isNullOrEmpty()) {
                subscriber.onError(Throwable("图片处理失败"))
                return@create
            }

            val file = File(filePath)
            if (!file.exists()) {
                subscriber.onError(Throwable("图片处理失败"))
                return@create
            }

            // uploadSingleImage reads this path back with !! and the image upload tasks send this
            // file.
            scanEntity.privateExternalFilePath = filePath
            subscriber.onNext(scanEntity)
            subscriber.onComplete()
        }.subscribeOn(Schedulers.io())
    }


    /**
     * Sends the media bytes using the credentials returned by the token step. Videos go to an OSS
     * resumable upload read straight from the content uri. Images with cloudType 1 go through
     * UploadQiNiuTask; all other images go through UploadALiYunTask; both send
     * privateExternalFilePath. No subscribeOn is set here, so the work starts on the thread of the
     * upstream step.
     */
    internal fun uploadFileObservable(mContext: Context, uploadToken: TokenEntity, scanEntity: ScanEntity, fileName: String): Observable<ScanEntity> {
        return Observable.create { subscriber ->
            if (scanEntity.isVideo) {
                val endPoint = uploadToken.sts?.endpoint
                val ACCESS_KEY_ID = uploadToken.sts?.credentials?.accessKeyId
                val SECRET_KEY_ID = uploadToken.sts?.credentials?.accessKeySecret
                val SECURITY_TOKEN = uploadToken.sts?.credentials?.securityToken
                val region = uploadToken.sts?.region
                val bucket = uploadToken.sts?.bucket
                val key = uploadToken.sts?.fileKey
                // If any STS field is null or empty, the chain fails with errorCode -1 before any
                // OSS client is built.
                if (endPoint.isNullOrEmpty() || ACCESS_KEY_ID.isNullOrEmpty() || SECRET_KEY_ID.isNullOrEmpty() || SECURITY_TOKEN.isNullOrEmpty() || region.isNullOrEmpty() || bucket.isNullOrEmpty() || key.isNullOrEmpty()) {
                    if (!subscriber.isDisposed) {
                        scanEntity.errorCode = -1
                        subscriber.onError(Throwable("视频上传失败"))
                    }
                    return@create
                }

                val credential = OSSStsTokenCredentialProvider(ACCESS_KEY_ID, SECRET_KEY_ID, SECURITY_TOKEN)
                val conf = ClientConfiguration()
                // V4 signing uses the region, so the region is set on the client right after it is
                // built.
                conf.setSignVersion(SignVersion.V4)
                val oss = OSSClient(mContext, endPoint, credential, conf)
                oss.setRegion(region)

                // The resumable upload keeps progress records in this directory so an interrupted
                // upload can continue. The !! throws when external storage is unavailable;
                // Observable.create turns that throw into onError.
                val recordDirectory = mContext.getExternalFilesDir("oss_record")!!
                if (!recordDirectory.exists()) {
                    recordDirectory.mkdirs()
                }
                //最终上传
                val request = ResumableUploadRequest(bucket, key, scanEntity.uri, recordDirectory.absolutePath)
                // The callback parameters are attached only when the token carries them.
                uploadToken.sts?.callback?.let {
                    request.callbackParam = it
                }
                // Uploaded parts and records are kept when the upload is cancelled, so a later
                // request for the same file can resume.
                request.setDeleteUploadOnCancelling(false)
                // The result arrives on a thread owned by the SDK. The isDisposed checks stop
                // emissions into a chain that has already ended, for example after merge disposed
                // it because a sibling failed.
                oss.asyncResumableUpload(request, object : OSSCompletedCallback<ResumableUploadRequest?, ResumableUploadResult?> {
                    override fun onSuccess(request: ResumableUploadRequest?, result: ResumableUploadResult?) {
                        //视频上传完成
                        if (!subscriber.isDisposed) {
                            subscriber.onNext(scanEntity)
                            subscriber.onComplete()
                        }
                    }

                    override fun onFailure(request: ResumableUploadRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                        if (!subscriber.isDisposed) {
                            scanEntity.errorCode = -1
                            subscriber.onError(Throwable("视频上传失败"))
                        }
                    }
                })
            } else if (uploadToken.cloudType == 1) {
                // The server error code is copied onto the entity, but the Throwable carries a
                // fixed message instead of msg.
                UploadQiNiuTask(object : APIExpandCallBack<Any>() {
                    override fun onError(msg: String?, errCode: Int) {
                        if (!subscriber.isDisposed) {
                            scanEntity.errorCode = errCode
                            subscriber.onError(Throwable("图片上传失败"))
                        }
                    }

                    override fun onSuccess(t: Any?) {
                        if (!subscriber.isDisposed) {
                            subscriber.onNext(scanEntity)
                            subscriber.onComplete()
                        }
                    }
                }, uploadToken.uploadUrl).exe(uploadToken.key, uploadToken.token, scanEntity.privateExternalFilePath)
            } else {
                // Covers every cloudType other than 1, including 0, and also a null cloudType.
                UploadALiYunTask(object : APIExpandCallBack<Any>() {
                    override fun onError(msg: String?, errCode: Int) {
                        if (!subscriber.isDisposed) {
                            scanEntity.errorCode = errCode
                            subscriber.onError(Throwable("图片上传失败"))
                        }
                    }

                    override fun onSuccess(t: Any?) {
                        if (!subscriber.isDisposed) {
                            subscriber.onNext(scanEntity)
                            subscriber.onComplete()
                        }
                    }
                }, uploadToken.uploadUrl).exe(uploadToken.callback, uploadToken.key, fileName, uploadToken.accessid, uploadToken.policy, uploadToken.token, scanEntity.privateExternalFilePath)
            }
        }
    }


    /**
     * 多媒体上传完成接口请求
     * @param scanEntity
     * @param id
     * @return
     */
    internal fun uploadImageFinishObservable(scanEntity: ScanEntity, id: Long): Observable<ScanEntity> {
        // Reports a finished upload for the token id. On success it stores the id as image_id and
        // the returned imgUrl as image_url. A non-empty image_id is what makes uploadFile skip
        // this entity on a later call.
        return Observable.create<ScanEntity> { emitter ->
            val uploadImageCompleteTask = UploadImageCompleteTask(object : APIExpandCallBack<UploadImageBean>() {
                override fun onError(msg: String?, errCode: Int) {
                    if (!emitter.isDisposed) {
                        scanEntity.errorCode = errCode
                        // The server message is passed through unchanged, unlike the fixed texts
                        // used by the upload step.
                        emitter.onError(Throwable(msg))
                    }
                }

                override fun onSuccess(uploadImageBean: UploadImageBean?) {
                    if (!emitter.isDisposed) {
                        scanEntity.image_id = id.toString()
                        scanEntity.image_url = uploadImageBean?.imgUrl
                        emitter.onNext(scanEntity)
                        emitter.onComplete()
                    }
                }
            })
            uploadImageCompleteTask.exe(id)
        }
    }


    /**
     * 多媒体上传token接口请求
     * @param scanEntity
     * @return
     */
    internal fun uploadImageTokenObservable(scanEntity: ScanEntity, fileName: String, type: Int? = 0): Observable<TokenEntity> {
        // Asks the server for upload credentials for fileName. A missing uploadToken in an
        // otherwise successful reply is treated as a failure with errorCode -1.
        return Observable.create<TokenEntity> { emitter ->
            val uploadImageTokenTask = UploadImageTokenTask(object : APIExpandCallBack<DataToken>() {
                override fun onError(msg: String?, errCode: Int) {
                    if (!emitter.isDisposed) {
                        scanEntity.errorCode = errCode
                        emitter.onError(Throwable(msg))
                    }
                }

                override fun onSuccess(dataToken: DataToken?) {
                    val uploadToken = dataToken?.uploadToken
                    if (uploadToken != null) {
                        if (!emitter.isDisposed) {
                            emitter.onNext(uploadToken)
                            emitter.onComplete()
                        }
                    } else {
                        if (!emitter.isDisposed) {
                            scanEntity.errorCode = -1
                            emitter.onError(Throwable("图片上传失败"))
                        }
                    }
                }
            })
            // A type of 0 or below is sent as null, and null stays null: type 0 sends null, type 3
            // sends 3.
            uploadImageTokenTask.exe(fileName, type?.let { if (it <= 0) null else type })
        }
    }


    /**
     * 单张图片上传逻辑
     * @param mContext
     * @param scanEntity
     * @param type
     * @param maxWidth
     * @param maxHeight
     * @return
     */
    private fun uploadSingleImage(mContext: Context, scanEntity: ScanEntity, type: Int? = 0, maxWidth: Int? = Int.MAX_VALUE, maxHeight: Int? = Int.MAX_VALUE): Observable<ScanEntity> {
        //出参回传原对象
        return copyToTemporaryFile(mContext, scanEntity, maxWidth, maxHeight).subscribeOn(Schedulers.io())
                .flatMap {
                    // copyToTemporaryFile emits only after this path points to an existing file,
                    // so on this path it is set.
                    val privateExternalFilePath = scanEntity.privateExternalFilePath!!
                    val privateFile = File(privateExternalFilePath)
                    // Falls back to jpg if the file is gone by now. For example, a compressed file
                    // a.png gives the extension png.
                    val extension = if (privateFile.exists()) privateFile.extension else "jpg"
                    // The same random name is used for the token request and for the upload, so
                    // both refer to one object name.
                    val fileName = "${UUID.randomUUID()}.${extension}"
                    uploadImageTokenObservable(scanEntity, fileName, type)
                            .flatMap { data ->
                                uploadFileObservable(mContext, data, scanEntity, fileName)
                                        .flatMap {
                                            // Finishes with the id from the token reply, not with
                                            // scanEntity.uploadTokenId, which only the video path
                                            // sets.
                                            uploadImageFinishObservable(scanEntity, data.id)
                                        }
                            }
                }
    }


    /**
     * 单个视频上传逻辑
     * @param mContext
     * @param scanEntity
     * @param type
     * @return
     */
    private fun uploadSingleVideo(mContext: Context, scanEntity: ScanEntity, type: Int? = 0): Observable<ScanEntity> {
        // The name is built when the method is called, not when the chain is subscribed. Videos
        // are not compressed, because the OSS branch reads the uri directly.
        val uuid = UUID.randomUUID()
        val extension = FileUtils.getExtensionFromUri(mContext, scanEntity.uri)
        val fileName = "$uuid.$extension"
        return uploadVideoTokenObservable(scanEntity, fileName, type).flatMap { uploadToken ->
            val tokenId = uploadToken.id
            uploadFileObservable(mContext, uploadToken, scanEntity, fileName).flatMap {
                // The token id is captured before the upload, so the finish call uses the id from
                // this token reply.
                uploadVideoFinishObservable(scanEntity, tokenId)
            }
        }
    }


    /**
     * 视频上传完成接口
     * @param scanEntity
     * @param id
     * @return
     */
    internal fun uploadVideoFinishObservable(scanEntity: ScanEntity, id: Long): Observable<ScanEntity> {
        // Same as the image finish call, but only image_id is set; image_url stays as it was.
        return Observable.create<ScanEntity> { emitter ->
            val uploadVideoCompleteTask = UploadVideoCompleteTask(object : APIExpandCallBack<Any>() {
                override fun onError(msg: String?, errCode: Int) {
                    if (!emitter.isDisposed) {
                        scanEntity.errorCode = errCode
                        emitter.onError(Throwable(msg))
                    }
                }

                override fun onSuccess(t: Any?) {
                    if (!emitter.isDisposed) {
                        scanEntity.image_id = id.toString()
                        emitter.onNext(scanEntity)
                        emitter.onComplete()
                    }
                }
            })
            uploadVideoCompleteTask.exe(id)
        }
    }


    /**
     * 视频上传Token接口
     * @param scanEntity
     * @return
     */
    private fun uploadVideoTokenObservable(scanEntity: ScanEntity, fileName: String, type: Int? = 0): Observable<TokenEntity> {
        return Observable.create<TokenEntity> { emitter ->
            val uploadVideoTokenTask = UploadVideoTokenTask(object : APIExpandCallBack<DataToken>() {
                override fun onError(msg: String?, errCode: Int) {
                    if (!emitter.isDisposed) {
                        scanEntity.errorCode = errCode
                        emitter.onError(Throwable(msg))
                    }
                }

                override fun onSuccess(dataToken: DataToken?) {
                    val uploadToken = dataToken?.uploadToken
                    if (uploadToken != null) {
                        if (!emitter.isDisposed) {
                            // Storing the id on the entity lets a later token request for the same
                            // entity send it back.
                            scanEntity.uploadTokenId = uploadToken.id
                            emitter.onNext(uploadToken)
                            emitter.onComplete()
                        }
                    } else {
                        if (!emitter.isDisposed) {
                            scanEntity.errorCode = -1
                            emitter.onError(Throwable("视频上传失败"))
                        }
                    }
                }
            })
            // Both type and the previous uploadTokenId are sent as null when they are 0 or below.
            // For example, a first attempt has no stored id, so it sends null; a retry after id 57
            // was stored sends 57.
            uploadVideoTokenTask.exe(fileName, type?.let { if (it <= 0) null else type }, scanEntity.uploadTokenId?.let { if (it <= 0) null else scanEntity.uploadTokenId })
        }
    }


    /**
     * 通用文件调用接口，使用默认文件分类及尺寸
     * @param context
     * @param mediaList
     * @param callback  回调
     */
    @SuppressLint("CheckResult")
    fun uploadFile(context: Context, mediaList: MutableList<ScanEntity>, callback: (List<ScanEntity>) -> Unit) {
        // Type 0 sends null to the server and makes uploadFile run the uploads one after another.
        uploadFile(context, mediaList, 0, Int.MAX_VALUE, Int.MAX_VALUE, callback)
    }


    /**
     * 通用文件调用接口，使用默认尺寸
     * @param context
     * @param mediaList
     * @param type 文件分类
     * @param callback  回调
     */
    @SuppressLint("CheckResult")
    fun uploadFile(context: Context, mediaList: MutableList<ScanEntity>, type: Int? = 0, callback: (List<ScanEntity>) -> Unit) {
        uploadFile(context, mediaList, type, Int.MAX_VALUE, Int.MAX_VALUE, callback)
    }


    /**
     * 通用文件调用接口
     * @param context
     * @param mediaList
     * @param type 文件分类
     * @param maxWidth  文件最大宽度
     * @param maxHeight 文件最大高度
     * @param callback  回调
     * @return
     */
    @SuppressLint("CheckResult")
    fun uploadFile(context: Context, mediaList: List<ScanEntity>, type: Int? = 0, maxWidth: Int? = Int.MAX_VALUE, maxHeight: Int? = Int.MAX_VALUE, callback: (List<ScanEntity>) -> Unit) {
        //过滤出需要上传的图片
        val observableList = mutableListOf<Observable<ScanEntity>>()
        // Only entities without an image_id get a chain. Entities that already have one stay in
        // the list unchanged.
        mediaList.forEach { scanEntity ->
            if (scanEntity.image_id.isNullOrEmpty()) {
                // Every chain is subscribed on the io scheduler. The callback is not moved back to
                // the main thread, so it can run on an io thread or on an SDK callback thread.
                val uploadObservable = if (scanEntity.isVideo) uploadSingleVideo(context, scanEntity, type).subscribeOn(Schedulers.io()) else uploadSingleImage(context, scanEntity, type, maxWidth, maxHeight).subscribeOn(Schedulers.io())
                observableList.add(uploadObservable);
            }
        }


        // With nothing to upload, the callback runs at once on the calling thread with the same
        // list.
        if (observableList.isNullOrEmpty()) {
            //如果不需要上传,直接返回
            callback.invoke(mediaList)
        } else {
            type?.let {
                // A positive type merges the chains and starts all of them at once. Otherwise
                // concat starts each chain only after the previous one completes. For example,
                // with three images, type 2 starts three uploads together, while type 0 or null
                // runs them one by one.
                if (it > 0) {
                    // Emitted items are ignored; results are read from the mutated entities. Both
                    // error and completion call the callback with the whole list, so the caller
                    // must check errorCode and image_id on each entity. After the first error,
                    // merge disposes the chains still running, and concat never starts the rest.
                    Observable.merge(observableList).subscribe({}, {
                        callback.invoke(mediaList)
                    }, {
                        callback.invoke(mediaList)
                    })
                } else {
                    Observable.concat(observableList).subscribe({}, {
                        callback.invoke(mediaList)
                    }, {
                        callback.invoke(mediaList)
                    })
                }
            } ?: run {
                //多个上传,全部上传完成之后或者某个出错触发结束
                Observable.concat(observableList).subscribe({}, {
                    // A null type behaves like type 0: uploads run in order, and the first error
                    // ends the batch.
                    callback.invoke(mediaList)
                }, {
                    callback.invoke(mediaList)
                })
            }
        }
    }
}
