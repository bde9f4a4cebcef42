/*
 * Holds the state of a moment being edited and drives its resubmission. submit works on an IO
 * thread. It first gives each image without an image_id or an existing local file a processed
 * local copy through copyToSingleTemporaryFile. uploadByMerge then sends every image still lacking
 * an image_id through a chain of token request, file upload and completion notice. When all images
 * succeed, publishCommunity sends a PublishData built from the article in mArticleBeanLiveData.
 * Outcomes reach the UI only through submitResultLiveData. currentCall, the two disposables and
 * submitJob are what onCleared cancels.
 */
package zjol.com.cn.fashion.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.ArticleDetailBean
import cn.com.jalvimex.biz.core.model.ChatInitBean
import cn.com.jalvimex.biz.core.model.CirclesDetailBean
import cn.com.jalvimex.biz.core.model.CirclesListResponse
import cn.com.jalvimex.biz.core.model.CommunityImageData
import cn.com.jalvimex.biz.core.model.CommunityPublishData
import cn.com.jalvimex.biz.core.model.DataToken
import cn.com.jalvimex.biz.core.model.MentionUserBean
import cn.com.jalvimex.biz.core.model.PublishData
import cn.com.jalvimex.biz.core.model.TokenEntity
import cn.com.jalvimex.biz.core.model.UploadImageBean
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.com.jalvimex.biz.core.network.task.ChatInitTask
import cn.com.jalvimex.biz.core.network.task.CirclesListTask
import cn.com.jalvimex.biz.core.network.task.CommunityEditTask
import cn.com.jalvimex.biz.core.network.task.EditArticleDetailTask
import cn.com.jalvimex.biz.core.network.task.RealCirclesDetailTask
import cn.com.jalvimex.biz.core.network.task.UploadALiYunTask
import cn.com.jalvimex.biz.core.network.task.UploadImageCompleteTask
import cn.com.jalvimex.biz.core.network.task.UploadImageTokenTask
import cn.com.jalvimex.biz.core.network.task.UploadQiNiuTask
import com.core.network.api.ApiCall
import com.jalvimex.video.bean.StoreBean
import com.jalvimex.video.utils.PublishOpt
import com.selrovel.core.model.ScanEntity
import com.selrovel.core.utils.ImageUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PublishMomentsViewModel : ViewModel() {

    private var submitJob: Job? = null
    private var orientationDisposable: Disposable? = null
    private var mergeDisposable: Disposable? = null
    /**
     * Reset by submit and set by the first postFailure, so one submission reports at most one
     * failure even when several merged image streams fail.
     */
    private var errorPosted: Boolean = false
    /**
     * Holds whichever network call was started most recently. Each callback clears it in onAfter,
     * and onCleared cancels whatever is still stored.
     */
    private var currentCall: ApiCall? = null
    var chatInit: ChatInitBean? = null
    val scanEntity = ScanEntity()
    var latitude: String? = null
    var longitude: String? = null
    var location: String? = null
    var circlesId: Long = 0
    var boardId: Long = 0
    var useWaterMark: Boolean = false
    var topicList: List<String>? = ArrayList()
    var title: String? = null
    var userList: List<MentionUserBean>? = ArrayList()
    /**
     * Entries gain privateExternalFilePath when copied and image_id when their upload is
     * confirmed. Both values persist, so a repeated submit skips work that is already done.
     */
    var imageList: MutableList<ScanEntity> = ArrayList()
    val circlesBoardListLiveData by lazy {
        MutableLiveData<CirclesDetailBean?>()
    }

    val circlesListLiveData by lazy {
        MutableLiveData<CirclesListResponse?>()
    }

    val mArticleBeanLiveData by lazy {
        MutableLiveData<ArticleBean?>()
    }
    /**
     * The first value is 0 for success or -1 for failure, and the second is the message to show.
     */
    val submitResultLiveData = MutableLiveData<Pair<Int, String?>>()
    var articleId: String? = null

    private fun publishCommunity() {
        // An empty imageList yields null rather than an empty list. Images without an image_id are
        // left out, though by the time this runs after a full upload every image has one.
        val uploadImages = if (imageList.isNotEmpty()) {
            val list = ArrayList<CommunityImageData>()
            imageList.forEach {
                if (!it.image_id.isNullOrEmpty()) {
                    list.add(CommunityImageData(it.image_id, 1))
                }
            }
            list
        } else {
            null
        }
        // Requires loadArticleDetail to have posted a non-null article before submit, otherwise
        // this throws.
        val articleBean = mArticleBeanLiveData.value!!
        val publishData = PublishData(
            12,
            null,
            location,
            longitude,
            latitude,
            null,
            title,
            uploadImages,
            articleBean.circle?.let {
                // A circle id of null or 0 sends null instead of a one-element list. The board id
                // below follows the same rule.
                if ((it.id ?: 0) > 0) {
                    arrayListOf(it.id!!)
                } else {
                    null
                }
            },
            articleBean.circle?.let { circle ->
                if ((circle.board_id ?: 0) > 0) {
                    arrayListOf(circle.board_id!!)
                } else {
                    null
                }
            },
            if (useWaterMark && (uploadImages?.size
                    ?: 0) > 0
            ) 1 else 0,
            null,
            null,
            null,
            null,
            articleBean.uuid,
            userList,
            false,
        )
        // Code 0 signals success. A failure goes through postFailure, so it is not posted again if
        // an image step already reported an error.
        currentCall = CommunityEditTask(object : APIExpandCallBack<CommunityPublishData>() {
            override fun onSuccess(data: CommunityPublishData?) {
                submitResultLiveData.postValue(Pair(0, "提交成功，等待重新审核"))
            }

            override fun onAfter() {
                super.onAfter()
                currentCall = null
            }

            override fun onError(msg: String?, code: Int) {
                postFailure(msg ?: "发布失败")
            }
        }).exe(publishData)
    }

    /**
     * Entries that already have an image_id or a local file that still exists are skipped. For
     * example, three images of which one was uploaded and one was already copied produce a single
     * copy task.
     */
    private fun turnImageOrientation(context: Context) {
        val observables = ArrayList<Observable<ScanEntity>>()
        imageList.forEach {
            if (!it.image_id.isNullOrEmpty()) {
                return@forEach
            }
            val targetFile = it.privateExternalFilePath
            if (!targetFile.isNullOrEmpty() && File(targetFile).exists()) {
                return@forEach
            }
            observables.add(copyToSingleTemporaryFile(context, it).subscribeOn(Schedulers.io()))
        }
        if (observables.isEmpty()) {
            uploadByMerge()
        } else {
            // onNext is ignored because the copy writes its result into the entity itself. Only
            // completion matters, and it starts the upload pass once every copy has finished.
            orientationDisposable = Observable.merge(observables).subscribe({

            }, { error ->
                postFailure(error.message)
            }, {
                uploadByMerge()
            })
        }
    }

    /**
     * Runs after the copy pass, so privateExternalFilePath is expected to be set for every entry
     * that is not yet uploaded.
     */
    private fun uploadByMerge() {

        //这里将一次性上传所有未上传的图片
        val uploadImageObservables = ArrayList<Observable<ScanEntity>>()
        imageList.forEach {
            if (!it.image_id.isNullOrEmpty()) {
                //如果是已经上传的，这里无需再去上传了
                return@forEach
            }
            uploadImageObservables.add(uploadSingleImage(it).subscribeOn(Schedulers.io()))
        }
        if (uploadImageObservables.isEmpty()) {
            publishCommunity()
        } else {
            // The streams run in parallel on io threads. Any single error ends the merge and
            // reports a failure, while completion of all of them moves on to publishing.
            mergeDisposable = Observable.merge(uploadImageObservables).subscribe({

            }, { error ->
                postFailure(error.message)
            }, {
                publishCommunity()
            })
        }
    }

    /**
     * 上传图片到云端服务器
     */
    private fun uploadFileObservable(
        entity: TokenEntity,
        filePath: String,
        fileName: String,
    ) = Observable.create<String> {
        // cloudType selects the upload task and its argument list. The emitted empty string
        // carries no data and only lets the flatMap in uploadSingleImage continue. Any other
        // cloudType fails at once.
        when (entity.cloudType) {
            1 -> {
                this.currentCall = UploadQiNiuTask(object : APIExpandCallBack<Any>() {
                    override fun onAfter() {
                        super.onAfter()
                        this@PublishMomentsViewModel.currentCall = null
                    }

                    override fun onError(msg: String?, code: Int) {
                        if (!it.isDisposed) {
                            it.onError(Throwable(msg ?: "图片上传失败"))
                        }
                    }

                    override fun onSuccess(data: Any?) {
                        if (!it.isDisposed) {
                            it.onNext("")
                            it.onComplete()
                        }
                    }
                }, entity.uploadUrl).exe(
                    entity.key,
                    entity.token,
                    filePath,
                )
            }

            2 -> {
                this.currentCall = UploadALiYunTask(object : APIExpandCallBack<Any>() {
                    override fun onAfter() {
                        super.onAfter()
                        this@PublishMomentsViewModel.currentCall = null
                    }

                    override fun onError(msg: String?, code: Int) {
                        if (!it.isDisposed) {
                            it.onError(Throwable(msg ?: "图片上传失败"))
                        }
                    }

                    override fun onSuccess(data: Any?) {
                        if (!it.isDisposed) {
                            it.onNext("")
                            it.onComplete()
                        }
                    }
                }, entity.uploadUrl).exe(
                    entity.callback,
                    entity.key,
                    fileName,
                    entity.accessid,
                    entity.policy,
                    entity.token,
                    filePath
                )
            }

            else -> {
                if (!it.isDisposed) {
                    it.onError(Throwable("图片上传失败"))
                }
            }
        }
    }.retry(1)

    /**
     * 通知服务器图片上传完成
     */
    private fun uploadImageFinishObservable(entity: ScanEntity, id: Long) =
        Observable.create<ScanEntity> {
            currentCall = UploadImageCompleteTask(object : APIExpandCallBack<UploadImageBean>() {
                override fun onAfter() {
                    super.onAfter()
                    currentCall = null
                }

                override fun onError(msg: String?, code: Int) {
                    if (!it.isDisposed) {
                        it.onError(Throwable(msg ?: "图片上传失败"))
                    }
                }

                override fun onSuccess(data: UploadImageBean?) {
                    if (!it.isDisposed) {
                        //记录上传完成图片id，下次再提交将不会被重新上传
                        entity.image_id = id.toString()
                        it.onNext(entity)
                        it.onComplete()
                    }
                }
            }).exe(id, 1)
        }.retry(1)

    /**
     * 请求云端上传图片token
     */
    private fun uploadImageTokenObservable(
        fileName: String,
    ) = Observable.create<TokenEntity> {
        currentCall = UploadImageTokenTask(object : APIExpandCallBack<DataToken>() {
            override fun onAfter() {
                super.onAfter()
                currentCall = null
            }

            override fun onError(msg: String?, code: Int) {
                if (!it.isDisposed) {
                    it.onError(Throwable(msg ?: "图片上传失败"))
                }
            }

            override fun onSuccess(data: DataToken?) {
                // A response without uploadToken is treated as a failure, just like a network
                // error.
                val entity = data?.uploadToken
                if (entity == null) {
                    if (!it.isDisposed) {
                        it.onError(Throwable("图片上传失败"))
                    }
                } else {
                    if (!it.isDisposed) {
                        it.onNext(entity)
                        it.onComplete()
                    }
                }
            }
        }).exe(fileName, 1)
    }.retry(1)

    /**
     * Processes the picture from its uri, using its mime type and orientation, into a path that
     * becomes privateExternalFilePath. A null or empty result ends the stream with an error.
     */
    private fun copyToSingleTemporaryFile(context: Context, entity: ScanEntity) =
        Observable.create<ScanEntity> {
            val targetPath = ImageUtils.compressUriToPathWithType(
                context,
                entity.uri,
                entity.mimeType,
                entity.orientation,
            )
            if (targetPath.isNullOrEmpty()) {
                it.onError(Throwable("图片处理失败"))
                return@create
            }
            entity.privateExternalFilePath = targetPath
            it.onNext(entity)
            it.onComplete()
        }

    /**
     * 解决图片可能需要多次网络请求后才能上传成功，进行分步处理：
     * 1、云端请求上传token、上传图片、上传完成通知服务器
     */
    private fun uploadSingleImage(entity: ScanEntity): Observable<ScanEntity> {
        val fileSuffix: String
        // The suffix comes from the local file. For example, a local file ending in .jpg gives a
        // name of 32 hex characters plus ".jpg", since the UUID's dashes are stripped. A missing
        // file falls back to ".png".
        val targetFile = File(entity.privateExternalFilePath!!)
        fileSuffix = if (targetFile.exists()) {
            "." + targetFile.extension
        } else {
            ".png"
        }
        val fileName =
            UUID.randomUUID().toString().replace("-", "") + fileSuffix
        // The steps are strictly sequential: the token's id is passed to the completion notice,
        // and the same generated fileName is used for both the token request and the upload.
        return uploadImageTokenObservable(fileName)
            .flatMap { tokenEntity ->
                uploadFileObservable(
                    tokenEntity,
                    entity.privateExternalFilePath!!,
                    fileName
                ).flatMap {
                    uploadImageFinishObservable(entity, tokenEntity.id)
                }
            }
    }

    fun loadCirclesDetail() {
        currentCall = RealCirclesDetailTask(object : APIExpandCallBack<CirclesDetailBean>() {
            override fun onSuccess(data: CirclesDetailBean?) {
                circlesBoardListLiveData.postValue(data)
            }

            override fun onAfter() {
                super.onAfter()
                currentCall = null
            }

            override fun onError(msg: String?, code: Int) {
                // On failure the ids are zeroed, so buildPublishOpt no longer copies them because
                // it only takes values above 0.
                circlesId = 0
                boardId = 0
            }
        }).exe(circlesId)
    }

    fun submit(context: Context) {
        errorPosted = false
        // The work inside withContext only subscribes the Rx chains and returns. The uploads
        // themselves continue on Rx io threads, which is why results are delivered with postValue.
        submitJob = viewModelScope.launch {
            withContext(Dispatchers.IO) {
                if (imageList.isNotEmpty()) {
                    turnImageOrientation(context)
                } else {
                    //没有图片，直接上传文字等
                    publishCommunity()
                }
            }
        }
    }

    private fun postFailure(msg: String?) {
        if (errorPosted) return
        errorPosted = true
        submitResultLiveData.postValue(Pair(-1, msg))
    }

    override fun onCleared() {
        // The call is cancelled before submitJob and the two disposables are released, so no
        // pending callback keeps posting after the ViewModel is cleared.
        currentCall?.cancel()
        currentCall = null
        if (submitJob?.isActive == true) {
            submitJob?.cancel()
        }
        if (orientationDisposable != null && !orientationDisposable!!.isDisposed) {
            orientationDisposable!!.dispose()
        }
        if (mergeDisposable != null && !mergeDisposable!!.isDisposed) {
            mergeDisposable!!.dispose()
        }
        super.onCleared()
    }

    /**
     * Copies the current edit state into a StoreBean with docType 12, the same type
     * publishCommunity sends. circlesId and boardId are set only when positive, and otherwise keep
     * the StoreBean defaults.
     */
    fun buildPublishOpt(): PublishOpt {
        return PublishOpt(StoreBean().apply {
            docType = 12
            needUploadImages = (imageList as ArrayList<ScanEntity>)
            location = this@PublishMomentsViewModel.location
            longitude = this@PublishMomentsViewModel.longitude
            latitude = this@PublishMomentsViewModel.latitude
            title = this@PublishMomentsViewModel.title
            if (this@PublishMomentsViewModel.circlesId > 0) {
                circlesId = this@PublishMomentsViewModel.circlesId
            }
            if (this@PublishMomentsViewModel.boardId > 0) {
                boardId = this@PublishMomentsViewModel.boardId
            }
            topicList = this@PublishMomentsViewModel.topicList
            useWaterMark = this@PublishMomentsViewModel.useWaterMark
            if (needUploadImages == null) {
                needUploadImages = ArrayList()
            }
            userList = this@PublishMomentsViewModel.userList
        })
    }

    fun loadArticleDetail(holder: LoadViewHolder?) {
        // This call is not stored in currentCall, so onCleared does not cancel it, and its errors
        // are ignored. A successful response posts only the article part, which may be null.
        EditArticleDetailTask(object : APIExpandCallBack<ArticleDetailBean>() {
            override fun onSuccess(data: ArticleDetailBean?) {
                mArticleBeanLiveData.postValue(data?.article)
            }

            override fun onError(msg: String?, code: Int) {

            }
        }).bindLoadViewHolder(holder).exe(articleId)
    }

    fun loadChatInit(boardId: Long?) {
        currentCall = ChatInitTask(object : APIExpandCallBack<ChatInitBean>() {
            override fun onSuccess(data: ChatInitBean?) {
                // chatInit is replaced only when the tip enables the feature with the value 1.
                // Otherwise it keeps its previous value, which is null at first.
                if (data != null && data.tip?.gpt_people_enabled == 1) {
                    chatInit = data
                }
            }

            override fun onAfter() {
                super.onAfter()
                currentCall = null
            }
        }).exe(2, boardId)
    }

    fun loadCirclesList() {
        // A successful response is posted as is, even when null. No error handler is overridden
        // here.
        currentCall = CirclesListTask(object : APIExpandCallBack<CirclesListResponse>() {
            override fun onAfter() {
                super.onAfter()
                currentCall = null
            }

            override fun onSuccess(data: CirclesListResponse?) {
                circlesListLiveData.postValue(data)
            }
        }).exe()
    }
}
