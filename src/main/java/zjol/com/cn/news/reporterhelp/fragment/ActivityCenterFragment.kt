/*
 * Shows a list of activity entries fetched by ActivityListTask, with pull-to-refresh at the top
 * and paged loading at the bottom. onViewCreated starts the first load and styles the header
 * image. The first result builds the adapter with its refresh header, load-more footer and empty
 * view; later refreshes replace the adapter's data, and load-more appends pages. Refresh and
 * load-more each check the other's in-progress flag, so only one request runs at a time. A
 * page-stay analytics timer runs only while the fragment is both resumed and visible, and local
 * login or logout broadcasts trigger a refresh.
 */
package zjol.com.cn.news.reporterhelp.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.jalvimex.biz.core.model.ActivityBean
import cn.com.jalvimex.biz.core.model.ActivityCenterListResponse
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.com.jalvimex.biz.core.network.task.ActivityListTask
import cn.com.jalvimex.biz.core.ui.adapter.ActivityCenterListAdapter
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment
import cn.com.jalvimex.biz.core.utils.ThemeManager
import cn.torvavel.news.analytics.Analytics

import com.obribex.adapter.LoadMoreListener
import com.obribex.adapter.page.EmptyPageHolder
import com.obribex.adapter.page.FooterLoadMoreV2
import com.obribex.adapter.page.HeaderRefresh
import com.obribex.adapter.page.LoadMore
import com.core.network.cache.CachePolicy
import com.core.network.callback.ApiCallback
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast

import java.io.File

import zjol.com.cn.news.R
import zjol.com.cn.news.databinding.ModuleNewsFragmentActivityCenterBinding

class ActivityCenterFragment : DailyFragment(), HeaderRefresh.OnRefreshListener, LoadMoreListener<ActivityCenterListResponse> {
    private lateinit var binding: ModuleNewsFragmentActivityCenterBinding
    private var adapter: ActivityCenterListAdapter? = null
    private var refreshHeader: HeaderRefresh? = null
    private var analytics: Analytics? = null
    private var loadMore: FooterLoadMoreV2<ActivityCenterListResponse>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ModuleNewsFragmentActivityCenterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These are cleared because a recreated view needs new helpers bound to its new
        // RecyclerView, and bindList only builds them while adapter is null.
        adapter = null
        refreshHeader = null
        loadMore = null
        loadData(true)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment can still be resumed, so timing starts only when it is also visible;
        // onHiddenChanged covers the show and hide transitions.
        if (!isHidden) {
            startAnalytics()
        }
    }

    override fun onPause() {
        super.onPause()
        stopAnalytics()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            stopAnalytics()
        } else {
            // Showing the fragment while it is paused starts nothing; onResume will start the
            // timer later.
            if (isResumed)
                startAnalytics()
        }
    }

    private fun startAnalytics() {
        // Each call creates a fresh Analytics object, so start and stop must bracket every visible
        // period.
        analytics = Analytics.createWithPageTypeAndEnd("APS0051", "活动页面", true).setEventName("页面停留时长").build()
    }

    private fun stopAnalytics() {
        // The safe call makes a second stop without a start do nothing.
        analytics?.reset()
        analytics = null
    }

    private fun initView() {
        val params = binding.tvTitle.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the title below the status bar.
        params.topMargin = UIUtils.getStatusBarHeight()
        val themeBean = ThemeManager.instance.themeBean
        themeBean?.let {
            val path = it.interact_above_bg_image_path
            // The themed image is used only when its path is non-empty and the file exists on
            // disk; the return skips the bundled default loaded below.
            if (!path.isNullOrEmpty() && File(path).exists()) {
                // If the file fails to load, Glide falls back to the same default drawable.
                GlideApp.with(binding.ivHeader).load(it.interact_above_bg_image_path).error(R.mipmap.module_news_bg_interact).apply(AppGlideOptions.topOrBottomCrop(1, false)).skipMemoryCache(true).into(binding.ivHeader)
                return
            }
        }
        GlideApp.with(binding.ivHeader).load(R.mipmap.module_news_bg_interact).apply(AppGlideOptions.topOrBottomCrop(1, false)).skipMemoryCache(true).into(binding.ivHeader)
    }

    // useCache: first load shows the loading view; otherwise the cache is bypassed and errors are toasted
    private fun loadData(useCache: Boolean) {
        var loadViewHolder: LoadViewHolder? = null
        if (useCache)
            loadViewHolder = replaceLoad(binding.rvActivity)
        val callback = object : APIExpandCallBack<ActivityCenterListResponse>() {
            override fun onSuccess(resultData: ActivityCenterListResponse?) {
                bindList(resultData)
            }

            override fun onAfter() {
                super.onAfter()
                // Clears the spinner started by onRefresh or notifyRefresh, which call
                // loadData(false).
                if (refreshHeader != null&& refreshHeader!!.isRefreshing) {
                    refreshHeader!!.isRefreshing = false
                }
            }

            override fun onError(desc: String?, state: Int) {
                super.onError(desc, state)
                if (!useCache) {
                    ZBToast.showShortText(activity, desc)
                }
            }
        }
        // On refreshes loadViewHolder stays null, so no loading view replaces the list that is
        // already shown.
        val task = ActivityListTask(callback).setTag(this).bindLoadViewHolder(loadViewHolder)
        if (!useCache) {
            task.addHeader(CachePolicy.getHeaderKey(), "no_cache")
        }
        task.exe()
    }

    private fun bindList(response: ActivityCenterListResponse?) {
        // The adapter is built once per view, on the first load result; later results only replace
        // its data.
        if (adapter == null) {
            val manager = LinearLayoutManager(activity)
            binding.rvActivity.layoutManager = manager
            adapter = ActivityCenterListAdapter(response)
            refreshHeader = HeaderRefresh(binding.rvActivity, this)
            adapter!!.setHeaderRefresh(this.refreshHeader!!.itemView)
            loadMore = FooterLoadMoreV2(binding.rvActivity, this)
            adapter!!.setFooterLoadMore(this.loadMore!!.itemView)
            // This must run after loadMore is assigned, because updateLoadMoreState dereferences
            // it with !!.
            updateLoadMoreState(response)
            // 创建空布局内部参数构建器
            val argsBuilder: EmptyPageHolder.ArgsBuilder = EmptyPageHolder.ArgsBuilder.create()
                .setIconRes(R.mipmap.module_core_ic_empty_content)
                .setContentText("暂无内容")

            adapter!!.setEmptyView(EmptyPageHolder(binding.rvActivity, argsBuilder).itemView)
            binding.rvActivity.adapter = adapter
        } else {
            // On a refresh the footer is reset from the new response and the whole list is
            // replaced, not appended to.
            updateLoadMoreState(response)
            adapter!!.setData(response)
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun onRefresh() {
        // A pull during a page load is dropped, and the spinner the header already started is
        // switched off.
        if (loadMore!=null&&loadMore!!.isLoadingMore) {
            if (refreshHeader != null && refreshHeader!!.isRefreshing) {
                refreshHeader!!.isRefreshing = false
            }
            return
        }
        loadData(false)
    }

    override fun onLoadMoreSuccess(response: ActivityCenterListResponse?, more: LoadMore?) {
        // The footer state is updated before the empty check, so an empty last page still marks
        // the end of the list.
        updateLoadMoreState(response)
        if (response?.list.isNullOrEmpty()) {
            return
        }
        // New items are added after the existing ones.
        adapter!!.addData(response?.list, true)
    }

    override fun onLoadMore(callback: ApiCallback<ActivityCenterListResponse>?) {
        // This mirrors the guard in onRefresh: a page load asked for during a refresh is
        // cancelled.
        if (refreshHeader != null && refreshHeader!!.isRefreshing) {
            loadMore?.let {
                if(it.isLoadingMore){
                    // State 0 returns the footer to idle so it can trigger again later.
                    it.setState(0)
                }
            }
            return
        }
        // With an empty list, or a last item that is not an ActivityBean, lastId stays null.
        val last = adapter!!.data.lastOrNull()
        // the last item's sort number is the paging cursor
        var lastId : Any ?= null
        if(last is ActivityBean){
            lastId = last.sort_number_double
        }
        // The page goes to the callback supplied by the footer rather than to bindList.
        ActivityListTask(callback).setTag(this).exe(lastId)
    }
    // 2 when there is nothing more to load, 0 otherwise
    private fun updateLoadMoreState(response: ActivityCenterListResponse?) {
        // For example, has_more true gives 0, while has_more false or a null response gives 2.
        loadMore!!.setState(if (response == null || !response.has_more)
            2
        else
            0)
    }
    override fun notifyRefresh() {
        super.notifyRefresh()
        // Once the list exists, the view scrolls to the top and the header runs the refresh;
        // before the first result there is no header, so data is loaded directly without the
        // cache.
        if (this.refreshHeader != null) {
            binding.rvActivity.scrollToPosition(0)
            refreshHeader!!.startRefresh()
        } else {
            loadData(false)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    val filter    = IntentFilter().apply {
            addAction("user_login")
            addAction("user_logout")
        }
        // The receiver is registered in onCreate and removed in onDestroy, so it lives across view
        // recreation.
        LocalBroadcastManager.getInstance(context!!).registerReceiver(loginReceiver,filter)
    }
    private val loginReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action;
            if (TextUtils.isEmpty(action)) {
                return
            }
            // Any other action, or one that is empty, is ignored.
            if ("user_login" == action || "user_logout" == action) {
               notifyRefresh()
            }
        }
    }
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(context!!).unregisterReceiver(loginReceiver)
        super.onDestroy()
    }
}
