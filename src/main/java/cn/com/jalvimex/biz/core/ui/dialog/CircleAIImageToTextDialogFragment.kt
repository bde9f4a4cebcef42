/*
 * Lets the user pick up to nine pictures, a text style and a word count, then asks the view model
 * to upload the pictures and hands the pictures, style and count back through mCallback. The
 * picture list holds a placeholder entry that opens the gallery when tapped. The placeholder is
 * dropped once the list exceeds nine items and put back when a deletion brings it below nine. On
 * view creation the views are bound, collection of the view model's shared flow starts, and the
 * style config is requested. Each flow item then fills the style list, shows an error toast, or
 * delivers the result and closes the dialog.
 */
package cn.com.jalvimex.biz.core.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.databinding.ModuleBizDialogCirlceAiImageToTextBinding
import cn.com.jalvimex.biz.core.model.AICreateConfigBean
import cn.com.jalvimex.biz.core.model.AITextStyleBean
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.com.jalvimex.biz.core.ui.adapter.AICirclePictureAdapter
import cn.com.jalvimex.biz.core.ui.adapter.AITextStyleAdapter
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils
import cn.com.jalvimex.biz.core.viewmodel.AIImageToTextViewModel
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import android.net.Uri
import com.selrovel.core.glide.PictureGlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.selrovel.core.model.ScanEntity
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 生成文案选择图片弹窗
 *
 * constraintSet.setHorizontalBias 可以快速实现拉动图标
 */
class CircleAIImageToTextDialogFragment : BaseDialogFragment, View.OnClickListener,
    OnItemClickListener, SeekBar.OnSeekBarChangeListener {

    companion object {
        /**
         * Caps the real pictures at nine; the list's size is nine real pictures, or fewer plus the
         * placeholder.
         */
        private const val MAX_IMG_NUM = 9
    }

    // 创作结果回调
    internal var mCallback: ((List<ScanEntity>, String, Int) -> Unit)? = null
    private val mViewModel by viewModels<AIImageToTextViewModel>()
    private lateinit var mBinding: ModuleBizDialogCirlceAiImageToTextBinding
    /**
     * Sentinel entry; list positions are tested against it with == to tell it apart from real
     * pictures.
     */
    private lateinit var mAddPictureEntity: ScanEntity // 拍照/选择图片
    /**
     * The adapter is built on this same list, so every mutation here must be followed by a notify
     * call.
     */
    private val mMediaList = arrayListOf<ScanEntity>() // 规范上限的图片列表
    private lateinit var mAICirclePicAdapter: AICirclePictureAdapter
    private lateinit var mAdapter: AITextStyleAdapter
    private var mAICreateConfigBean: AICreateConfigBean? = null
    /**
     * Kept so onDestroyView can stop collecting the flow.
     */
    private var mImageToTextJob: Job? = null

    constructor() :super()

    constructor(callback: (List<ScanEntity>, String, Int) -> Unit) : super() {
        mCallback = callback
    }

    /**
     * 是否可以点击外部退出
     */
    override fun isCanceledOnTouchOutside(): Boolean = false


    /**
     * Returns a read-only copy without the placeholder, e.g. [add, a, b] gives [a, b].
     */
    internal fun getRealPicList(): List<ScanEntity> {
        val currentList = mutableListOf<ScanEntity>()
        mMediaList.forEach {
            if (it != mAddPictureEntity) {
                currentList.add(it)
            }
        }
        return currentList.toList()
    }

    /**
     * 初始化数据请求
     */
    private fun initData() {
        // Collection is launched before the request below, so whatever the flow emits for it has a
        // collector.
        mImageToTextJob = lifecycleScope.launch {
            mViewModel.mImageToTextSharedFlow.collect {
                // Every emission, whatever its type, first closes the loading dialog opened by
                // confirm.
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText()
                when (it) {
                    is AICreateConfigBean -> initTextStyle(it)
                    is Throwable -> ZBToast.showShortText(activity, it.message)
                    is String -> {
                        // Confirm only uploads when mTextStyle is non-empty, which the !! relies
                        // on.
                        mCallback?.invoke(getRealPicList(), mViewModel.mTextStyle!!, mViewModel.mTextCount)
                        LoadingDialogUtils.newInstance().dismissLoadingDialogNoText()
                        dismissAllowingStateLoss()
                    }
                    else -> {
                        // ignore
                    }
                }
            }
        }
        // The holder lets the request show its loading state in viewLoading.
        mViewModel.getTextStyle(LoadViewHolder(mBinding.viewLoading))
    }

    /**
     * 初始化文案风格
     */
    internal fun initTextStyle(AICreateConfigBean: AICreateConfigBean) {
        mBinding.viewLoading.visibility = View.GONE
        mAICreateConfigBean = AICreateConfigBean
        mBinding.rvStyle.run {
            addItemDecoration(ListSpaceDivider(15.0, false))   // 设置列表间距
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            val dataList = arrayListOf<AITextStyleBean>()
            // The first style is preselected in both the list and the view model. Null
            // content_styles leaves the list empty and mTextStyle unset, so confirm does nothing.
            AICreateConfigBean.content_styles?.forEachIndexed { index, s ->
                dataList.add(AITextStyleBean(s, index == 0))
                if (index == 0) {
                    mViewModel.mTextStyle = s
                }
            }
            mAdapter = AITextStyleAdapter(dataList)
            // Style taps are routed to onItemClick below.
            mAdapter.setOnItemClickListener(this@CircleAIImageToTextDialogFragment)
            this.adapter = mAdapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated dialog has no callback to hand the pictures and style to, so it closes rather
        // than let confirm drop them.
        if (mCallback == null) dismissAllowingStateLoss()
        // Binding must come before initView and initData, which both read mBinding.
        mBinding = ModuleBizDialogCirlceAiImageToTextBinding.bind(view)
        initView()
        initData()
    }

    private fun initView() {
        mBinding.ivClose.setOnClickListener(this)
        mBinding.tvConfirm.setOnClickListener(this)
        mBinding.seekBar.setOnSeekBarChangeListener(this)
        // The list starts as just [add], so no picture is counted yet.
        mAddPictureEntity = ScanEntity()
        mMediaList.add(mAddPictureEntity)
        mAICirclePicAdapter = AICirclePictureAdapter(mMediaList).apply {
            setOnItemClickListener { _, position ->
                if (mMediaList[position] == mAddPictureEntity) {
                    selectImage()
                }

            }
            addItemChildClickViewIds(R.id.btnDeleteContainer)
            setOnItemChildClickListener { _, position ->
                if (ClickTracker.isFastClick()) return@setOnItemChildClickListener
                mMediaList.removeAt(position)
                mAICirclePicAdapter.notifyItemRemoved(position)
                // Items after the removed one have shifted left, so their bound positions are
                // refreshed.
                mAICirclePicAdapter.notifyItemRangeChanged(position, mMediaList.size - position)
                // Example: deleting one of nine real pictures leaves eight, so the placeholder is
                // reinserted at the front and the size is back to nine.
                if (mMediaList.size < MAX_IMG_NUM && (!mMediaList.contains(mAddPictureEntity))) {
                    mMediaList.add(0, mAddPictureEntity)
                    mAICirclePicAdapter.notifyItemInserted(0)
                }
                // With the placeholder present, a size above one means at least one real picture.
                // Without it, the size is nine.
                mBinding.tvConfirm.isEnabled = mMediaList.size > 1
            }
        }
        mBinding.rvImageList.run {
            val manager = object : LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false) {}
            layoutManager = manager
            addItemDecoration(ListSpaceDivider(5.0, false))
            adapter = mAICirclePicAdapter
        }
    }

    /**
     * 选择图片
     */
    private fun selectImage() {
        // Counts the placeholder as a free slot. Example: [add, a, b] has size 3, so 9 - 3 + 1 = 7
        // more may be chosen.
        val realAddCount = MAX_IMG_NUM - mMediaList.size + 1
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .setImageEngine(PictureGlideEngine.get())
            .setMaxSelectNum(realAddCount)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result == null || result.isEmpty()) return
                    // New pictures are appended after the existing ones, keeping the placeholder
                    // at its position.
                    mMediaList.addAll(result.map { ScanEntity(uri = Uri.parse(it.availablePath), mimeType = it.mimeType ?: "") })
                    // 限制数目，大于9则去掉添加图片的标示
                    if (mMediaList.size > MAX_IMG_NUM && mMediaList.contains(mAddPictureEntity))
                        mMediaList.remove(mAddPictureEntity)
                    // The whole list is redrawn because items were both added and possibly
                    // removed.
                    mAICirclePicAdapter.notifyDataSetChanged()
                    mBinding.tvConfirm.isEnabled = mMediaList.size > 1
                }

                override fun onCancel() {

                }
            })
    }

    override fun getLayoutRes(): Int = R.layout.module_biz_dialog_cirlce_ai_image_to_text

    override fun onClick(v: View?) {
        // Rapid repeat taps are ignored for both buttons.
        if (ClickTracker.isFastClick()) return
        when (v) {
            mBinding.ivClose -> {
                // The pending request is cancelled so no result arrives after the dialog closes.
                mViewModel.cancelRequest()
                dismissAllowingStateLoss()
            }
            mBinding.tvConfirm -> {
                // 点击确定，出来等待界面
                if (mViewModel.mTextStyle.isNullOrEmpty()) {
                    // 未选择风格则不处理
                    return
                }
                // 还有剩余次数，直接请求，没有则提示
                if (mAICreateConfigBean?.remain_count == 0) {
                    ZBToast.showShortText(activity, "今天的AI创作次数已达上限，请明天再来")
                    return
                }
                // This dialog is closed by the flow collector when the upload's result or error is
                // emitted.
                LoadingDialogUtils.newInstance().showLoading(activity, "图片分析中…")
                mViewModel.uploadImages(activity!!.applicationContext, getRealPicList(), false)
                // Records the generate tap as an analytics event.
                Analytics.create("7000001")
                    .setEventName("点击智能生成")
                    .setPageType("智能配文")
                    .build()
                    .reset()
            }
        }
    }

    override fun onDestroyView() {
        // Both the collector and the request are stopped before the view goes away, so no emission
        // reaches the released binding.
        mImageToTextJob?.cancel()
        mViewModel.cancelRequest()
        super.onDestroyView()
    }

    /**
     * Keeps a single selection: the first selected item is cleared, the tapped one is marked, and
     * its name becomes the style sent on confirm.
     */
    override fun onItemClick(view: View?, position: Int) {
        if (ClickTracker.isFastClick()) return
        val bean = mAdapter.getData(position) as AITextStyleBean
        if (bean.selected == true) return   // 已经选中过了则不刷新
        for ((index, any) in mAdapter.data.withIndex()) {
            val item = any as AITextStyleBean
            if (item.selected == true) {
                item.selected = false
                mAdapter.notifyItemChanged(index)
                break
            }
        }
        bean.selected = true
        mAdapter.notifyItemChanged(position)
        mViewModel.mTextStyle = bean.name
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // The count ranges from 10 upward. With a max of 90, progress 45 gives a count of 55 and a
        // bias of 0.5.
        val count = progress + 10
        mViewModel.mTextCount = count
        mBinding.tvTextCount.text = count.toString()
        // Copies the container's current constraints, moves only the count label's horizontal
        // bias, then applies them back so the label follows the thumb.
        val cs = ConstraintSet().apply {
            clone(mBinding.clContainer)
            setHorizontalBias(mBinding.tvTextCount.id, 1.0f * progress / mBinding.seekBar.max)
        }
        cs.applyTo(mBinding.clContainer)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    /**
     * Tracking start and stop need no handling; every change is handled in onProgressChanged.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
