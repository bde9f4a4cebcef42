/*
 * Renders a proposal recommendation card: a title, a subtitle from the vote description, a header
 * image, a vote page in a WebView, a comment count and a flipper that rotates the vote's hot
 * comments. bindView fills every view from the bound ProposalRecommendBean, but it reloads the web
 * page only when a key built from the data's toString plus the current account ID differs from the
 * key stored on the WebView. After a vote, the JS bridge's voteSucceeded stores a prefilled
 * comment in mData.vote.vote_comment. showCommentDialog later reads and clears it, so the pending
 * comment is offered only once. onClick sends taps to article navigation, the comment dialog or
 * the comment reply page, and each path reads the first entry of articles as an ArticleBean.
 */
package zjol.com.cn.list.holder

import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.BaseAdapter
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.CommentBean
import cn.com.jalvimex.biz.core.model.MsgCommentData
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean
import cn.com.jalvimex.biz.core.model.ReplyCommentData
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.utils.FormatUtils
import cn.com.jalvimex.biz.core.utils.NewsUtils
import cn.com.jalvimex.biz.core.utils.UserBiz
import cn.com.jalvimex.biz.core.web.TMJSBridge
import cn.com.jalvimex.biz.core.web.TMStrategy
import cn.com.jalvimex.comment.dialog.CommentWindowDialog
import cn.com.jalvimex.comment.impl.AbsCommentCallBack
import cn.com.jalvimex.comment.model.CommentDialogBean
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import zjol.com.cn.list.R
import zjol.com.cn.list.adapter.RecommendVoteFlipperAdapter
import zjol.com.cn.list.databinding.ModuleListRecommendVoteBinding

/**
 * 提议投票入口
 */
class RecommendVoteHolder(var parent: ViewGroup) :
    BaseRecyclerViewHolder<ProposalRecommendBean>(
        ModuleListRecommendVoteBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
    ), View.OnClickListener {

    /**
     * Binds again to the root that the superclass constructor inflated, giving typed access to the
     * card's child views.
     */
    private val binding: ModuleListRecommendVoteBinding = ModuleListRecommendVoteBinding.bind(itemView)

    init {
        // Clips the WebView to a rounded rectangle with a 6dp radius. The outline is computed from
        // the view's current width and height, so it follows layout changes, and it takes effect
        // only because clipToOutline is set below.
        binding.webView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(
                    0, 0, view.width, view.height,
                    UIUtils.dp2px(6f).toFloat()
                )
            }
        }
        binding.webView.clipToOutline = true
        binding.webView.isVerticalScrollBarEnabled = false

        binding.webView.setJSBridge(object : TMJSBridge(binding.webView) {
            // Called from the vote page after a vote succeeds, and ignored when the content is
            // empty. Otherwise the pending comment is stored on the shared data object. With no
            // hot comments, the hint text changes to invite a comment; with hot comments, the vote
            // comment tag becomes visible.
            override fun voteSucceeded(commentContent: String?) {
                if (commentContent.isNullOrEmpty()) {
                    return
                }
                mData.vote.vote_comment = "我投给了$commentContent"

                val commentList = mData.vote.comments
                if (commentList.isNullOrEmpty()) {
                    binding.commentHintText.text = "点击发条评论，展开说说你的选择"
                } else {
                    binding.voteCommentText.visibility = View.VISIBLE
                }

                // Reports the vote to analytics with the first article's identifiers, and with
                // this card's id as the operation id.
                val articleBean = mData.articles[0] as ArticleBean
                Analytics.createWithPageTypeAndEnd("650003", "社区页面", false)
                    .setEventName("点击参与投票")
                    .setObjectId(articleBean.mlf_id)
                    .setSelfObjectId(articleBean.id)
                    .setLinkUrl(articleBean.url)
                    .setChannelClassId(articleBean.channel_id)
                    .setChannelClassName(articleBean.channel_name)
                    .setAccountId(articleBean.account_id)
                    .setAccountName(articleBean.account_nick_name)
                    .setEndEventName(
                        Analytics.AnalyticsExtBuilder()
                            .setOperationId(mData.id)
                            .toJsonString()
                    ).build().reset()
            }
        })

        binding.webView.setStrategy(object : TMStrategy(binding.webView) {
            // Clearing the stored key makes the next bindView find a mismatch and call loadUrl
            // again, instead of keeping the failed page.
            override fun onReceivedError() {
                super.onReceivedError()
                // 如果加载投票Web失败的话，允许重新进入加载
                binding.webView.setFirstUrl(null)
            }
        })
    }

    override fun onClick(v: View) {
        // 避免重复点击
        if (ClickTracker.isFastClick()) {
            return
        }

        // 标题跳转文章或专题
        if (v == binding.recommendTitle ||
            v == binding.subtitleText || v == binding.headerImage
        ) {
            openArticle()
        } else if (v == binding.voteCommentText) {
            // 弹出评论框
            showCommentDialog(false)
        } else if (v == binding.commentView) {
            openCommentReply()
        } else if (v === binding.commentCountText || v === binding.commentImage) {
            // Opens the article URL after setting ReplyCommentData.mCommentData to a
            // MsgCommentData that carries only the article or report id from the URL. Unlike
            // openCommentReply, it sets no comment id.
            val articleBean = mData.articles[0] as ArticleBean
            val url = articleBean?.url
            val mCommentData = MsgCommentData()
            mCommentData.article_report_id = NewsUtils.getArticleOrReportId(url)
            ReplyCommentData.mCommentData = mCommentData
            Nav.with(itemView.context).to(url)
        }
    }

    /**
     * Called for each bind; every view it touches is set in both branches, so a recycled card
     * keeps nothing from earlier data.
     */
    override fun bindView() {
        // 标题头
        binding.recommendTitle.setData(mData)

        // 副标题（投票描述）
        val vote = mData.vote
        if (vote.vote_desc.isNullOrEmpty()) {
            binding.subtitleText.visibility = View.GONE
        } else {
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.text = vote.vote_desc
        }

        // With no pic_url the header image is hidden and Glide is not called; otherwise the image
        // is loaded with centre crop and rounded corners.
        if (mData.pic_url.isNullOrEmpty()) {
            binding.headerImage.visibility = View.GONE
        } else {
            binding.headerImage.visibility = View.VISIBLE
            GlideApp.with(binding.headerImage)
                .load(mData.pic_url).apply(AppGlideOptions.centerCropRoundedSixDefault())
                .into(binding.headerImage)
        }

        // 刷新投票Web View
        if (mData.toString() + UserBiz.get()
                .getAccountID() != binding.webView.getFirstUrl()
        ) {
            // This block runs only when the reload key changed, so binding the same data for the
            // same account again skips the page load. The vote's view_ratio is set as the
            // WebView's dimension ratio first. If that throws, the error is only printed and the
            // page still loads with the constraints it already had.
            try {
                val layoutSet = ConstraintSet()
                layoutSet.clone(binding.contentLayout)
                layoutSet.setDimensionRatio(binding.webView.id, vote.view_ratio)
                layoutSet.applyTo(binding.contentLayout)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            binding.webView.loadUrl(vote.vote_url!!)
            // The key is stored right after loadUrl, so the next bind with the same data and
            // account does not reload. onReceivedError clears it again.
            binding.webView.setFirstUrl(mData.toString() + UserBiz.get().getAccountID())
        }

        // 刷新评论数
        updateCommentCount()

        // 刷新我的投票评论标签
        val hasPreviewComment = vote.vote_comment.isNullOrEmpty().not()
        val commentList = vote.comments
        // The vote comment tag shows only when there is a pending vote comment and there are hot
        // comments.
        val isShowComment = hasPreviewComment && !commentList.isNullOrEmpty()
        binding.voteCommentText.visibility = if (isShowComment) View.VISIBLE else View.GONE

        // With no hot comments, the hint shows in place of the flipper; otherwise a new adapter is
        // built on each bind from the current comment list.
        if (commentList.isNullOrEmpty()) {
            binding.commentHintText.visibility = View.VISIBLE
            binding.flipper.visibility = View.GONE
        } else {
            binding.commentHintText.visibility = View.GONE
            binding.flipper.visibility = View.VISIBLE
            // 当投票的热门评论超过1条的时候开启轮播
            binding.flipper.isAutoStart = vote.comments!!.size > 1
            // 展示评论滚动
            val adapter: BaseAdapter = RecommendVoteFlipperAdapter(vote.comments)
            binding.flipper.adapter = adapter
            adapter.notifyDataSetChanged()
        }

        // 标题跳转文章或专题
        binding.recommendTitle.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
        binding.headerImage.setOnClickListener(this)
        // 查看投票评论
        binding.voteCommentText.setOnClickListener(this)
        // 回复评论区
        binding.commentView.setOnClickListener(this)
        binding.commentCountText.setOnClickListener(this)
        binding.commentImage.setOnClickListener(this)
    }

    /**
     * isShowInit is true when the dialog is opened from the empty comment area and false when
     * opened from the vote comment tag. It only decides which prompt view is reset after the
     * pending comment is consumed.
     */
    private fun showCommentDialog(isShowInit: Boolean) {
        val articleBean = mData.articles[0] as ArticleBean

        // 打开评论窗口
        val bean = CommentDialogBean().apply {
            mArticleBean = articleBean
        }

        // 投票之后评论预置
        if (mData.vote.vote_comment.isNullOrEmpty().not()) {
            bean.top_comment_id = mData.vote.comment_id
            bean.parent_id = mData.vote.comment_id
            bean.parent_nick_name = mData.vote.comment_account_name
            bean.comment_level = 2
            bean.defaultComment = mData.vote.vote_comment
            // 修改预留数据
            mData.vote.vote_comment = null
            // 修改提示文案
            if (isShowInit) {
                binding.commentHintText.text = itemView.context.getString(R.string.module_biz_comment_window_hint)
            } else {
                binding.voteCommentText.visibility = View.GONE
            }
        }

        // The dialog is shown only when the item's context is a FragmentActivity.
        // commitAllowingStateLoss lets the transaction commit even after the activity's state has
        // been saved.
        if (itemView.context is FragmentActivity) {
            (itemView.context as FragmentActivity).supportFragmentManager.beginTransaction()
                .add(
                    CommentWindowDialog.createWithBean(bean)
                        .setCallBack(object : AbsCommentCallBack() {
                            // Reports a published comment with the article's identifiers; the
                            // mention flag is true when the returned comment has a non-empty
                            // comment_link_list.
                            override fun onSuccess(commentBean: CommentBean?) {
                                Analytics.createWithPageTypeAndEnd(
                                    "A0023",
                                    "列表页", false
                                )
                                    .setEventName("发布评论")
                                    .setSelfObjectId(articleBean.id)
                                    .setObjectId(articleBean.mlf_id)
                                    .setLinkUrl(articleBean.url)
                                    .setChannelClassId(articleBean.channel_id)
                                    .setChannelClassName(articleBean.channel_name)
                                    .setAccountId(articleBean.account_id)
                                    .setAccountName(articleBean.account_nick_name)
                                    .setEndEventName(
                                        Analytics.AnalyticsExtBuilder()
                                            .setOperationId(mData.id)
                                            .setMentionUser(
                                                commentBean?.comment_link_list.isNullOrEmpty().not()
                                            ).toJsonString()
                                    ).build().reset()
                            }
                        }),
                    CommentWindowDialog::class.java.simpleName
                ).commitAllowingStateLoss()
        }

    }

    /**
     * Navigates to the first article's URL and then reports the click to analytics with the same
     * identifiers as the vote event.
     */
    private fun openArticle() {
        val articleBean = mData.articles[0] as ArticleBean

        // 打开专题
        Nav.with(binding.root.context).to(articleBean.url)
        Analytics.createWithPageTypeAndEnd("650002", "社区页面", false)
            .setEventName("点击投票推荐位")
            .setObjectId(articleBean.mlf_id)
            .setSelfObjectId(articleBean.id)
            .setLinkUrl(articleBean.url)
            .setChannelClassId(articleBean.channel_id)
            .setChannelClassName(articleBean.channel_name)
            .setAccountId(articleBean.account_id)
            .setAccountName(articleBean.account_nick_name)
            .setEndEventName(
                Analytics.AnalyticsExtBuilder()
                    .setOperationId(mData.id)
                    .toJsonString()
            ).build().reset()
    }

    /**
     * With no hot comments, this opens the comment dialog in its initial-hint mode. Otherwise it
     * opens the article targeting the comment the flipper is displaying now; e.g. displayedChild 1
     * with three comments passes the second comment's id.
     */
    private fun openCommentReply() {
        // 没有投票评论时弹出评论框
        val commentList = mData.vote.comments
        if (commentList.isNullOrEmpty()) {
            showCommentDialog(true)
        } else {
            val articleBean = mData.articles[0] as ArticleBean
            var url = articleBean?.url
            // 定位到当前轮播的评论
            val index = binding.flipper.displayedChild
            // An index outside the comment list leads to no navigation at all.
            if (index >= 0 && index < mData.vote.comments!!.size) {
                val commentBean = mData.vote.comments!![index]
                val mCommentData = MsgCommentData()
                mCommentData.id = commentBean.id
                mCommentData.article_report_id = NewsUtils.getArticleOrReportId(url)
                ReplyCommentData.mCommentData = mCommentData
                Nav.with(itemView.context).to(url)
            }
        }
    }

    /**
     * 更新评论数
     */
    fun updateCommentCount() {
        val articleBean = mData.articles[0] as ArticleBean
        if (articleBean.comment_count > 0) {
            binding.commentCountText.visibility = View.VISIBLE
            binding.commentCountText.text = FormatUtils.getCountGeneral(
                binding.root.context,
                articleBean.comment_count.toLong()
            )
        } else {
            binding.commentCountText.visibility = View.GONE
        }
    }
}
