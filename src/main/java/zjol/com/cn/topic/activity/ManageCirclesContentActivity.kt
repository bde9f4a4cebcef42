/*
 * Shows a circle's content as pages, one per board, and rebuilds them when a local
 * "refresh_circles" broadcast names the same circle. onCreate reads circleId, sets the layout,
 * requests the circle detail and registers the receiver. The receiver is unregistered in
 * onDestroy. Each successful load goes to bindDetail, which puts a default "全部" board with id 0 in
 * front of the returned boards and builds a new adapter. It can then reselect a board by id. On a
 * refresh the receiver records the id of the visible board so the same tab is selected after the
 * rebuild. Selecting a tab asks that page's fragment to refresh.
 */
package zjol.com.cn.topic.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.com.jalvimex.biz.core.model.CirclesBoardBean
import cn.com.jalvimex.biz.core.model.CirclesDetailBean
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment
import cn.com.jalvimex.biz.core.ui.toolsbar.holder.DailyWhiteTopBarHolder
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.click.ClickTracker
import zjol.com.cn.tab_layout.OnTabSelectListener
import zjol.com.cn.topic.adapter.ManageCirclesContentPagerAdapter
import zjol.com.cn.topic.databinding.ModuleTopicActivityManageCirclesContentBinding
import zjol.com.cn.topic.task.CirclesDetailTask

class ManageCirclesContentActivity : DailyActivity(), OnTabSelectListener {
    /**
     * 0 when the extra is missing; it is the request argument and the key that incoming broadcasts
     * must match.
     */
    private var circleId: Long = 0
    private val binding: ModuleTopicActivityManageCirclesContentBinding by lazy {
        ModuleTopicActivityManageCirclesContentBinding.inflate(
            layoutInflater
        )
    }
    private var pagerAdapter: ManageCirclesContentPagerAdapter? = null
    override fun onCreateTopBar(container: ViewGroup?): View {
        val topBar = DailyWhiteTopBarHolder(container, this, "管理内容").apply {
            setDividerVisible(false)
        }
        return topBar.view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DarkStatusBar.getInstance().setDarkStatusBar(this)
        //获取传参
        initArgs()
        // initArgs runs before the request because circleId is its argument, and the request uses
        // binding.clContainer as its loading view.
        setContentView(binding.root)
        //请求一次板块详情,获取板块 tab 数据
        loadCircleDetail(0)
        // 注册刷新广播
        registerRefreshReceiver()
    }

    /**
     * targetBoardId names the board to reselect after binding; null or 0 keeps the pager on the
     * first page. The task is tagged with this activity.
     */
    private fun loadCircleDetail(targetBoardId: Long?) {
        CirclesDetailTask(object :
            APIExpandCallBack<CirclesDetailBean>() {
            override fun onSuccess(data: CirclesDetailBean?) {
                bindDetail(data, targetBoardId)
            }
        }).setTag(this).bindLoadViewHolder(replaceLoad(binding.clContainer)).exe(circleId)
    }


    // 定义 BroadcastReceiver
    private val refreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            when (action) {
                "refresh_circles" -> {
                    // A broadcast without a "circleId" extra reads as 0, so it matches only when
                    // this screen was also opened without one.
                    if (circleId == intent.getLongExtra("circleId", 0)) {
                        // Example: boards [全部(0), A(11), B(12)] with page 2 visible gives 12. An
                        // empty list, a missing adapter or an out-of-range page gives 0, which
                        // bindDetail treats as no reselection.
                        val currBoardId =
                            pagerAdapter?.getBoardList()?.takeIf { it.isNotEmpty() }?.let { boardList ->
                                val currentItem = binding.viewPager.currentItem
                                if (currentItem < boardList.size) {
                                    boardList[currentItem].id
                                } else {
                                    null
                                }
                            } ?: 0L
                        loadCircleDetail(currBoardId)
                    }
                }
            }
        }
    }

    private fun registerRefreshReceiver() {
        val filter = IntentFilter().apply {
            addAction("refresh_circles")
            addAction("update_message_count")
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, filter)
    }


    /**
     * If data or its detail is null, nothing changes and the previous adapter stays in place.
     */
    private fun bindDetail(data: CirclesDetailBean?, targetBoardId: Long?) {
        if (data != null && data.detail != null) {
            val detail = data.detail!!
            val boardBeans: MutableList<CirclesBoardBean> = mutableListOf()
            val defaultBoard = CirclesBoardBean(0, "全部")
            boardBeans.add(0, defaultBoard)
            // With no boards the tab strip is hidden and gets no listener, so only the default
            // page is shown.
            if (detail.board_list.isNullOrEmpty()) {
                binding.tabLayoutCircles.visibility = View.GONE
            } else {
                boardBeans.addAll(detail.board_list!!)
                binding.tabLayoutCircles.visibility = View.VISIBLE
                binding.tabLayoutCircles.setOnTabSelectListener(this)
            }

            // A new adapter is created on every load, so a refresh rebuilds all pages rather than
            // updating them.
            pagerAdapter = ManageCirclesContentPagerAdapter(
                supportFragmentManager,
                boardBeans,
                data
            )
            binding.viewPager.adapter = pagerAdapter
            binding.tabLayoutCircles.setViewPager(binding.viewPager)
            // Reselection only happens when the tab strip is visible, so the lookup below never
            // runs for the single default board.
            if (targetBoardId != null && targetBoardId > 0) {
                if (binding.tabLayoutCircles.visibility == View.VISIBLE) {
                    var index = 0
                    var found = false
                    for (board in boardBeans) {
                        if (board.id == targetBoardId) {
                            found = true
                            break
                        }
                        index++
                    }
                    // The loop leaves index equal to the list size when no id matches. Example:
                    // with ids [0, 11, 12], target 12 gives 2, and target 99 gives 3, which
                    // becomes -1.
                    index = if (found || index < boardBeans.size) index else -1
                    // Index 0 is the default board, which is already shown, so only later tabs are
                    // selected.
                    if (index > 0) {
                        val finalIndex = index
                        // Posted to the tab strip's queue so the selection runs after the current
                        // pass that links the new pager.
                        binding.tabLayoutCircles.post { setTabLater(finalIndex) }
                    }
                }
            }
        }
    }

    private fun setTabLater(index: Int) {
        binding.tabLayoutCircles.currentTab = index
    }

    private fun initArgs() {
        val intent = intent
        if (intent != null) {
            circleId = intent.getLongExtra("circleId", 0)
        }
    }


    /**
     * A position past the adapter count is ignored, and so are quick repeat taps caught by
     * ClickTracker. Only DailyFragment pages are told to refresh.
     */
    override fun onTabSelect(position: Int) {
        if (pagerAdapter == null) return
        if (position < pagerAdapter!!.count && !ClickTracker.isFastClick()) {
            val f = pagerAdapter!!.getItem(position)
            if (f is DailyFragment) {
                f.notifyRefresh()
            }
        }
    }

    override fun onTabReselect(position: Int) {

    }

    /**
     * Unregisters before super so no broadcast reaches the receiver while the activity is being
     * destroyed.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver)
        super.onDestroy()
    }
}
