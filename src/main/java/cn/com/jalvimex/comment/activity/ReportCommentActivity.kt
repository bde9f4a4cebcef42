/*
 * Shows a screen where the user picks one reason for reporting a comment and then submits it.
 * onCreate reads the comment id from the intent extras and loads the reason list. A non-empty
 * result is shown in the list, and tapping a row stores its id in selectedReasonId, marks only
 * that row as selected and enables the submit button. Submit sends commentId and selectedReasonId
 * together. On success it shows a toast and closes the screen shortly after.
 */
package cn.com.jalvimex.comment.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.ui.toolsbar.holder.DailyWhiteTopBarHolder
import cn.com.jalvimex.comment.R
import cn.com.jalvimex.comment.adapter.CommentReportReasonAdapter
import cn.com.jalvimex.comment.databinding.ModuleCommentActivityReportCommentBinding
import cn.com.jalvimex.comment.model.CommentReportReasonListBean
import cn.com.jalvimex.comment.task.CommentReportReasonListTask
import cn.com.jalvimex.comment.task.CommentReportTask

import com.obribex.adapter.divider.ListSpaceDivider
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker

class ReportCommentActivity : DailyActivity(), View.OnClickListener {
    /**
     * The binding is inflated on first access, which is the setContentView call in onCreate, so
     * every later reference reuses those same views.
     */
    private val binding by lazy { ModuleCommentActivityReportCommentBinding.inflate(layoutInflater) }
    /**
     * This stays empty until a reason row is tapped, and onClick treats empty as no reason chosen.
     */
    private var selectedReasonId = ""
    /**
     * This stays empty when the intent has no extras, and then submit never sends a request.
     */
    private var commentId = ""

    override fun onCreateTopBar(parent: ViewGroup?): View {
        // The top bar is a white holder with a fixed title and its bottom divider hidden.
        return DailyWhiteTopBarHolder(parent, this, "举报理由").apply { setDividerVisible(false) }.view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        DarkStatusBar.getInstance().setDarkStatusBar(this)
        // The listener is attached at once, but clicks do nothing until both ids are non-empty.
        binding.moduleCommentTvSubmit.setOnClickListener(this)
        initArgs()
        request()
    }

    private fun initArgs() {
        intent.extras?.apply {
            commentId = getString("id").toString()
        }
    }

    private fun request() {
        // A null result, a null list or an empty list is ignored, so no rows appear and no reason
        // can be selected.
        CommentReportReasonListTask(object : APIExpandCallBack<CommentReportReasonListBean>() {
            override fun onSuccess(result: CommentReportReasonListBean?) {
                result?.list?.takeIf { it.isNotEmpty() }?.let {
                    showReasonList(result)
                }
            }
        }).setTag(this).bindLoadViewHolder(replaceLoad(binding.moduleCommentRvReportReason)).exe()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showReasonList(data: CommentReportReasonListBean) {
        // The list gets a 25.0 spacing divider and a vertical layout before the adapter is
        // attached.
        binding.moduleCommentRvReportReason.apply {
            addItemDecoration(ListSpaceDivider(25.0, 0, false))
            layoutManager = LinearLayoutManager(this@ReportCommentActivity, LinearLayoutManager.VERTICAL, false)
        }
        val adapter = CommentReportReasonAdapter(data.list)
        binding.moduleCommentRvReportReason.adapter = adapter
        // Selection is kept in each bean's selected flag and redrawn with a full dataset refresh.
        adapter.setOnItemClickListener { _, holderPosition: Int ->
            if (ClickTracker.isFastClick()) return@setOnItemClickListener
            // TextUtils.equals compares content and accepts null, so tapping the reason that is
            // already selected changes nothing.
            if (!TextUtils.equals(selectedReasonId, data.list?.get(holderPosition)?.id)) {
                selectedReasonId = "${data.list?.get(holderPosition)?.id}"
                // For example, tapping position 2 of four rows sets selected to true only at index
                // 2 and false at 0, 1 and 3, so only one choice is possible.
                data.list?.forEachIndexed { index, _ ->
                    data.list?.get(index)?.selected = index == holderPosition
                    adapter.notifyDataSetChanged()
                    binding.moduleCommentTvSubmit.isEnabled = true
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Rapid repeated taps are dropped before any request is built.
        if (ClickTracker.isFastClick()) return
        when (v?.id) {
            R.id.module_comment_tv_submit -> {
                // If either id is empty, the tap is ignored and no request or message is shown.
                if (commentId.isNotEmpty() && selectedReasonId.isNotEmpty()) {
                    CommentReportTask(object : APIExpandCallBack<Void>() {
                        override fun onSuccess(result: Void?) {
                            ZBToast.showShortText(this@ReportCommentActivity, "举报提交成功，感谢你的反馈")
                            // The toast is shown first, and finish is posted 300 ms later on the
                            // main handler.
                            UIUtils.getMainHandler().postDelayed({
                                finish()
                            }, 300L)
                        }

                        override fun onError(error: String?, errorCode: Int) {
                            // The screen stays open with its selection intact, so the user can
                            // submit again.
                            ZBToast.showShortText(this@ReportCommentActivity, error)
                        }
                    }).setTag(this).exe(commentId, selectedReasonId)
                }
            }
        }
    }
}
