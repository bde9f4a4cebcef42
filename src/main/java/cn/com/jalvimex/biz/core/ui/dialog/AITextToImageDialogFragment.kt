/*
 * A dialog that turns a piece of text into a generated cover image. onViewCreated binds the views
 * and wires the clicks. It then starts collecting the view model's shared flow through
 * ImageFlowCollector and requests the style config, which comes back on that flow and fills a
 * style grid. Create, confirm and recreate move the dialog between the style grid and the result
 * view, while the view model holds the chosen style, picture url and like status. The collector
 * writes to mBinding, so collection starts only after binding, and onDestroyView cancels both the
 * collection and any pending request.
 */
package cn.com.jalvimex.biz.core.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.databinding.ModuleBizDialogAiTextToImageBinding
import cn.com.jalvimex.biz.core.model.AICreateConfigBean
import cn.com.jalvimex.biz.core.model.AIImageStyleBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.com.jalvimex.biz.core.ui.adapter.AIImageStyleAdapter
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils
import cn.com.jalvimex.biz.core.viewmodel.AITextToImageViewModel
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.GridSpaceDivider
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AITextToImageDialogFragment() : BaseDialogFragment(), OnItemClickListener, View.OnClickListener {

    /**
     * Internal so ImageFlowCollector can update the views; it is assigned in onViewCreated, and
     * any access before that throws.
     */
    internal lateinit var mBinding: ModuleBizDialogAiTextToImageBinding
    internal val mViewModel: AITextToImageViewModel by viewModels()

    /**
     * Filled by initArgs from the "content" argument, falling back to an empty string when that
     * argument is absent.
     */
    private lateinit var mContent: String
    private var mAILogo: String? = null
    private var mAIName: String? = null
    private lateinit var mAdapter: AIImageStyleAdapter
    private var mAICreateConfigBean: AICreateConfigBean? = null
    /**
     * Internal so ImageFlowCollector can invoke it when a String arrives on the flow.
     */
    internal var mCallback: ((String) -> Unit)? = null
    /**
     * Holds the flow collection started in initData so onDestroyView can cancel it.
     */
    private var mTextToImageJob: Job? = null


    /**
     * Empty icon or nickname values are left out of the bundle, so initArgs reads null and
     * initView keeps the bundled logo and the default welcome text.
     */
    constructor(
        content: String,
        icon: String? = null,
        nickname: String? = null,
        callback: (String) -> Unit,
    ) : this() {
        // The callback lives only in this field, not in arguments, so a recreated instance has a
        // null mCallback, and onCreate closes it.
        mCallback = callback
        arguments = Bundle().apply {
            putString("content", content)
            if (!icon.isNullOrEmpty()) putString("icon", icon)
            if (!nickname.isNullOrEmpty()) putString("nickname", nickname)
        }
    }

    override fun onClick(v: View?) {
        if (ClickTracker.isFastClick()) return

        if (v == mBinding.ivClose) {

            // Cancelling first keeps a late result from reaching a dialog that is already closing.
            mViewModel.cancelRequest()
            dismissAllowingStateLoss()

        } else if (v == mBinding.tvCreate) {

            val style = mViewModel.mImageStyle
            // initImageStyle preselects the first style, so this is empty only when the config had
            // no styles or has not loaded.
            if (style.isNullOrEmpty()) return

            // A null count (config not loaded) does not block; only an exact 0 does.
            val remainCount = mAICreateConfigBean?.remain_count
            if (remainCount == 0) {
                ZBToast.showShortText(activity, "今天的AI创作次数已达上限，请明天再来")
                return
            }

            // No code here hides this spinner; ImageFlowCollector dismisses it on the next flow
            // emission of any type.
            LoadingDialogUtils.newInstance().showLoading(activity, "图片生成中…")
            mViewModel.getTextKeyInfo(activity!!, mContent)

            Analytics.create("7000001")
                .setEventName("点击智能生成")
                .setPageType("智能封面图")
                .build().sendEvent()

        } else if (v == mBinding.tvRecreate) {

            // Clearing the url makes confirm and preview ignore taps until a new image arrives.
            // The selected style is kept, so create can be pressed again at once.
            mViewModel.mPicUrl = null
            mBinding.ivPic.setImageResource(0)
            mBinding.tvImageStyle.setTextColor(
                ContextCompat.getColor(activity!!, R.color.color_999999)
            )
            mViewModel.mLikeStatus = -1
            mBinding.ivLike.isSelected = false
            mBinding.ivDislike.isSelected = false

            mBinding.tvImageStyle.text = "请选择图片风格："
            mBinding.groupResult.visibility = View.GONE
            mBinding.groupStyle.visibility = View.VISIBLE

        } else if (v == mBinding.tvConfirm) {

            val url = mViewModel.mPicUrl
            if (url.isNullOrEmpty()) return

            LoadingDialogUtils.newInstance().showLoading(activity)
            // The outcome is expected back on the flow, where a String is passed to mCallback and
            // closes the dialog.
            mViewModel.saveImage(activity!!.applicationContext)

            Analytics.create("7000002")
                .setEventName("点击选用")
                .setPageType("智能封面图")
                .build().sendEvent()

        } else if (v == mBinding.ivPic) {

            val url = mViewModel.mPicUrl
            if (url.isNullOrEmpty()) return

            Nav.with(activity)
                .setExtras(Bundle().apply {
                    putStringArray("data", arrayOf(mViewModel.mPicUrl))
                })
                .to(getString(R.string.router_path_native_detail_image_preview))

        } else if (v == mBinding.ivLike) {

            // Like and dislike exclude each other: mLikeStatus is 1 for liked, 0 for disliked and
            // -1 for neither. Tapping the active one again resets it to -1 and sends nothing.
            mBinding.ivDislike.isSelected = false
            if (mViewModel.mLikeStatus == 1) {
                mViewModel.mLikeStatus = -1
                mBinding.ivLike.isSelected = false
            } else {
                mViewModel.mLikeStatus = 1
                mBinding.ivLike.isSelected = true
                // A like reports only the content, while a dislike goes through feedback() so the
                // user can pick reasons.
                mViewModel.feedback(mContent)
            }

        } else if (v == mBinding.ivDislike) {

            mBinding.ivLike.isSelected = false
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

    private fun feedback() {
        val items = mAICreateConfigBean?.feedback_reasons2
        // With no reasons configured, the dislike stays selected but no feedback is sent.
        if (items.isNullOrEmpty()) return

        val dialog = AIFeedbackDialogFragment(items) {
            mViewModel.feedback(mContent, it)
        }
        // Using the child manager ties the reasons dialog to this dialog's lifecycle.
        childFragmentManager.beginTransaction()
            .add(dialog, AIFeedbackDialogFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgs()
        // A recreated dialog has no callback to hand the cover to, so it closes rather than let
        // confirm drop it.
        if (mCallback == null) dismissAllowingStateLoss()
    }

    private fun initArgs() {
        arguments?.let {
            mContent = it.getString("content") ?: ""
            mAILogo = it.getString("icon")
            mAIName = it.getString("nickname")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding must come before initView and initData, since both of them and the collector
        // write to mBinding.
        mBinding = ModuleBizDialogAiTextToImageBinding.bind(view)

        initView()
        initData()
    }

    private fun initView() {
        if (mAILogo.isNullOrEmpty()) {
            GlideApp.with(mBinding.ivLogo)
                .load(R.mipmap.module_biz_ic_ai_create)
                .into(mBinding.ivLogo)
        } else {
            GlideApp.with(mBinding.ivLogo)
                .load(mAILogo)
                .apply(AppGlideOptions.fitCenterError(R.mipmap.module_biz_ic_ai_create))
                .into(mBinding.ivLogo)
        }

        if (!mAIName.isNullOrEmpty()) {
            mBinding.tvWelcome.text = "Hi，我是${mAIName}"
        }

        mBinding.ivClose.setOnClickListener(this)
        mBinding.tvRecreate.setOnClickListener(this)
        mBinding.tvConfirm.setOnClickListener(this)
        mBinding.tvCreate.setOnClickListener(this)

        mBinding.ivLike.setOnClickListener(this)
        mBinding.ivDislike.setOnClickListener(this)

        mBinding.ivPic.setOnClickListener(this)
    }

    private fun initData() {
        // Launched in the fragment's lifecycleScope rather than the view's, so it would outlive
        // the view without the cancel in onDestroyView.
        mTextToImageJob = lifecycleScope.launch {
            mViewModel.mTextToImageSharedFlow.collect(ImageFlowCollector(this@AITextToImageDialogFragment))
        }
        // The style config is expected to arrive on the same flow as an AICreateConfigBean, which
        // the collector hands to initImageStyle.
        mViewModel.getImageStyle(LoadViewHolder(mBinding.viewLoading))
    }

    internal fun initImageStyle(config: AICreateConfigBean) {

        mBinding.viewLoading.visibility = View.GONE
        mBinding.groupStyle.visibility = View.VISIBLE

        mAICreateConfigBean = config

        // A four-column grid with 15F spacing between cells.
        mBinding.rvStyle.layoutManager = GridLayoutManager(activity, 4)
        mBinding.rvStyle.addItemDecoration(GridSpaceDivider(15F))

        // Preselecting the first style lets create work without a tap; a null or empty list leaves
        // mImageStyle unchanged.
        config.cover_styles?.firstOrNull()?.apply {
            selected = true
            mViewModel.mImageStyle = name
        }
        mAdapter = AIImageStyleAdapter(config.cover_styles)
        mAdapter.setOnItemClickListener(this)
        mBinding.rvStyle.adapter = mAdapter
    }

    override fun getLayoutRes(): Int = R.layout.module_biz_dialog_ai_text_to_image

    override fun isCanceledOnTouchOutside(): Boolean = false

    override fun onItemClick(view: View?, position: Int) {

        if (ClickTracker.isFastClick()) return

        // Example: styles A (selected), B and C. Tapping C clears A at index 0, marks C and
        // rebinds both, then sets mImageStyle to C's name. Tapping A instead returns here
        // unchanged.
        val curBean = mAdapter.getData(position) as AIImageStyleBean
        if (curBean.selected == true) return

        // Only the first previously selected style is cleared
        val iterator = mAdapter.data.iterator()
        for (it in iterator.withIndex()) {
            if (it.value.selected == true) {
                it.value.selected = false
                // The payload lets the adapter redraw just the selection border instead of
                // rebinding the whole cell.
                mAdapter.notifyItemChanged(it.index, "pay_load_border")
                break
            }
        }
        curBean.selected = true
        mAdapter.notifyItemChanged(position, "pay_load_border")

        mViewModel.mImageStyle = curBean.name
    }

    override fun onDestroyView() {
        // Both are stopped before super tears the view down, so no emission touches a destroyed
        // binding.
        mTextToImageJob?.cancel()
        mViewModel.cancelRequest()
        super.onDestroyView()
    }
}
