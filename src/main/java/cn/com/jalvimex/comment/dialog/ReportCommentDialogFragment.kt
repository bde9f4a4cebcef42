/*
 * Shows a dialog for one comment with copy, reply, report, delete and cancel options. The
 * secondary constructor puts the comment and three visibility flags into the arguments, and
 * onCreate reads them back before onViewCreated binds the view and runs initView. initView builds
 * a one-line preview of the comment and shows or hides each option and its divider. Any option
 * click passes a code from 1 to 4 to the callback, and every click that gets past the fast-click
 * guard then dismisses the dialog.
 */
package cn.com.jalvimex.comment.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View

import cn.com.jalvimex.biz.core.model.CommentBean
import cn.com.jalvimex.biz.core.ui.dialog.BaseDialogFragment
import cn.com.jalvimex.comment.R
import cn.com.jalvimex.comment.databinding.ModuleCommentReportDialogFragmentBinding

import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker

/**
 * Callers use the secondary constructor, and the empty primary constructor lets the fragment be
 * created with no arguments.
 */
class ReportCommentDialogFragment() : BaseDialogFragment(), View.OnClickListener {
    private lateinit var binding: ModuleCommentReportDialogFragmentBinding
    private lateinit var commentBean: CommentBean
    private var showCopy = false
    private var showReply = false
    private var showReport = false
    /**
     * The default does nothing, so a dialog made with the primary constructor only dismisses when
     * clicked.
     */
    private var onOptionClick: (Int) -> Unit = {}

    constructor(commentBean: CommentBean, copy: Boolean, reply: Boolean, report: Boolean, onClick: (Int) -> Unit) : this() {
        // The callback is kept in a field, not in the arguments.
        onOptionClick = onClick
        arguments = Bundle().apply {
            putSerializable("data", commentBean)
            putBoolean("copy", copy)
            putBoolean("reply", reply)
            putBoolean("report", report)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.module_comment_report_dialog_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ModuleCommentReportDialogFragmentBinding.bind(view)
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgs()
    }

    private fun initArgs() {
        arguments?.apply {
            // The !! throws if "data" is missing or is not a CommentBean. If arguments is null the
            // whole block is skipped, and commentBean stays uninitialized.
            commentBean = (getSerializable("data") as? CommentBean)!!
            showCopy = getBoolean("copy")
            showReply = getBoolean("reply")
            showReport = getBoolean("report")
        }
    }

    private fun initView() {
        // The preview always starts as "@nick：", and the comment text and image marker are
        // appended after it.
        val builder = SpannableStringBuilder("@" + commentBean.nick_name + "：")
        when {
            // An expression or picture counts as an image. For example, content "hi" with a
            // picture gives "@nick：hi[图片]" and sets the marker as read-more text, while no content
            // gives "@nick：[图片]".
            commentBean.expression_url.isNullOrEmpty().not() || commentBean.pic_url.isNullOrEmpty().not() -> {
                if (commentBean.content.isNullOrEmpty()) {
                    binding.content.setReadMoreText(null)
                    builder.append("[图片]")
                } else {
                    binding.content.setReadMoreText("[图片]")
                    builder.append(commentBean.content).append("[图片]")
                }
            }

            else -> {
                binding.content.setReadMoreText(null)
                builder.append(commentBean.content)
            }
        }
        // The text width is the activity width minus 15dp of margin on each side.
        binding.content.setListContent(builder, UIUtils.getActivityWidth(activity) - UIUtils.dp2px(15f)*2)
        binding.copy.visibility = if (showCopy) View.VISIBLE else View.GONE
        binding.reply.visibility = if (showReply) View.VISIBLE else View.GONE
        binding.report.visibility = if (showReport) View.VISIBLE else View.GONE
        // A divider below an option shows only when some later option is visible. For example,
        // with copy and report shown and reply hidden, dividerCopy shows and dividerReply stays
        // hidden. Delete keeps whatever visibility it already has.
        binding.dividerCopy.visibility = if (binding.copy.visibility == View.VISIBLE && (binding.reply.visibility == View.VISIBLE || binding.report.visibility == View.VISIBLE || binding.delete.visibility == View.VISIBLE)) View.VISIBLE else View.GONE
        binding.dividerReply.visibility = if (binding.reply.visibility == View.VISIBLE && (binding.report.visibility == View.VISIBLE || binding.delete.visibility == View.VISIBLE)) View.VISIBLE else View.GONE
        binding.dividerReport.visibility = if (binding.report.visibility == View.VISIBLE && binding.delete.visibility == View.VISIBLE) View.VISIBLE else View.GONE

        binding.copy.setOnClickListener(this)
        binding.reply.setOnClickListener(this)
        binding.report.setOnClickListener(this)
        binding.delete.setOnClickListener(this)
        binding.cancel.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A fast repeat tap returns before the callback and before dismissal.
        if (ClickTracker.isFastClick()) return
        // The click is matched by comparing the view object itself, not its id.
        when (v) {
            binding.copy -> {
                onOptionClick(1)
            }
            binding.reply -> {
                onOptionClick(2)
            }
            binding.report -> {
                onOptionClick(3)
            }
            binding.delete -> {
                onOptionClick(4)
            }
        }
        // This runs for cancel too. The state-loss variant does not throw if the host's state has
        // already been saved.
        dismissAllowingStateLoss()
    }
}
