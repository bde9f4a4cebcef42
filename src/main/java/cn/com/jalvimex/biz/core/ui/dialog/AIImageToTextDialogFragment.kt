/*
 * Shows a dialog that turns a list of ScanEntity media into generated text and hands the chosen
 * text back to the caller. The secondary constructor packs the media, icon and name into the
 * arguments, and onCreate reads them back. Then onViewCreated binds the layout, wires the
 * listeners and starts collecting mImageToTextSharedFlow before it asks for the text styles. Each
 * emission drives the screen: a config bean builds the style list, a Throwable shows a toast, and
 * an AICreateBean shows mViewModel.mAIContent. The selected style, text length, like status and
 * generated content all live on the view model, where the click handlers read and write them.
 */
package cn.com.jalvimex.biz.core.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.callbacks.OnSizeChangedListener
import cn.com.jalvimex.biz.core.databinding.ModuleBizDialogAiImageToTextBinding
import cn.com.jalvimex.biz.core.model.AICreateBean
import cn.com.jalvimex.biz.core.model.AICreateConfigBean
import cn.com.jalvimex.biz.core.model.AITextStyleBean
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.com.jalvimex.biz.core.ui.adapter.AITextStyleAdapter
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils
import cn.com.jalvimex.biz.core.viewmodel.AIImageToTextViewModel
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.model.ScanEntity
import com.selrovel.core.utils.JsonUtils
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * AI智能图片转配文 Dialog
 */
class AIImageToTextDialogFragment() : BaseDialogFragment(), OnItemClickListener, View.OnClickListener,
    OnSizeChangedListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Scoped to this fragment by viewModels(), so the values it holds are shared by every handler
     * below for the life of the dialog.
     */
    private val mViewModel by viewModels<AIImageToTextViewModel>()

    /** 反馈 */
    private fun feedback() {
        // The reasons come from the config that initTextStyle stores. Before that config arrives
        // the field is null, and the method returns without showing anything.
        val beans = mAICreateConfigBean?.feedback_reasons3
        if (beans.isNullOrEmpty()) {
            return
        }
        // The reason picked in the child dialog goes to the feedback overload that takes an
        // argument; the like path calls the no-argument form instead.
        val fragment = AIFeedbackDialogFragment(beans, cb = {
            mViewModel.feedback(it)
        })
        // The child dialog is added to childFragmentManager, which ties it to this dialog.
        // commitAllowingStateLoss commits even after state has been saved, where commit() would
        // throw.
        childFragmentManager.beginTransaction()
            .add(fragment, AIFeedbackDialogFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    // 待转成文字的媒体数据
    private lateinit var mMediaList: List<ScanEntity>
    // AI 图标链接
    private var mAILogo: String? = null
    // AI 名称
    private var mAIName: String? = null

    /**
     * Assigned only in initTextStyle. While it is null, feedback() returns early, and the
     * remain_count check in the tvCreate branch compares null with 0, which is false, so it does
     * not block.
     */
    private var mAICreateConfigBean: AICreateConfigBean? = null

    /**
     * Assigned in initTextStyle. onItemClick is only reached through this adapter's listener, so
     * the field is set by the time it is read there.
     */
    private lateinit var mAdapter: AITextStyleAdapter

    private var mCallback: ((result: String?) -> Unit)? = null

    /**
     * Bound in onViewCreated. Touching it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ModuleBizDialogAiImageToTextBinding

    constructor(
        mediaList: List<ScanEntity>,
        icon: String? = null,
        nickname: String? = null,
        callback: ((result: String?) -> Unit)
    ) : this() {
        mCallback = callback
        val bundle = Bundle()
        // The JSON round trip builds new ScanEntity objects. Clearing the four fields below
        // therefore changes only the dialog's copy, not the caller's list.
        val medias: List<ScanEntity> =
            JsonUtils.listFromJson(JsonUtils.toJson(mediaList), ScanEntity::class.java)
        medias.forEach {
            it.image_id = null
            it.image_url = null
            it.privateExternalFilePath = null
            it.errorCode = 0
        }
        // Only the arguments Bundle is restored if the fragment is recreated. mCallback is held in
        // a field alone, so after recreation it is null and onCreate closes the dialog.
        bundle.putParcelableArrayList("data", ArrayList(medias))
        // An empty icon is never stored, so getString returns null for it and initView falls back
        // to the bundled logo. The nickname below is handled the same way.
        if (icon.isNullOrEmpty().not()) {
            bundle.putString("icon", icon)
        }
        if (nickname.isNullOrEmpty().not()) {
            bundle.putString("nickname", nickname)
        }
        arguments = bundle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are read here, before any view exists, so mMediaList is set by the time
        // the tvCreate branch passes it to uploadImages.
        initArgs()
        // A recreated dialog has no callback to hand the text to, so it closes rather than let
        // confirm drop it.
        if (mCallback == null) dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // mBinding has to be set before initView and initData, because both read views through it.
        mBinding = ModuleBizDialogAiImageToTextBinding.bind(view)

        initView()

        initData()
    }

    /**
     * 初始化参数
     */
    private fun initArgs() {
        arguments?.run {
            mMediaList = getParcelableArrayList("data")!!
            mAILogo = getString("icon")
            mAIName = getString("nickname")
        }
    }

    /**
     * Kept so onDestroyView can stop collection. lifecycleScope follows the fragment, not its
     * view, so without the cancel the collector could outlive the views it updates.
     */
    private var mImageToTextJob: Job? = null

    private fun initData() {
        // 监听 AI 图转文结果
        mImageToTextJob = lifecycleScope.launch {
            mViewModel.mImageToTextSharedFlow.collect {
                // Runs for every emission, including the config result, which arrives when no
                // loading dialog was opened by this class. Types not matched below are ignored.
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText()
                when (it) {
                    is AICreateConfigBean -> {
                        initTextStyle(it)
                    }
                    is Throwable -> {
                        ZBToast.showShortText(activity, it.message)
                    }
                    is AICreateBean -> {
                        startPrintContent()
                    }
                }
            }
        }
        // 获取 AI 配文风格
        mViewModel.getTextStyle(LoadViewHolder(mBinding.viewLoading))
    }

    /** 初始化配文风格 */
    private fun initTextStyle(aiCreateConfig: AICreateConfigBean) {
        mBinding.viewLoading.visibility = View.GONE
        mBinding.groupStyle.visibility = View.VISIBLE

        mAICreateConfigBean = aiCreateConfig

        val rvStyle = mBinding.rvStyle
        val divider = ListSpaceDivider(15.0, false)
        // A divider is added on every call, so a second config emission would stack a second
        // decoration.
        rvStyle.addItemDecoration(divider)
        val layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rvStyle.layoutManager = layoutManager
        val beanList = mutableListOf<AITextStyleBean>()
        // The first style starts out selected and becomes the request style. For example,
        // ["A","B"] gives (A,true) and (B,false), with mTextStyle set to "A". With null or empty
        // styles, mTextStyle is left as it was.
        aiCreateConfig.content_styles?.forEachIndexed { index, style ->
            beanList.add(AITextStyleBean(style, index == 0))
            if (index == 0) {
                mViewModel.mTextStyle = style
            }
        }
        mAdapter = AITextStyleAdapter(beanList)
        mAdapter.setOnItemClickListener(this)
        rvStyle.adapter = mAdapter
    }

    private fun initView() {
        if (mAILogo.isNullOrEmpty().not()) {
            // The bundled icon also serves as the error image if the remote logo fails to load.
            GlideApp.with(mBinding.ivLogo)
                .load(mAILogo)
                .apply(
                    AppGlideOptions.fitCenterError(R.mipmap.module_biz_ic_ai_create)
                )
                .into(mBinding.ivLogo)
        } else {
            GlideApp.with(mBinding.ivLogo)
                .load(R.mipmap.module_biz_ic_ai_create)
                .into(mBinding.ivLogo)
        }

        if (mAIName.isNullOrEmpty().not()) {
            // The layout's own text stays when no name was supplied.
            mBinding.tvWelcome.text = "Hi，我是${mAIName}"
        }

        // outlineSpotShadowColor exists only from API 28 (P), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mBinding.svContainer.outlineSpotShadowColor =
                ContextCompat.getColor(activity!!, R.color.color_p416f9ee9)
        }

        mBinding.ivClose.setOnClickListener(this)
        mBinding.tvRecreate.setOnClickListener(this)
        mBinding.tvConfirm.setOnClickListener(this)
        mBinding.tvCreate.setOnClickListener(this)
        mBinding.ivLike.setOnClickListener(this)
        mBinding.ivDislike.setOnClickListener(this)
        mBinding.clTextContainer.setMOnSizeChangedListener(this)
        mBinding.seekBar.setOnSeekBarChangeListener(this)
    }

    /** 滚动到内容最底部 */
    private fun scrollToEnd() {
        // post defers the scroll until after layout, so fullScroll sees the content's new height.
        mBinding.svContainer.post {
            mBinding.svContainer.fullScroll(View.FOCUS_DOWN)
        }
    }

    /** 开始打印内容 */
    private fun startPrintContent() {
        // Called on each AICreateBean emission. It reads mViewModel.mAIContent, not the emitted
        // object, so repeated emissions refresh the text, and the result buttons appear only once
        // isEnd is true.
        mBinding.svContainer.visibility = View.VISIBLE
        mBinding.tvTextStatus.visibility = View.VISIBLE
        mBinding.groupStyle.visibility = View.GONE
        mBinding.tvContent.text = mViewModel.mAIContent?.result
        if (mViewModel.mAIContent?.isEnd == true) {
            mBinding.tvTextStatus.setTextColor(
                ContextCompat.getColor(
                    activity!!,
                    R.color.color_151515
                )
            )
            mBinding.tvTextStatus.text = "已生成配文："
            mBinding.groupResult.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        mImageToTextJob?.cancel()
        // Stops any request still running when the view goes away, alongside cancelling the
        // collector.
        mViewModel.cancelRequest()
        super.onDestroyView()
    }

    override fun getLayoutRes(): Int {
        return R.layout.module_biz_dialog_ai_image_to_text
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun onClick(v: View?) {
        if (ClickTracker.isFastClick()) {
            return
        }
        // Branches match by identity against the bound views; any other view does nothing.
        when (v) {
            mBinding.ivClose -> {
                mViewModel.cancelRequest()
                dismissAllowingStateLoss()
            }
            mBinding.tvCreate -> {
                // 没有可生成文章的风格
                if (mViewModel.mTextStyle.isNullOrEmpty()) {
                    return
                }
                // Blocks creation only when a loaded config reports exactly zero remaining.
                if (mAICreateConfigBean?.remain_count == 0) {
                    ZBToast.showShortText(activity, "今天的AI创作次数已达上限，请明天再来")
                    return
                }
                // 开始图文转本文
                LoadingDialogUtils.newInstance().showLoading(activity, "图片分析中…")
                mViewModel.uploadImages(
                    activity!!.applicationContext,
                    mMediaList,
                    true
                )
                // 埋点
                Analytics.create("7000001")
                    .setEventName("点击智能生成")
                    .setPageType("智能配文")
                    .build()
                    .reset()
            }
            // Returns the screen to the style picker and resets the status text, colour and like
            // state, ready for the next run. It sends no request itself; the user must tap
            // tvCreate again.
            mBinding.tvRecreate -> {
                mBinding.tvTextStatus.setTextColor(
                    ContextCompat.getColor(
                        activity!!,
                        R.color.color_999999
                    )
                )
                mBinding.tvTextStatus.text = "正在生成配文…"
                mBinding.tvContent.text = ""
                mViewModel.mLikeStatus = -1
                mBinding.ivLike.isSelected = false
                mBinding.ivDislike.isSelected = false
                mBinding.tvTextStatus.visibility = View.GONE
                mBinding.svContainer.visibility = View.GONE
                mBinding.groupResult.visibility = View.GONE
                mBinding.groupStyle.visibility = View.VISIBLE
            }
            mBinding.tvConfirm -> {
                // The callback runs before the dismiss and may receive null if no content was
                // generated.
                mCallback?.invoke(mViewModel.mAIContent?.result)
                dismissAllowingStateLoss()
                // 埋点
                Analytics.create("7000002")
                    .setEventName("点击选用")
                    .setPageType("智能配文")
                    .build()
                    .reset()
            }
            mBinding.ivLike -> {
                // mLikeStatus holds 1 for like, 0 for dislike and -1 for neither, so at most one
                // of the two icons is selected. Tapping like a second time only clears it and
                // sends nothing.
                mBinding.ivDislike.isSelected = false
                // 喜欢
                if (mViewModel.mLikeStatus == 1) {
                    mViewModel.mLikeStatus = -1
                    mBinding.ivLike.isSelected = false
                } else {
                    mViewModel.mLikeStatus = 1
                    mBinding.ivLike.isSelected = true
                    mViewModel.feedback()
                }
            }
            mBinding.ivDislike -> {
                mBinding.ivLike.isSelected = false
                // 不喜欢
                if (mViewModel.mLikeStatus == 0) {
                    mViewModel.mLikeStatus = -1
                    mBinding.ivDislike.isSelected = false
                } else {
                    mViewModel.mLikeStatus = 0
                    mBinding.ivDislike.isSelected = true
                    feedback()
                }
            }
        }
    }

    override fun onItemClick(itemView: View?, position: Int) {
        if (ClickTracker.isFastClick()) {
            return
        }
        val bean = mAdapter.getData(position) as AITextStyleBean
        // Tapping the already-selected style does nothing. Otherwise the one selected item is
        // cleared, keeping a single selection. For example, with item 0 selected, tapping item 2
        // clears 0, selects 2 and sets mTextStyle to item 2's name.
        if (bean.selected == true) {
            return
        }
        for ((index, aiTextStyleBean) in mAdapter.data.withIndex()) {
            val styleBean = aiTextStyleBean as AITextStyleBean
            if (styleBean.selected == true) {
                styleBean.selected = false
                mAdapter.notifyItemChanged(index)
                break
            }
        }
        bean.selected = true
        mAdapter.notifyItemChanged(position)

        mViewModel.mTextStyle = bean.name
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Scrolls only when the text container grows, which keeps streaming text in view;
        // shrinking leaves the scroll position alone.
        if (h > oldh) {
            scrollToEnd()
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress is offset by 10, so progress 0 requests 10 characters. With a max of 100,
        // progress 50 gives 60, and a bias of 0.5 moves the label halfway along.
        val text = progress + 10
        mViewModel.mTextCount = text
        mBinding.tvTextCount.text = text.toString()
        // The container's current constraints are cloned and re-applied with the new bias on every
        // change.
        val set = ConstraintSet().apply {
            clone(mBinding.clContainer)
            setHorizontalBias(
                mBinding.tvTextCount.id,
                progress.toFloat() / mBinding.seekBar.max
            )
        }
        set.applyTo(mBinding.clContainer)
    }

    /**
     * The listener interface requires these; this dialog does nothing when tracking starts or
     * stops.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }
}
