/*
 * Shows a dialog pinned to the screen bottom where the user ticks one or more feedback reasons and
 * confirms, then passes the joined text to a callback. The secondary constructor puts the reasons
 * and the show-other flag into the arguments bundle. onCreate turns them into AIFeedbackBean rows,
 * and onViewCreated wires up the list and the buttons. Each tap on a row flips its selected flag,
 * and confirm is enabled only while some row is selected. Confirming builds mReason and dismisses,
 * and onDismiss hands mReason to the callback; mReason stays null when the dialog is closed any
 * other way.
 */
package cn.com.jalvimex.biz.core.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.content.DialogInterface

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.databinding.ModuleBizDialogAiFeedbackBinding
import cn.com.jalvimex.biz.core.model.AIFeedbackBean
import cn.com.jalvimex.biz.core.ui.adapter.AIFeedbackAdapter

import com.obribex.adapter.click.OnItemChildClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.selrovel.core.utils.click.ClickTracker

/**
 * 人工智能反馈dialog
 */
class AIFeedbackDialogFragment() : DialogFragment(), OnItemChildClickListener,
    View.OnClickListener {
    /**
     * Rows in display order; the positions from item clicks index straight into this list.
     */
    private val mReasonList = mutableListOf<AIFeedbackBean>()
    private var mReason: String? = null
    private lateinit var mAdapter: AIFeedbackAdapter
    private var mCallback: ((String?) -> Unit)? = null
    private lateinit var mBinding: ModuleBizDialogAiFeedbackBinding

    constructor(
        reasonList: List<String>,
        showOther: Boolean = true,
        cb: (String?) -> Unit
    ) : this() {
        mCallback = cb
        val bundle = Bundle()
        val list = arrayListOf<String>()
        list.addAll(reasonList)
        // Copied into an ArrayList because a Bundle stores string lists only in that form.
        bundle.putStringArrayList("data", list)
        bundle.putBoolean("show_other", showOther)
        arguments = bundle
    }

    private fun initArgs() {
        arguments?.also { bundle ->
            val reason = bundle.getStringArrayList("data")
            reason?.forEach {
                mReasonList.add(AIFeedbackBean(it))
            }
            // The default of true matches the constructor default; it appends a trailing row
            // marked as the other option.
            if (bundle.getBoolean("show_other", true)) {
                mReasonList.add(AIFeedbackBean("其他", true))
            }
        }
    }

    private fun initView() {
        mBinding.rvReason.run {
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(ListSpaceDivider(15.0))
            mAdapter = AIFeedbackAdapter(mReasonList)
            mAdapter.addItemChildClickViewIds(R.id.iv_reason, R.id.tv_reason)
            mAdapter.onItemChildClickListener = this@AIFeedbackDialogFragment
            adapter = mAdapter
        }
        // The selected state doubles as the enabled flag that submit checks, so confirm starts
        // unusable.
        mBinding.tvConfirm.isSelected = false
        mBinding.ivClose.setOnClickListener(this)
        mBinding.tvConfirm.setOnClickListener(this)
    }

    private fun submit() {
        // Taps are ignored until at least one reason is ticked.
        if (!mBinding.tvConfirm.isSelected) {
            return
        }
        // Joins the selected reasons with commas in list order. For example, selected rows A and
        // 其他 with description x give "A,其他,x"; an empty description adds nothing.
        val buffer = StringBuilder()
        mReasonList.forEach {
            if (it.selected == true) {
                if (buffer.isNotEmpty()) {
                    buffer.append(",")
                }
                buffer.append(it.reason)
                if (it.other == true && !it.description.isNullOrEmpty()) {
                    buffer.append(",")
                    buffer.append(it.description)
                }
            }
        }
        mReason = buffer.toString()
        dismissAllowingStateLoss()
    }

    override fun onClick(v: View) {
        if (ClickTracker.isFastClick()) {
            return
        }
        when (v) {
            mBinding.ivClose -> {
                dismissAllowingStateLoss()
            }
            mBinding.tvConfirm -> {
                submit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.FloatingDialog)
        // Runs before onCreateView, so the list is already filled when initView builds the
        // adapter.
        initArgs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ModuleBizDialogAiFeedbackBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, so after the close button the callback still fires, with null.
        mCallback?.invoke(mReason)
    }

    override fun onItemChildClick(view: View?, position: Int) {
        if (ClickTracker.isFastClick()) {
            return
        }
        // A null selected counts as unselected, so the first tap sets it to true.
        mReasonList[position].selected = !(mReasonList[position].selected ?: false)
        mAdapter.notifyItemChanged(position)
        //判断确定按钮时候可点击
        mBinding.tvConfirm.isSelected = mReasonList.find {
            return@find it.selected == true
        } != null
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Taps outside the dialog do not dismiss it.
            setCanceledOnTouchOutside(false)
            val window = this.window
            window?.let {
                val params = window.attributes
                // Pins the window to the bottom at full width, with its height following the
                // content.
                params.gravity = Gravity.BOTTOM
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                window.attributes = params
                window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }
}
