/*
 * Shows a dialog that asks AICreateTitleViewModel to generate titles for one piece of content,
 * streams the results into a single-choice list and hands the chosen title to a callback. The
 * constructor puts the strings into arguments; onCreate reads them back, and onViewCreated binds
 * the layout, sets up the list, then starts collecting the view model's shared flow and sends the
 * first request. mTitleList is the same list object the adapter renders, so every change is
 * followed by a notify call. Like and dislike votes are tracked in the view model's mLikeStatus.
 * onDestroyView stops both the request and the collector.
 */
package cn.com.jalvimex.biz.core.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.databinding.ModuleBizDialogAiCreateTitleBinding
import cn.com.jalvimex.biz.core.model.AICreateBean
import cn.com.jalvimex.biz.core.model.AITitleBean
import cn.com.jalvimex.biz.core.ui.adapter.AICreateTitleAdapter
import cn.com.jalvimex.biz.core.utils.LinearSmoothScrollerHelper
import cn.com.jalvimex.biz.core.viewmodel.AICreateTitleViewModel
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Acts as its own click listener for every button and list row; onClick tells the buttons apart by
 * comparing the view it receives with the binding's views.
 */
class AICreateTitleDialogFragment() : BaseDialogFragment(), OnItemClickListener, View.OnClickListener {

    private val mViewModel by viewModels<AICreateTitleViewModel>()
    private lateinit var mContent: String
    lateinit var mAdapter: AICreateTitleAdapter
    /**
     * Passed to the adapter as is, so clearing or adding here changes what the list shows once
     * notified.
     */
    val mTitleList = mutableListOf<AITitleBean>()
    lateinit var mBinding: ModuleBizDialogAiCreateTitleBinding
    /**
     * Stays null when no icon was given, because the constructor never stores an empty one.
     */
    private var mAILogo: String? = null
    private var mAIName: String? = null
    private var mCallback: ((title: String?) -> Unit)? =
        null
    /**
     * Holds the coroutine collecting title results so onDestroyView can cancel it.
     */
    private var mCreateTitleJob: Job? = null
    private var mLinearLayoutManager: LinearLayoutManager? = null

    /**
     * Only the strings go into arguments; the callback is kept in a field alone, so an instance
     * built through the no-arg constructor has no callback, and onCreate closes it.
     */
    constructor(content: String, icon: String? = null, nickname: String? = null, callback: (title: String?) -> Unit) : this() {
        mCallback = callback
        val bundle = Bundle().apply {
            putString("content", content)
            icon.takeIf { !it.isNullOrEmpty() }?.run {
                putString("icon", this)
            }
            nickname.takeIf { !it.isNullOrEmpty() }?.run {
                putString("nickname", this)
            }
        }
        arguments = bundle
    }

    override fun isCanceledOnTouchOutside(): Boolean = false

    override fun getLayoutRes(): Int = R.layout.module_biz_dialog_ai_create_title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = ModuleBizDialogAiCreateTitleBinding.bind(view)
        // Caps the dialog at the screen height minus 75 adapted pixels.
        mBinding.root.maxHeight =
            UIUtils.getDisplayHeight(activity) - 75f.toAdaptedPx()
        // initView must run first, because the collector started in initData uses mAdapter and
        // mLinearLayoutManager.
        initView()
        initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgs()
        // A recreated dialog has no callback to hand the title to, so it closes rather than let
        // confirm drop it.
        if (mCallback == null) dismissAllowingStateLoss()
    }

    override fun onClick(v: View?) {
        if (ClickTracker.isFastClick()) {
            return
        }
        if (v == mBinding.ivClose) {
            // Stops the pending generation before closing so no further results arrive.
            mViewModel.cancelRequest()
            dismissAllowingStateLoss()
        } else if (v == mBinding.tvRecreate) {
            // A regeneration resets everything tied to the old titles: the confirm state, the
            // vote, the list, and the group that only reappears with a finished result.
            mBinding.tvConfirm.isSelected = false
            mBinding.tvStatus.text = "正在生成标题中..."
            mBinding.tvStatus.setTextColor(
                ContextCompat.getColor(
                    activity!!,
                    R.color.color_999999
                )
            )
            // mLikeStatus is -1 for no vote, 1 for liked and 0 for disliked.
            mViewModel.mLikeStatus = -1
            mBinding.ivLike.isSelected = false
            mBinding.ivDislike.isSelected = false
            mTitleList.clear()
            mAdapter.notifyDataSetChanged()
            mBinding.group.visibility = View.GONE
            mViewModel.createTitle(activity!!, mContent)
            analytics()
        } else if (v == mBinding.tvConfirm) {
            // onItemClick keeps at most one row selected, so the first match is the only one.
            val selectBean = mTitleList.firstOrNull {
                it.selected == true
            }
            val title = selectBean?.title
            // With nothing selected the tap does nothing and the dialog stays open.
            if (!title.isNullOrEmpty()) {
                mCallback?.invoke(title)
                this@AICreateTitleDialogFragment.dismissAllowingStateLoss()
                Analytics.create("7000002")
                    .setEventName("点击选用")
                    .setObjectName("智能标题").build()
                    .reset()
            }
        } else if (v == mBinding.ivLike) {
            mBinding.ivDislike.isSelected = false
            // Tapping like again only clears the vote; feedback is sent only when the vote becomes
            // "liked".
            if (mViewModel.mLikeStatus == 1) {
                mViewModel.mLikeStatus = -1
                mBinding.ivLike.isSelected = false
            } else {
                mViewModel.mLikeStatus = 1
                mBinding.ivLike.isSelected = true
                mViewModel.feedback(mContent, mTitleList)
            }
        } else if (v == mBinding.ivDislike) {
            mBinding.ivLike.isSelected = false
            if (mViewModel.mLikeStatus == 0) {
                mViewModel.mLikeStatus = -1
                mBinding.ivDislike.isSelected = false
            } else {
                mViewModel.mLikeStatus = 0
                mBinding.ivDislike.isSelected = true
                // If no dislike reasons are loaded yet, they are requested and the observer in
                // initData opens the reason dialog when they arrive; otherwise the dialog opens at
                // once.
                mViewModel.mFeedbackLiveData.value.run {
                    if (isNullOrEmpty()) {
                        mViewModel.getFeedbackReason()
                    } else {
                        feedback(this)
                    }
                }
            }
        }
    }

    private fun initArgs() {
        arguments?.run {
            mContent = getString("content") ?: ""
            mAILogo = getString("icon")
            mAIName = getString("nickname")
        }
    }

    private fun initView() {
        // Falls back to the bundled logo when no icon URL was supplied or the load fails.
        if (!mAILogo.isNullOrEmpty()) {
            GlideApp.with(mBinding.ivLogo)
                .load(mAILogo)
                .apply(AppGlideOptions.fitCenterError(R.mipmap.module_biz_ic_ai_create))
                .into(mBinding.ivLogo)
        } else {
            GlideApp.with(mBinding.ivLogo)
                .load(R.mipmap.module_biz_ic_ai_create)
                .into(mBinding.ivLogo)
        }
        if (!mAIName.isNullOrEmpty()) {
            mBinding.tvWelcome.text = "Hi，我是$mAIName"
        }
        val recyclerView = mBinding.rvTitle
        mLinearLayoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = mLinearLayoutManager
        recyclerView.addItemDecoration(ListSpaceDivider(10.0, false))
        mAdapter = AICreateTitleAdapter(mTitleList)
        mAdapter.setOnItemClickListener(this)
        recyclerView.adapter = mAdapter
        mBinding.ivClose.setOnClickListener(this)
        mBinding.tvRecreate.setOnClickListener(this)
        mBinding.tvConfirm.setOnClickListener(this)
        mBinding.ivLike.setOnClickListener(this)
        mBinding.ivDislike.setOnClickListener(this)
    }

    private fun initData() {
        mCreateTitleJob = lifecycleScope.launch {
            mViewModel.mCreateTitleSharedFlow.collect {
                // The flow emits three kinds of values: title results, errors that close the
                // dialog, and plain messages that are only shown as a toast.
                if (it is AICreateBean) {
                    val content = it.result
                    if (!content.isNullOrEmpty()) {
                        // Each result replaces the whole list rather than appending, so the list
                        // always matches the latest result text.
                        mTitleList.clear()
                        // Each non-empty line of the result becomes one title
                        var index = 0
                        content
                            .replace("\r\n", "\n")
                            .split("\n")
                            .forEach { title ->
                                if (title.isNotEmpty()) {
                                    // The index counts only kept lines, so "A\n\nB" gives A=1 and
                                    // B=2. Every row also records whether this result was the
                                    // final one.
                                    mTitleList.add(AITitleBean(title, ++index, false, it.isEnd == true))
                                }
                            }
                        mAdapter.notifyDataSetChanged()
                        scrollToEnd()
                        // The status text and action group change only once the final result
                        // arrives.
                        if (it.isEnd == true) {
                            mBinding.tvStatus.text = "已生成标题："
                            mBinding.tvStatus.setTextColor(
                                ContextCompat.getColor(
                                    activity!!,
                                    R.color.color_151515
                                )
                            )
                            mBinding.group.visibility = View.VISIBLE
                        }
                    }
                } else if (it is Throwable) {
                    ZBToast.showShortText(activity, it.message)
                    dismissAllowingStateLoss()
                } else if (it is String) {
                    ZBToast.showShortText(activity, it)
                }
            }
        }

        // Opens the reason dialog each time the view model publishes a reason list.
        mViewModel.mFeedbackLiveData.observe(this) {
            feedback(it)
        }
        // The first request is sent as soon as the view exists.
        mViewModel.createTitle(activity!!, mContent)
        analytics()
    }

    @Synchronized
    fun scrollToEnd() {
        // Skips scrolling when the list has not been set up yet or is empty.
        if (this::mAdapter.isInitialized && mLinearLayoutManager != null) {
            if (mTitleList.isNotEmpty() == true) {
                val targetPosition = mAdapter.itemCount
                val linearSmoothScroller = LinearSmoothScrollerHelper(activity)
                // Scrolls to the last row's index, so 3 items give target position 2.
                linearSmoothScroller.targetPosition = targetPosition - 1
                mLinearLayoutManager?.startSmoothScroll(linearSmoothScroller)
            }
        }
    }

    override fun onItemClick(view: View?, position: Int) {
        if (ClickTracker.isFastClick()) {
            return
        }
        // position indexes straight into mTitleList, which the adapter renders.
        val t = mTitleList[position]
        if (t.selected == true) {
            return
        }
        // Clears the previous choice; the loop stops at the first hit since at most one row is
        // selected.
        for ((index, data) in mTitleList.withIndex()) {
            if (data.selected == true) {
                data.selected = false
                mAdapter.notifyItemChanged(index)
                break
            }
        }
        t.selected = true
        mAdapter.notifyItemChanged(position)
        // Marks confirm as usable now that a title is chosen.
        mBinding.tvConfirm.isSelected = true
    }

    override fun onDestroyView() {
        mViewModel.cancelRequest()
        // The collector runs in the fragment's lifecycle scope rather than the view's, so it is
        // cancelled here to keep it from touching the binding after the view is gone.
        mCreateTitleJob?.cancel()
        super.onDestroyView()
    }

    private fun feedback(items: List<String>) {
        // The chosen reason is sent together with the content and the current titles.
        val dialog = AIFeedbackDialogFragment(
            items
        ) { reason ->
            mViewModel.feedback(mContent, mTitleList, reason)
        }
        childFragmentManager.beginTransaction()
            .add(dialog, AIFeedbackDialogFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    private fun analytics() {
        // Logged for both the first request and every regeneration.
        Analytics.create("7000001")
            .setEventName("点击智能生成")
            .setObjectName("智能标题").build()
            .reset()
    }

}
