/*
 * Runs a feedback screen where the user types a description, picks one of two feedback types and
 * attaches up to nine media items, either images or images plus one video. Picked media and a
 * trailing add-tile sentinel live together in selectedMedia, which the adapter renders directly,
 * so every change to that list is followed by an adapter notify call. On submit, submitFeedback
 * stores the trimmed text and the media list in fields, uploadMediaList compresses images and
 * uploads every item that has no id yet in parallel, and addFeedbackRequest then reads those
 * fields to send the ids. The two submit steps must therefore run in that order.
 */
package cn.com.jalvimex.me.activity.common

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.jalvimex.biz.core.model.BaseScoreBean
import cn.com.jalvimex.biz.core.nav.MakeLogin
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.APIUploadTask
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.ui.dialog.FeedBackDialog
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils
import cn.com.jalvimex.me.R
import cn.com.jalvimex.me.adapter.feedback.FeedbackImageAdapter
import cn.com.jalvimex.me.bean.FileUploadBean
import cn.com.jalvimex.me.callback.AbsTextWatcher
import cn.com.jalvimex.me.databinding.ModuleMeActivityFeedbackBinding
import cn.com.jalvimex.me.task.FeedbackAddTask
import cn.torvavel.news.analytics.Analytics

import com.obribex.adapter.click.OnItemChildClickListener
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import android.net.Uri
import com.luck.picture.lib.entity.LocalMedia
import com.selrovel.core.glide.PictureGlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.selrovel.core.model.ScanEntity
import com.selrovel.core.utils.ImageUtils
import com.selrovel.core.utils.SystemBarUtils
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File

class FeedbackActivity : DailyActivity(), MakeLogin, View.OnClickListener,
    OnItemClickListener, OnItemChildClickListener {
    /**
     * Inflated on first access, which is setContentView in onCreate, so the views exist before
     * initArgs and initView touch them.
     */
    private val binding: ModuleMeActivityFeedbackBinding by lazy {
        ModuleMeActivityFeedbackBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in initView; item clicks and picker results can only arrive after the adapter is
     * attached, so they never see it uninitialised.
     */
    private lateinit var imageAdapter: FeedbackImageAdapter

    /**
     * TYPE_IMAGE selects the typeBug button and TYPE_VIDEO the typeAdvice button; the value is
     * passed as the first argument to FeedbackAddTask.
     */
    private var feedbackType: Int = TYPE_IMAGE
    /**
     * Shared by reference with imageAdapter. When the add tile is present it is always the last
     * entry, because videos are inserted at 0 and images just before the tile.
     */
    private val selectedMedia: MutableList<ScanEntity> = mutableListOf()
    /**
     * Sentinel that renders the add tile; it is removed from the list when the list is full and
     * dropped from uploadList before upload.
     */
    private val addButtonEntity: ScanEntity = ScanEntity()
    private var description: String? = null
    /**
     * Written by submitFeedback and read by addFeedbackRequest; it may be a subList view, so ids
     * set during upload land on the same entities selectedMedia holds.
     */
    private var uploadList: MutableList<ScanEntity>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBarUtils.getInstance().setStatusBarLightMode(this, true)
        setContentView(binding.root)
        // Runs before initView so the first updateTypeSelection call already reflects a type
        // passed in the intent.
        initArgs()
        initView()
    }

    override fun onCreateTopBar(frameLayout: ViewGroup?): View {
        val toolbar = BIZTopBarFactory.createDefaultWhite(
            frameLayout, this, getString(R.string.me_feedback_title)
        )
        return toolbar.view
    }

    private fun initArgs() {
        // Only "type=2" switches to TYPE_VIDEO; a non-numeric value such as "type=abc" throws in
        // toInt, is caught, and the default TYPE_IMAGE stays.
        intent.data?.let { uri ->
            try {
                val type = uri.getQueryParameter("type")?.toInt()
                if (type == 2) {
                    feedbackType = TYPE_VIDEO
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initView() {
        updateTypeSelection()
        binding.feedbackInput.addTextChangedListener(object : AbsTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                updateTextCount((s?.length ?: 0).toString())
                // Whitespace-only text enables the button; submitFeedback rejects it after
                // trimming.
                binding.submitButton.isEnabled = !s.isNullOrEmpty()
            }
        })
        updateTextCount("0")

        binding.recycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recycler.addItemDecoration(ListSpaceDivider(20.0, false))
        // The add tile is added before the adapter is built, so an empty selection shows just that
        // tile.
        selectedMedia.add(addButtonEntity)
        imageAdapter = FeedbackImageAdapter(selectedMedia).apply {
            setOnItemClickListener(this@FeedbackActivity)
            // Only the delete button is registered, so every onItemChildClick call is a delete.
            addItemChildClickViewIds(R.id.btn_delete)
            setOnItemChildClickListener(this@FeedbackActivity)
        }
        binding.recycler.adapter = imageAdapter

        binding.typeAdvice.setOnClickListener(this)
        binding.typeBug.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)
    }

    private fun updateTypeSelection() {
        binding.typeBug.isSelected = feedbackType == TYPE_IMAGE
        binding.typeAdvice.isSelected = feedbackType == TYPE_VIDEO
    }

    override fun onClick(v: View) {
        if (ClickTracker.isFastClick()) {
            return
        }
        when (v) {
            binding.typeAdvice -> {
                feedbackType = TYPE_VIDEO
                updateTypeSelection()
            }

            binding.typeBug -> {
                feedbackType = TYPE_IMAGE
                updateTypeSelection()
            }

            binding.submitButton -> {
                submitFeedback()
            }
        }
    }

    override fun onItemChildClick(childView: View, position: Int) {
        if (ClickTracker.isFastClick()) {
            return
        }
        selectedMedia.removeAt(position)

        imageAdapter.notifyItemRemoved(position)
        // Items after the removed one shift left, so they are rebound to pick up their new
        // positions.
        imageAdapter.notifyItemRangeChanged(position, selectedMedia.size - position)

        // Restores the add tile when a full list drops below the limit: 9 media with no tile,
        // delete one, leaves 8, and the tile is appended as the ninth entry.
        if (selectedMedia.size < MAX_MEDIA_COUNT && !selectedMedia.contains(addButtonEntity)) {
            selectedMedia.add(addButtonEntity)
            imageAdapter.notifyItemInserted(selectedMedia.size - 1)
        }
    }

    override fun onItemClick(view: View, position: Int) {
        if (ClickTracker.isFastClick()) {
            return
        }
        // Taps on media items are ignored; only the add tile opens the type dialog.
        if (selectedMedia[position] == addButtonEntity) {
            // The dialog receives whether no video is selected yet.
            val hasVideo = selectedMedia.any { it.isVideo }
            FeedBackDialog.newInstance(!hasVideo).apply {
                callback(object : FeedBackDialog.Callback {
                    override fun onImage() {
                        openMediaPicker(true)
                    }

                    override fun onVideo() {
                        openMediaPicker(false)
                    }

                    override fun onCancel() {
                    }
                })
            }.show(supportFragmentManager)
        }
    }

    private fun openMediaPicker(isImage: Boolean) {
        val currentCount = selectedMedia.size
        // currentCount includes the add tile, hence the +1: 3 images plus the tile gives 4, so 9 -
        // 4 + 1 = 6 more images, 9 in total.
        val maxCount = if (isImage) MAX_MEDIA_COUNT - currentCount + 1 else 1
        PictureSelector.create(this)
            .openGallery(if (isImage) SelectMimeType.ofImage() else SelectMimeType.ofVideo())
            .setImageEngine(PictureGlideEngine.get())
            .setSelectionMode(if (isImage) 2 else 1)
            .setMaxSelectNum(if (isImage) maxCount else 1)
            .setFilterMaxFileSize(10L * 1024 * 1024)
            .setSelectMaxFileSize(100L * 1024 * 1024)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(picked: ArrayList<LocalMedia>?) {
                    if (picked.isNullOrEmpty()) return
                    // A missing mime type becomes an empty string.
                    val result = picked.map { ScanEntity(uri = Uri.parse(it.availablePath), mimeType = it.mimeType ?: "", size = it.size, duration = it.duration) }

                    val firstItem = result.firstOrNull()
                    // One picker call returns a single media kind, so the first item decides: a
                    // video goes to the front, images go just before the add tile.
                    if (firstItem != null && firstItem.isVideo) {
                        selectedMedia.addAll(0, result)
                    } else {
                        val addIndex = selectedMedia.indexOf(addButtonEntity)
                        selectedMedia.addAll(addIndex, result)
                    }

                    // Drops the add tile once the media fill the limit: tile plus 8 images, pick 1
                    // more, gives 10 entries, so the tile is removed, leaving 9.
                    if (selectedMedia.size > MAX_MEDIA_COUNT && selectedMedia.contains(
                            addButtonEntity
                        )
                    ) {
                        selectedMedia.remove(addButtonEntity)
                    }
                    // Insertions happen at different positions, so the whole list is rebound.
                    imageAdapter.notifyDataSetChanged()
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * 更新字数显示
     */
    private fun updateTextCount(count: String) {
        // Only the count part is coloured: "12" gives "12/500" with the span covering characters 0
        // to 2.
        val text = "$count/${MAX_TEXT_LENGTH}"
        val limit = SpannableStringBuilder(text).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this@FeedbackActivity, R.color.color_main)),
                0,
                count.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.inputLimit.text = limit
    }

    private fun submitFeedback() {
        description = binding.feedbackInput.text.toString().trim()
        if (description!!.isEmpty()) {
            ZBToast.showShortText(this, "请输入问题描述")
            return
        }

        UIUtils.hideSoftInput(binding.feedbackInput)

        LoadingDialogUtils.newInstance().showLoading(this, getString(R.string.me_feedback_submitting))

        // The add tile, when present, is the last entry, so cutting off the final element excludes
        // it from the upload.
        uploadList = if (selectedMedia.contains(addButtonEntity)) {
            selectedMedia.subList(0, selectedMedia.size - 1)
        } else {
            selectedMedia
        }

        // 如果没有媒体文件，直接提交反馈
        if (uploadList.isNullOrEmpty()) {
            addFeedbackRequest()
        } else {
            // Runs once after every upload has finished. A failed item keeps an empty image_id,
            // which is how failures are counted here.
            uploadMediaList(uploadList!!) { resultList ->
                var failCount = 0
                var illegalCount = 0

                resultList.forEach { entity ->
                    if (entity.image_id.isNullOrEmpty()) {
                        failCount++
                        if (!entity.isVideo && entity.errorCode == 11002) {
                            illegalCount++
                        }
                    }
                }

                if (failCount > 0) {
                    val errorMsg = when {
                        illegalCount > 0 -> "${failCount}个文件上传失败（${illegalCount}张图片不符合平台规范）"
                        else -> "${failCount}个文件上传失败"
                    }
                    // On failure the screen stays open. Items already uploaded keep their ids, so
                    // a second submit re-uploads only the failed ones.
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText()
                    ZBToast.showShortText(this, errorMsg)
                } else {
                    addFeedbackRequest()
                }
            }
        }

        // Sent for each submit that passed the text check, whatever the upload or request outcome.
        Analytics.createWithPageTypeAndEnd("700110", "用户中心页", false).build().sendEvent()
    }

    /**
     * 提交反馈请求
     */
    private fun addFeedbackRequest() {
        // 准备参数
        var imageIds: String? = null
        var videoId: String? = null
        var playTime = 0

        // Only reached with no media or with failCount 0, so every entity here has an image_id.
        uploadList?.let { list ->
            if (list.isNotEmpty()) {
                // 处理图片ID
                val imagesList = list.filter { !it.isVideo }
                if (imagesList.isNotEmpty()) {
                    // Ids keep list order, for example ids a and b give "a,b".
                    imageIds = imagesList.joinToString(",") { it.image_id.toString() }
                }

                // 处理视频ID和播放时间（最多一个视频）
                val videoItem = list.firstOrNull { it.isVideo }
                if (videoItem != null) {
                    videoId = videoItem.image_id
                    // Duration divided by 1000 and truncated, for example 15800 gives 15.
                    playTime = (videoItem.duration / 1000).toInt()
                }
            }
        }

        // Success closes the screen. An error keeps it open for a retry, and the play time is sent
        // only when a video id exists.
        FeedbackAddTask(object : APIExpandCallBack<BaseScoreBean>() {
            override fun onSuccess(data: BaseScoreBean?) {
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText()
                ZBToast.showShortText(this@FeedbackActivity, "反馈信息成功！")
                finish()
            }

            override fun onError(errorMessage: String?, errorCode: Int) {
                LoadingDialogUtils.newInstance().dismissLoadingDialog(false, errorMessage)
                ZBToast.showShortText(this@FeedbackActivity, errorMessage)
            }
        }).setTag(this).exe(
            feedbackType, description, imageIds,
            videoId, if (videoId != null) playTime else null
        )
    }

    /**
     * 准备图片
     */
    private fun prepareImage(scanEntity: ScanEntity): Observable<ScanEntity> {
        // Compression is deferred until subscription and runs on the io scheduler.
        return Observable.create { emitter ->
            compressImage(scanEntity, this, emitter)
        }.subscribeOn(Schedulers.io())
    }

    private fun compressImage(
        scanEntity: ScanEntity,
        context: Context,
        emitter: ObservableEmitter<ScanEntity>
    ) {
        // An already compressed file that still exists is reused, so a retried submit does not
        // compress again.
        val path = scanEntity.privateExternalFilePath
        if (path.isNullOrEmpty() || !File(path).exists()) {
            val newPath = ImageUtils.compressUriToPathWithType(
                context,
                scanEntity.uri,
                scanEntity.mimeType,
                scanEntity.orientation
            )
            if (!newPath.isNullOrEmpty() && File(newPath).exists()) {
                // uploadFileTask later reads this path to upload the image.
                scanEntity.privateExternalFilePath = newPath
                emitter.onNext(scanEntity)
                emitter.onComplete()
            } else {
                // This error ends only this image's stream; under mergeDelayError the other
                // uploads keep running.
                emitter.onError(Throwable("图片处理失败"))
            }
        } else {
            emitter.onNext(scanEntity)
            emitter.onComplete()
        }
    }

    // 上传单个文件
    private fun uploadFileObservable(scanEntity: ScanEntity): Observable<ScanEntity> {
        // No scheduler is set here; callers choose one.
        return Observable.create { emitter ->
            uploadFileTask(this, scanEntity, emitter)
        }
    }


    private fun uploadFileTask(
        context: Context,
        scanEntity: ScanEntity,
        emitter: ObservableEmitter<ScanEntity>
    ) {

        val callBack = object : APIExpandCallBack<FileUploadBean>() {
            override fun onSuccess(uploadFiles: FileUploadBean?) {
                // Results arriving after the subscription was disposed are dropped rather than
                // emitted.
                if (emitter.isDisposed) return

                // A response without an id counts as a failure, with errorCode -1, so image_id
                // stays empty for the failure count.
                if (!uploadFiles?.id.isNullOrEmpty()) {
                    scanEntity.image_id = uploadFiles!!.id
                    emitter.onNext(scanEntity)
                    emitter.onComplete()
                } else {
                    scanEntity.errorCode = -1
                    val errorMsg = if (scanEntity.isVideo) "视频上传失败" else "图片上传失败"
                    emitter.onError(Throwable(errorMsg))
                }
            }

            override fun onError(errorMessage: String?, code: Int) {
                if (emitter.isDisposed) return
                // The server code is kept so submitFeedback can spot the 11002 rejection.
                scanEntity.errorCode = code
                val errorMsg = if (scanEntity.isVideo) "视频上传失败" else "图片上传失败"
                emitter.onError(Throwable(errorMsg))
            }
        }

        object : APIUploadTask(callBack) {
            override fun getApi(): String {
                return "/api/secretFile/upload"
            }

            override fun onSetupParams(vararg params: Any) {
                // Videos are uploaded from their uri string, images from the compressed private
                // path set by compressImage.
                val path =
                    if (scanEntity.isVideo) scanEntity.uri.toString() else scanEntity.privateExternalFilePath
                putFile("file", path)
            }
        }.setTag(context).exe()
    }

    /**
     * 上传单张图片（先压缩，再上传）
     */
    private fun uploadSingleImage(scanEntity: ScanEntity): Observable<ScanEntity> {
        // flatMap starts the upload only after compression has emitted; a compression error skips
        // the upload.
        return prepareImage(scanEntity).subscribeOn(Schedulers.io()).flatMap { uploadFileObservable(scanEntity) }
    }

    // 上传视频
    private fun uploadVideo(scanEntity: ScanEntity): Observable<ScanEntity> {
        // Videos skip compression and are uploaded from their original uri.
        return uploadFileObservable(scanEntity)
    }

    /**
     * 批量上传媒体文件
     */
    @SuppressLint("CheckResult")
    fun uploadMediaList(mediaList: List<ScanEntity>, callback: (List<ScanEntity>) -> Unit) {
        // Only entities without an image_id get a task, so items uploaded earlier are not sent
        // again.
        val uploadTasks = mutableListOf<Observable<ScanEntity>>()

        mediaList.forEach { entity ->
            if (entity.image_id.isNullOrEmpty()) {
                val uploadTask = if (entity.isVideo) {
                    uploadVideo(entity).subscribeOn(Schedulers.io())
                } else {
                    uploadSingleImage(entity).subscribeOn(Schedulers.io())
                }
                uploadTasks.add(uploadTask)
            }
        }

        if (uploadTasks.isEmpty()) {
            // Everything is already uploaded, so the callback runs at once on the calling thread.
            callback(mediaList)
            return
        }

        // mergeDelayError runs all tasks in parallel and reports an error only after all of them
        // end, so exactly one of the error or completion handlers calls the callback. Emitted
        // items are ignored because results are written into the entities themselves.
        Observable.mergeDelayError(uploadTasks).subscribe(Consumer {}, Consumer {
            callback(mediaList)
        }, Action {
            callback(mediaList)
        })
    }

    companion object {
        private const val TYPE_IMAGE = 1
        private const val TYPE_VIDEO = 2
        /**
         * Counts media entries; the add tile is present only while the list is below this limit.
         */
        private const val MAX_MEDIA_COUNT = 9
        /**
         * Used only in the counter text shown by updateTextCount.
         */
        private const val MAX_TEXT_LENGTH = 500
    }
}
