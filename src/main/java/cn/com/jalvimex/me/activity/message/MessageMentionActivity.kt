package cn.com.jalvimex.me.activity.message

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jalvimex.biz.core.model.MsgCommentData
import cn.com.jalvimex.biz.core.model.ReplyCommentData
import cn.com.jalvimex.biz.core.nav.MakeLogin
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory
import cn.com.jalvimex.biz.core.utils.MessageManager
import cn.com.jalvimex.biz.core.utils.NewsUtils
import cn.com.jalvimex.me.R
import cn.com.jalvimex.me.adapter.message.MentionMessageAdapter
import cn.com.jalvimex.me.bean.MentionMessageBean
import cn.com.jalvimex.me.bean.MentionMessageListBean
import cn.com.jalvimex.me.databinding.ModuleMeActivityMessageBinding
import cn.com.jalvimex.me.task.MentionMessageListTask
import cn.com.jalvimex.me.viewmodel.MentionMessageViewModel
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.LoadMoreListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.obribex.adapter.page.EmptyPageHolder
import com.obribex.adapter.page.FooterLoadMoreV2
import com.obribex.adapter.page.HeaderRefresh
import com.obribex.adapter.page.LoadMore
import com.core.network.callback.ApiCallback
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.SettingManager
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker

class MessageMentionActivity : DailyActivity(), MakeLogin, HeaderRefresh.OnRefreshListener,
    LoadMoreListener<MentionMessageListBean> {

    private val binding by lazy { ModuleMeActivityMessageBinding.inflate(layoutInflater) }
    private var mRefreshHeader: HeaderRefresh? = null
    private var mAdapter: MentionMessageAdapter? = null
    private var mFooterLoadMore: FooterLoadMoreV2<MentionMessageListBean>? = null
    private var mLastSortNum: Long? = null
    private var mUnreadMsgCount: Long = 0L

    private val viewModel: MentionMessageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        DarkStatusBar.getInstance().setDarkStatusBar(this)
        initData()
    }

    private fun initData() {
        binding.messageView.layoutManager = LinearLayoutManager(this)
        binding.messageView.addItemDecoration(
            ListSpaceDivider(0.5, R.color.color_ececec, 15f, true, true)
        )

        viewModel.result.observe(this) { list ->
            mRefreshHeader?.takeIf { it.isRefreshing() }?.setRefreshing(false)
            applyBean(list)
        }
        viewModel.errorMessage.observe(this) { message ->
            mRefreshHeader?.takeIf { it.isRefreshing() }?.setRefreshing(false)
            if (!message.isNullOrEmpty()) {
                ZBToast.showShortText(this, message)
            }
        }
        viewModel.loadMentions(binding.messageView)
    }

    override fun onCreateTopBar(rootView: ViewGroup?): View? {
        return BIZTopBarFactory.createDefaultWhite(
            rootView, this, getString(R.string.module_me_msg_mention)
        ).view
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        refreshFromTop()
    }

    override fun onRefresh() {
        if (mFooterLoadMore?.isLoadingMore == true) {
            if (mRefreshHeader?.isRefreshing() == true) {
                mRefreshHeader?.setRefreshing(false)
            }
            return
        }
        viewModel.loadMentions(null)
    }

    override fun onLoadMore(callback: ApiCallback<MentionMessageListBean>?) {
        if (mRefreshHeader?.isRefreshing() == true) {
            if (mFooterLoadMore?.isLoadingMore == true) {
                mFooterLoadMore?.setState(0)
            }
            return
        }
        MentionMessageListTask(callback).setTag(this).exe(mLastSortNum)
    }

    override fun onLoadMoreSuccess(bean: MentionMessageListBean?, more: LoadMore?) {
        markUnread(bean)
        updateFooter(bean)
        updateLastSortNumber(bean)
        bean?.list?.takeIf { it.isNotEmpty() }?.let {
            mAdapter?.addData(it, true)
        }
    }

    private fun applyBean(bean: MentionMessageListBean?) {
        mUnreadMsgCount = MessageManager.getInstance().unreadMentionCount
        MessageManager.getInstance().unreadMentionCount = 0L
        SettingManager.getInstance().lastReadingMsgMentionTime = System.currentTimeMillis()
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("update_message_count"))

        markUnread(bean)
        updateLastSortNumber(bean)

        val adapter = mAdapter
        if (adapter == null) {
            val nextAdapter = MentionMessageAdapter(bean)
            mRefreshHeader = HeaderRefresh(binding.messageView, this).also {
                nextAdapter.setHeaderRefresh(it.itemView)
            }

            mFooterLoadMore = FooterLoadMoreV2<MentionMessageListBean>(binding.messageView, this).also {
                nextAdapter.setFooterLoadMore(it)
            }
            updateFooter(bean)

            nextAdapter.setEmptyView(
                EmptyPageHolder(
                    binding.messageView,
                    EmptyPageHolder.ArgsBuilder.create()
                        .setContentText("暂无收到的@")
                        .setIconRes(R.mipmap.module_core_ic_empty_content)
                ).itemView
            )
            nextAdapter.setOnItemClickListener { view, position -> onItemClicked(view, position) }
            mAdapter = nextAdapter
            binding.messageView.adapter = nextAdapter
        } else {
            updateFooter(bean)
            adapter.setData(bean?.list, true)
        }
    }

    private fun markUnread(bean: MentionMessageListBean?) {
        if (mUnreadMsgCount <= 0) return
        bean?.list?.takeIf { it.isNotEmpty() }?.forEach { item ->
            if (mUnreadMsgCount > 0) {
                item.unread = true
                mUnreadMsgCount--
            } else {
                return
            }
        }
    }

    private fun refreshFromTop() {
        binding.messageView.scrollToPosition(0)
        mRefreshHeader?.startRefresh() ?: viewModel.loadMentions(null)
    }

    private fun onItemClicked(view: View, position: Int) {
        if (ClickTracker.isFastClick()) {
            return
        }
        val adapter = checkNotNull(mAdapter)
        val itemBean: MentionMessageBean = adapter.getData(position)
        if (itemBean.unread == true) {
            itemBean.unread = false
            adapter.notifyItemChanged(position + adapter.headerCount)
        }
        if (itemBean.article_url.isNullOrEmpty()) {
            ZBToast.showShortText(view.context, "该内容不存在或状态异常")
            return
        }
        if (itemBean.type == 9 && itemBean.status == 1) {
            val commentData = MsgCommentData()
            commentData.id = itemBean.id
            commentData.article_report_id = NewsUtils.getArticleOrReportId(itemBean.article_url)
            ReplyCommentData.mCommentData = commentData
        }

        val url = if (NewsUtils.isShortVideo(itemBean.article_url)) {
            Uri.parse(itemBean.article_url)
                .buildUpon()
                .encodedPath(getString(R.string.router_path_play_single_video))
                .build()
                .toString()
        } else {
            itemBean.article_url
        }
        Nav.with(view.context).to(url)

        Analytics.createWithPageTypeAndEnd("700009", "消息通知页", false)
            .setContent(itemBean.content)
            .setUrl(itemBean.article_url)
            .setAccountId(itemBean.account_id)
            .setAccountNickName(itemBean.nick_name)
            .setAreaCode("C01")
            .build()
            .sendEvent()
    }

    private fun updateLastSortNumber(bean: MentionMessageListBean?) {
        bean?.list?.takeIf { it.isNotEmpty() }?.let {
            mLastSortNum = it.last().sort_number
        }
    }

    private fun updateFooter(bean: MentionMessageListBean?) {
        val footer = mFooterLoadMore ?: return
        val hasMore = !(bean?.list).isNullOrEmpty() && bean?.has_more == true
        // 0 while more pages can be loaded, otherwise 2
        footer.setState(if (hasMore) 0 else 2)
    }
}
