/*
 * Shows a paged list of push messages: the first load and each pull-to-refresh fetch through
 * loadMessages into showMessageList, which marks messages as read, sets the year and day header
 * flags, and then either builds the adapter with its header, footer and empty view or replaces its
 * data. Load-more requests call UserMessageCenterTask with lastCreatedAt as the cursor, and
 * onLoadMoreSuccess appends the page and regroups the whole list. Both fetch paths update
 * lastCreatedAt. A refresh and a load-more each refuse to start while the other is running.
 */
package cn.com.jalvimex.me.activity.message

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory
import cn.com.jalvimex.biz.core.utils.MessageManager
import cn.com.jalvimex.me.R
import cn.com.jalvimex.me.adapter.HotPushAdapter
import cn.com.jalvimex.me.bean.DataMessageCenterList
import cn.com.jalvimex.me.bean.PushMessageBean
import cn.com.jalvimex.me.databinding.ModuleMeActivityMessageHotPushBinding
import cn.com.jalvimex.me.task.UserMessageCenterTask
import com.obribex.adapter.LoadMoreListener
import com.obribex.adapter.page.EmptyPageHolder
import com.obribex.adapter.page.FooterLoadMoreV2
import com.obribex.adapter.page.HeaderRefresh
import com.obribex.adapter.page.LoadMore
import com.core.network.callback.ApiCallback
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.SettingManager
import com.selrovel.core.utils.UIUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 热点推送
 */
class MessageHotPushActivity : DailyActivity(), HeaderRefresh.OnRefreshListener,
    LoadMoreListener<DataMessageCenterList> {

    /**
     * Inflated on first access, which happens in setContentView during onCreate.
     */
    private val binding by lazy {
        ModuleMeActivityMessageHotPushBinding.inflate(layoutInflater)
    }

    /**
     * Stays null until the first successful load builds the adapter, so the code that uses it must
     * handle null.
     */
    private var refreshHeader: HeaderRefresh? = null
    private lateinit var adapter: HotPushAdapter
    /**
     * Null before the first successful load, so updateFooterState returns early until then.
     */
    private var footerLoadMore: FooterLoadMoreV2<DataMessageCenterList>? = null
    /**
     * Paging cursor holding the created_at of the last item of the most recent non-empty page. An
     * empty page leaves it unchanged. It is null before any such page arrives.
     */
    private var lastCreatedAt: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        DarkStatusBar.getInstance().setDarkStatusBar(this)
        // Passing true puts a loading view over the list for the first fetch only.
        loadMessages(true)
    }

    override fun onCreateTopBar(view: ViewGroup): View {
        return BIZTopBarFactory.createDefaultWhite(
            view,
            this,
            UIUtils.getStringById(R.string.me_msg_center)
        ).apply {
            setDividerVisible(false)
        }.view
    }

    /**
     * 展示热点推送消息
     */
    private fun showMessageList(dataMessageCenterList: DataMessageCenterList?) {
        // Every successful full load counts as reading: it stores the time, zeroes the hot unread
        // count and broadcasts "update_message_count".
        SettingManager.getInstance().lastReadingMessageTime = System.currentTimeMillis()
        MessageManager.getInstance().unreadHotCount = 0
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("update_message_count"))

        updateLastCreatedAt(dataMessageCenterList)
        // Only the first item of this page is flagged. A null or empty list is skipped.
        dataMessageCenterList?.push_message_list?.takeIf { it.isNotEmpty() }?.get(0)
            ?.apply {
                this.isFirst_data = true
            }
        groupPushMessages(dataMessageCenterList?.push_message_list)

        // The adapter, header and footer are built once. Later full loads take the else branch and
        // replace the data.
        if (!this::adapter.isInitialized) {
            binding.messageView.run {
                layoutManager = LinearLayoutManager(this@MessageHotPushActivity)
                HotPushAdapter(dataMessageCenterList?.push_message_list).run {
                    refreshHeader = HeaderRefresh(binding.messageView, this@MessageHotPushActivity).apply {
                        setHeaderRefresh(itemView)
                    }
                    this@MessageHotPushActivity.footerLoadMore = FooterLoadMoreV2<DataMessageCenterList>(binding.messageView, this@MessageHotPushActivity).apply {
                        setFooterLoadMore(itemView)
                    }
                    // Runs after footerLoadMore is assigned; called earlier, it would return
                    // without setting a state.
                    updateFooterState(dataMessageCenterList)
                    setEmptyView(
                        EmptyPageHolder(
                            binding.messageView,
                            EmptyPageHolder.ArgsBuilder.create()
                                .setContentText("\u6682\u65e0\u70ed\u70b9\u63a8\u9001")
                                .setIconRes(R.mipmap.module_core_ic_empty_content)
                        ).itemView
                    )
                    // Inside run, this is the HotPushAdapter. The field must be set before the
                    // next line, where adapter refers to the RecyclerView's own property.
                    this@MessageHotPushActivity.adapter = this
                }
                adapter = this@MessageHotPushActivity.adapter
            }
        } else {
            updateFooterState(dataMessageCenterList)
            adapter.setData(dataMessageCenterList?.push_message_list, true)
        }
    }

    /**
     * 将热点消息按年、日分类
     */
    private fun groupPushMessages(messages: List<PushMessageBean>?) {
        // For null or empty input no flag is set.
        if (messages.isNullOrEmpty()) {
            return
        }

        // Groups by year, keeping the list order within each group. The first message of a group
        // is flagged only if that year is not the current one. Example: in the current year Y, the
        // list Y, Y, Y-1 flags only the Y-1 message.
        mutableMapOf<Int, MutableList<PushMessageBean>>().run {
            messages.forEach { message ->
                val year = message.year
                when (containsKey(year)) {
                    true -> get(year) ?: mutableListOf<PushMessageBean>().run {
                        put(year, this)
                        this
                    }
                    false -> mutableListOf<PushMessageBean>().run {
                        put(year, this)
                        this
                    }
                }.run {
                    add(message)
                }
            }

            this
        }.run {
            entries.forEach { (_, map) ->
                map.first().apply {
                    if (this.year != Calendar.getInstance().get(Calendar.YEAR)) {
                        isShow_year = true
                    }
                }
            }
        }

        // Groups by the yyyyMMdd text of created_at and flags the first message of each day. Flags
        // are only set, never cleared. Example: if page two begins with the same day that page one
        // ended on, the regroup leaves the page-two item unflagged, because the earlier item is
        // that day's first.
        mutableMapOf<String, MutableList<PushMessageBean>>().run {
            messages.forEach { message ->
                val day = SimpleDateFormat("yyyyMMdd", Locale.CHINESE).format(Date(message.created_at))
                when (containsKey(day)) {
                    true -> get(day) ?: mutableListOf<PushMessageBean>().run {
                        put(day, this)
                        this
                    }
                    false -> mutableListOf<PushMessageBean>().run {
                        put(day, this)
                        this
                    }
                }.run {
                    add(message)
                }
            }
            this
        }.run {
            entries.forEach { (_, map) ->
                map.first().apply {
                    isShow_day = true
                }
            }
        }
    }

    /**
     * Results are drawn only in onSuccess. onAfter stops the header spinner if it is showing.
     */
    private fun loadMessages(isShowLoading: Boolean) = UserMessageCenterTask(object : APIExpandCallBack<DataMessageCenterList>() {
        override fun onSuccess(dataMessageCenterList: DataMessageCenterList?) {
            showMessageList(dataMessageCenterList)
        }

        override fun onAfter() {
            refreshHeader?.takeIf { it.isRefreshing }?.setRefreshing(false)
        }
    }).bindLoadViewHolder(
        when (isShowLoading) {
            true -> replaceLoad(binding.messageView)
            // A null loading holder means refreshes show no loading view.
            false -> null
        }
    ).setTag(this).exe()

    private fun scrollToTopAndRefresh() {
        binding.messageView.scrollToPosition(0)
        // Before the first successful load there is no header, so the code loads directly.
        when (refreshHeader != null) {
            true -> refreshHeader?.startRefresh()
            false -> loadMessages(false)
        }
    }

    override fun onLoadMoreSuccess(result: DataMessageCenterList?, loadMore: LoadMore) {

        // The footer state depends on this page alone.
        updateFooterState(result)
        updateLastCreatedAt(result)
        val list = result?.push_message_list
        if (!list.isNullOrEmpty()) {
            // oldSize is read before addAll. Positions are shifted by headerCount because adapter
            // positions include header rows. Example: 1 header, 20 items and 10 new items give an
            // insert at 21 with a count of 10.
            val oldSize = adapter.data.size
            adapter.data.addAll(list)
            groupPushMessages(adapter.data)
            adapter.notifyItemRangeInserted(oldSize + adapter.headerCount, list.size)
        }
    }

    /**
     * 更新加载更多样式
     */
    fun updateFooterState(dataMessageCenterList: DataMessageCenterList?) {
        footerLoadMore ?: return
        // 0: more to load, 2: no more data
        footerLoadMore?.setState(
            when (!dataMessageCenterList?.push_message_list.isNullOrEmpty() && dataMessageCenterList?.isHas_more == true) {
                true -> 0
                false -> 2
            }
        )
    }

    override fun onLoadMore(callback: ApiCallback<DataMessageCenterList>) {
        // During a refresh the request is dropped without calling callback. The footer goes back
        // to 0 if it was showing the loading state.
        if (refreshHeader?.isRefreshing == true) {
            if (footerLoadMore?.isLoadingMore == true) {
                footerLoadMore?.setState(0)
            }
            return
        }
        // Passes the cursor, which is still null if no non-empty page has loaded.
        UserMessageCenterTask(callback).setTag(this).exe(lastCreatedAt)
    }

    private fun updateLastCreatedAt(dataMessageCenterList: DataMessageCenterList?) {
        val list = dataMessageCenterList?.push_message_list
        if (!list.isNullOrEmpty()) {
            lastCreatedAt = list.last().created_at
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Keeps getIntent returning the newest intent.
        setIntent(intent)
        scrollToTopAndRefresh()
    }

    override fun onRefresh() {
        // Mirrors the guard in onLoadMore: a load-more in progress cancels the refresh spinner
        // instead of fetching.
        if (footerLoadMore?.isLoadingMore == true) {
            if (refreshHeader?.isRefreshing == true) {
                refreshHeader?.setRefreshing(false)
            }
            return
        }
        loadMessages(false)
    }
}
