/*
 * Shows a list of services in a RecyclerView, fed by a ViewModel whose LiveData drives
 * bindServiceList. The first load runs once, when the fragment is both user-visible and has a
 * view, from whichever of setUserVisibleHint or onViewCreated sees both conditions first. Reloads
 * come from pull-to-refresh, notifyRefresh or a local "refresh_service" broadcast, which is
 * registered in onCreate and unregistered in onDestroy. Stay-time analytics start and end as the
 * visibility hint, hidden state and pause/resume change. Until a preference flag is set, becoming
 * visible schedules a 15-second delayed prompt that offers to make this page the default home.
 */
package zjol.com.cn.news.home.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment
import cn.torvavel.news.analytics.Analytics

import com.obribex.adapter.page.EmptyPageHolder
import com.obribex.adapter.page.HeaderRefresh
import com.selrovel.core.db.SPHelper
import com.selrovel.core.ui.dialog.ZBDialog
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker

import zjol.com.cn.news.R
import zjol.com.cn.news.databinding.ModuleNewsFragmentHomeServiceBinding
import zjol.com.cn.news.home.adapter.HomeServiceAdapter
import zjol.com.cn.news.home.bean.HomeServiceBean
import zjol.com.cn.news.home.viewmodel.HomeServiceViewModel

/**
 * 首页-服务
 */
class HomeServiceFragment : DailyFragment(), View.OnClickListener,
    HeaderRefresh.OnRefreshListener {
    private var defaultHomeLayout: ConstraintLayout? = null
    private var confirmButton: TextView? = null
    private var cancelButton: TextView? = null
    private var titleView: TextView? = null
    private var refreshHeader: HeaderRefresh? = null
    private var adapter: HomeServiceAdapter? = null
    /**
     * Set before initData runs so the second of the two trigger paths does not register another
     * observer or request again.
     */
    private var isDataLoaded = false // 是否调用initData()
    /**
     * Kept across view recreation: onCreateView hands back this same view and onViewCreated
     * ignores later calls once it is set.
     */
    private var contentView: View? = null
    private var pageAnalytics: Analytics? = null
    /**
     * The pending prompt runnable on the main handler; it is removed when the page becomes
     * invisible or pauses, and posted again on resume.
     */
    private var hideDialogTask: Runnable? = null

    // 服务列表的ViewModel
    private val viewModel: HomeServiceViewModel by viewModels()

    // 刷新广播接收器
    private val refreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action.isNullOrEmpty()) {
                return
            }
            if ("refresh_service" == action) {
                viewModel.loadService()
            }
        }
    }

    /**
     * 注册广播接收器
     */
    private fun registerRefreshReceiver() {
        // The receiver is only registered when the fragment is attached during onCreate.
        if (activity != null) {
            val filter = IntentFilter("refresh_service")
            LocalBroadcastManager.getInstance(activity!!).registerReceiver(refreshReceiver, filter)
        }
    }

    private fun endPageAnalytics() {
        // Clearing the field after sending means a second end call, e.g. onHiddenChanged followed
        // by onPause, sends nothing.
        pageAnalytics?.apply {
            sendEvent()
            pageAnalytics = null
        }
    }

    private fun showDefaultHomeDialog() {
        // A ViewStub can only be inflated once, so the first show inflates and caches the views
        // and later shows only make the layout visible.
        if (defaultHomeLayout == null) {
            val defaultHomeView: View = binding.defaultStub.inflate()
            defaultHomeLayout =
                defaultHomeView.findViewById<ConstraintLayout>(R.id.module_news_cl_set_default_home)
            confirmButton =
                defaultHomeView.findViewById<TextView>(R.id.module_news_tv_default_home_confirm)
            cancelButton =
                defaultHomeView.findViewById<TextView>(R.id.module_news_tv_default_home_cancel)
            titleView =
                defaultHomeView.findViewById<TextView>(R.id.module_news_tv_default_home_title)
            titleView!!.text = "将“服务”设为默认首页？"
        } else {
            defaultHomeLayout!!.visibility = View.VISIBLE
        }
        // The flag is written when the prompt shows, so the checks in setUserVisibleHint and
        // onResume stop scheduling it afterwards.
        SPHelper.getInstance()
            .put("sp_key_set_default_home_dialog", true)
            .applyChanges()
        confirmButton!!.setOnClickListener(this)
        cancelButton!!.setOnClickListener(this)
    }

    private fun startPageAnalytics() {
        // Each start creates a new object and replaces any unsent one.
        pageAnalytics = Analytics.createWithPageTypeAndEnd("APS0007", "服务", true)
            .setEventName("服务页停留时长")
            .build()
    }

    /**
     * 主动请求数据
     */
    private fun initData() {
        // 赋值接口回调
        viewModel.service.observe(this) { data ->
            refreshHeader?.apply {
                // The refresh indicator is stopped on every emission, null ones included, before
                // the null check.
                if (isRefreshing) {
                    isRefreshing = false
                }
            }
            if (data == null) {
                return@observe
            }
            bindServiceList(data)
        }
        // 请求接口数据
        viewModel.loadService(replaceLoad(binding.serviceList))
    }

    /**
     * 设置服务列表数据
     */
    private fun bindServiceList(homeServiceBean: HomeServiceBean) {
        // The first data builds the adapter, refresh header, empty page and footer; later data is
        // rebound and fully redrawn. Until then refreshHeader is null, so notifyRefresh does
        // nothing.
        if (adapter == null) {
            binding.serviceList.layoutManager = LinearLayoutManager(activity)
            adapter = HomeServiceAdapter(binding.serviceList, homeServiceBean)
            refreshHeader = HeaderRefresh(binding.serviceList, this)
            adapter!!.setHeaderRefresh(refreshHeader)
            //数据为空显示
            val args = EmptyPageHolder.ArgsBuilder.create()
                .setIconRes(R.mipmap.module_biz_ic_empty_content_green)
                .setContentText("暂无内容")
            adapter!!.setEmpty(EmptyPageHolder(binding.serviceList, args))
            //尾部
            val footer: View = LayoutInflater.from(binding.serviceList.context)
                .inflate(
                    R.layout.module_biz_layout_recyclerview_footer,
                    binding.serviceList, false
                )
            // Adds 10dp of bottom padding under the list footer.
            footer.setPadding(0, 0, 0, UIUtils.dp2px(10f))
            adapter!!.addFooterView(footer)
            binding.serviceList.adapter = adapter
        } else {
            adapter!!.bindData(homeServiceBean)
            adapter!!.notifyDataSetChanged()
        }
    }

    // 显示加载动画
    override fun notifyRefresh() {
        super.notifyRefresh()
        refreshHeader?.apply {
            // An already running refresh is left alone; otherwise the list scrolls to the top so
            // the header is in view when it starts.
            if (!isRefreshing) {
                binding.serviceList.scrollToPosition(0)
                startRefresh()
            }
        }
    }

    /**
     * 刷新服务列表
     */
    override fun onRefresh() {
        // Reloads without the replaceLoad placeholder used by the first load; the result still
        // arrives through the observer set up in initData.
        viewModel.loadService()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // 第一次启动时显示设置默认首页弹框
        if (!SPHelper.getInstance().getBoolean("sp_key_set_default_home_dialog", false)) {
            // 服务可见时开启定时器
            if (isVisibleToUser) {
                // 定时器15秒后弹窗
                hideDialogTask = Runnable { showDefaultHomeDialog() }
                // Posted only if resumed. If the hint turns true before resume, the task is
                // created but not posted, and onResume posts it with a 15000 ms delay.
                if (isResumed) UIUtils.getMainHandler().postDelayed(hideDialogTask!!, 15000)
            } else {
                // 服务不可见时回收定时弹窗
                if (hideDialogTask != null) {
                    UIUtils.getMainHandler().removeCallbacks(hideDialogTask!!)
                }
            }
        }
        // 可见并且view不为null时初始化数据源
        if (isVisibleToUser && !isDataLoaded && contentView != null) {
            // With no view yet, contentView is null and onViewCreated does the first load instead.
            isDataLoaded = true
            initData()
        }
        if (isVisibleToUser) {
            startPageAnalytics()
        } else {
            endPageAnalytics()
        }
    }

    override fun onClick(view: View) {
        // Rapid repeat taps are dropped before either button is handled.
        if (ClickTracker.isFastClick()) {
            return
        }
        val id = view.id
        if (id == R.id.module_news_tv_default_home_confirm) {
            // Confirm hides the prompt, stores 0 under the default-home key and shows a
            // confirmation dialog; cancel only hides the prompt.
            defaultHomeLayout!!.visibility = View.GONE
            SPHelper.getInstance()
                .put("sp_key_select_default_home", 0)
                .applyChanges()
            ZBDialog(activity).applyBuilder(
                ZBDialog.Builder()
                    .setTitle("设置成功")
                    .setMessage("已将“服务”设为默认首页。可在我的-设置-通用设置中修改。")
                    .setRightText("知道了")
            ).show()
        } else if (id == R.id.module_news_tv_default_home_cancel) {
            defaultHomeLayout!!.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerRefreshReceiver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cached view may still be attached to the previous container, and a view can have
        // only one parent, so it is detached before being returned; binding keeps its first
        // inflation.
        if (contentView != null) {
            val parent: ViewGroup? = contentView!!.parent as? ViewGroup
            parent?.removeView(contentView)
            return contentView!!
        } else {
            binding = ModuleNewsFragmentHomeServiceBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // 注销广播接收器
        LocalBroadcastManager.getInstance(activity!!).unregisterReceiver(refreshReceiver)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // Ends tracking only under the same visibility hint that gates starting it.
            if (userVisibleHint) {
                endPageAnalytics()
            }
        } else {
            if (isResumed && userVisibleHint) {
                startPageAnalytics()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling here means the full 15-second wait restarts on resume and does not count time
        // while paused.
        if (hideDialogTask != null) UIUtils.getMainHandler().removeCallbacks(hideDialogTask!!)
        if (userVisibleHint) {
            endPageAnalytics()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reposts the prompt only if a task was created by a visible hint and the prompt has not
        // been shown yet.
        if (userVisibleHint && hideDialogTask != null && !SPHelper.getInstance().getBoolean("sp_key_set_default_home_dialog", false)) {
            UIUtils.getMainHandler().postDelayed(hideDialogTask!!, 15000)
        }
        // Tracking restarts only when the fragment is neither hidden nor hinted invisible.
        if (!isHidden && userVisibleHint) {
            startPageAnalytics()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A repeated call for the cached view keeps the existing binding and data.
        if (contentView != null) {
            return
        } else {
            contentView = view
        }
        // 可见并且第一次进入时数据源
        if (userVisibleHint && !isDataLoaded) {
            // Covers the case where the visibility hint was already true before the view existed.
            isDataLoaded = true
            initData()
        }
    }

    /**
     * Assigned only in onCreateView on the first inflation.
     */
    private lateinit var binding: ModuleNewsFragmentHomeServiceBinding
}
