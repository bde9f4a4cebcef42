/*
 * Shows an AI channel feed: the view model loads a channel list, which is turned into an optional
 * header block plus typed item rows in a RecyclerView with pull-to-refresh. onCreateView inflates
 * the layout once, and onViewCreated caches it as rootView and runs initArgs and initView. Data
 * loads lazily the first time the fragment is both visible and has a view, from either
 * onViewCreated or setUserVisibleHint. Results flow from the view model's live data through
 * handleChannelResult into bindChannelList, which creates the adapter or replaces its data. Local
 * login, logout and user-info broadcasts call notifyRefresh, which starts the header refresh, and
 * the header's onRefresh reloads the list.
 */
package zjol.com.cn.news.ai.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.jalvimex.biz.core.model.type.AudioPlayerType
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment
import cn.com.jalvimex.biz.core.utils.LinearSmoothScrollerHelper
import cn.com.jalvimex.biz.core.utils.NewsUtils

import com.obribex.adapter.page.EmptyPageHolder
import com.obribex.adapter.page.HeaderRefresh
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.model.TabBean
import com.selrovel.core.utils.JsonUtils
import com.selrovel.core.utils.ZBToast

import zjol.com.cn.news.R
import zjol.com.cn.news.ai.adapter.AIChannelAdapter
import zjol.com.cn.news.ai.model.AIChannelHeaderBean
import zjol.com.cn.news.ai.model.AIChannelHeaderItemBean
import zjol.com.cn.news.ai.model.AIChannelItemBean
import zjol.com.cn.news.ai.model.AIChannelItemType
import zjol.com.cn.news.ai.model.AIChannelListBean
import zjol.com.cn.news.ai.viewmodel.AIChannelViewModel
import zjol.com.cn.news.databinding.ModuleNewsFragmentAiBinding

class AIFragment : DailyFragment(), HeaderRefresh.OnRefreshListener {

    private lateinit var binding: ModuleNewsFragmentAiBinding

    private val viewModel: AIChannelViewModel by viewModels()
    /**
     * Guards initData so the observer is registered and the first load happens at most once per
     * fragment instance, whichever of onViewCreated or setUserVisibleHint sees the fragment
     * visible first.
     */
    private var dataLoaded = false
    /**
     * Non-null once onViewCreated has run; from then on onCreateView returns this cached view and
     * onViewCreated skips initialisation.
     */
    private var rootView: View? = null
    private var adapter: AIChannelAdapter? = null
    /**
     * Created together with the adapter on the first successful bind, so notifyRefresh does
     * nothing before the first result arrives.
     */
    private var refreshHeader: HeaderRefresh? = null
    private lateinit var layoutManager: LinearLayoutManager
    private var tabBean: TabBean? = null

    /**
     * Registered in onAttach and unregistered in onDetach with the same context; any of the three
     * account actions starts a refresh.
     */
    private val userReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action.isNullOrEmpty()) return
            when (action) {
                "user_logout", "update_user_info", "user_login" -> notifyRefresh()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(tabBean: TabBean): AIFragment {
            val fragment = AIFragment()
            val bundle = Bundle()
            bundle.putSerializable("data", tabBean)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Stops the refresh spinner for every result, success or failure, then binds a list or
         * toasts the error message; other result types only clear the spinner.
         */
        private fun handleChannelResult(fragment: AIFragment, data: Any?) {
            if (fragment.refreshHeader != null && fragment.refreshHeader!!.isRefreshing) {
                fragment.refreshHeader!!.isRefreshing = false
            }
            when (data) {
                is AIChannelListBean -> fragment.bindChannelList(data)
                is Throwable -> ZBToast.showShortText(fragment.activity, data.message)
            }
        }
    }

    private fun initArgs() {
        if (arguments != null) {
            // A missing "data" entry leaves tabBean null, and initView then falls back to the
            // bundled header image.
            tabBean = requireArguments().getSerializable("data") as TabBean?
        }
    }

    private fun initData() {
        // The observer is tied to the fragment itself rather than to a view lifecycle, which
        // matches the single cached root view.
        viewModel.getLiveData().observe(this) { handleChannelResult(this, it) }
        // The first load passes the value returned by replaceLoad for the list, while
        // pull-to-refresh in onRefresh passes null.
        viewModel.loadChannelList(replaceLoad(binding.rvContent))
    }

    private fun initView() {
        // A null tabBean or nav_head_set makes the chain null, which counts as empty, so the
        // non-null assertion below only runs after the URL was found non-empty.
        if (!tabBean?.nav_head_set?.bg_up_image_url.isNullOrEmpty()) {
            GlideApp.with(binding.ivHeader).load(tabBean!!.nav_head_set.bg_up_image_url)
                .error(R.mipmap.module_biz_bg_header_top).apply(AppGlideOptions.topOrBottomCropDefault(0))
                .into(binding.ivHeader)
        } else {
            GlideApp.with(binding.ivHeader).asDrawable().load(R.mipmap.module_biz_bg_header_top)
                .apply(AppGlideOptions.topOrBottomCropDefault(0)).into(binding.ivHeader)
        }
        // Set here before any adapter exists, so scrollToChannelType, which returns early without
        // an adapter, always finds it initialised.
        layoutManager = LinearLayoutManager(activity)
        binding.rvContent.layoutManager = layoutManager
    }

    private fun bindChannelList(bean: AIChannelListBean) {
        val data = ArrayList<Any>()

        // Malformed JSON is only logged and leaves the list null, which the size check below
        // treats as zero widgets.
        var ptopWidgets: MutableList<AIChannelHeaderItemBean>? = null
        if (!bean.nav_menu_top.isNullOrEmpty()) {
            try {
                ptopWidgets = JsonUtils.listFromJson(bean.nav_menu_top, AIChannelHeaderItemBean::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        var bottomWidgets: MutableList<AIChannelHeaderItemBean>? = null
        if (!bean.nav_menu_bottom.isNullOrEmpty()) {
            try {
                bottomWidgets = JsonUtils.listFromJson(bean.nav_menu_bottom, AIChannelHeaderItemBean::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Header row is added only with more than one top widget or more than two bottom widgets;
        // for example 1 top and 2 bottom shows the footer view and no header, while 2 top and 0
        // bottom adds the header as the first row and hides the footer.
        if ((ptopWidgets?.size ?: 0) <= 1 && (bottomWidgets?.size ?: 0) <= 2) {
            binding.viewFooter.visibility = View.VISIBLE
        } else {
            val frameImg = tabBean?.nav_head_set?.bg_down_image_url
            data.add(AIChannelHeaderBean(ptopWidgets, bottomWidgets, frameImg))
            binding.viewFooter.visibility = View.GONE
        }

        if (bean.list != null) {
            for (item in bean.list) {
                // Items with no details, or whose type matches no AIChannelItemType entry, are
                // dropped from the list.
                if (item.details.isNullOrEmpty()) continue
                val isTypeSupported = item.type != null && AIChannelItemType.values().any { type -> type.type == item.type }
                if (!isTypeSupported) continue
                // Shadows the loop variable; each branch adjusts the item's details in place and
                // yields the same item.
                val item = when (item.type) {
                    AIChannelItemType.AI_DAILY_PAPER.type -> {
                        item.details?.forEachIndexed { index, detail ->
                            detail.position = index + 1
                            detail.article?.audio_play_id = "ai_channel_daily_paper_" + NewsUtils.getLikeAndCollectId(detail.article)
                        }
                        item
                    }
                    AIChannelItemType.AI_BROADCAST.type -> {
                        item.details?.forEach {
                            it.article?.let {article ->
                                article.isLike_enabled = true
                                article.comment_level = 1
                                article.audio_play_id = "audio_square_guess_like_audio_" + article.id
                                article.audio_player_type = AudioPlayerType.COLUMN_AUDIO
                            }
                        }
                        item
                    }
                    else -> item
                }
                data.add(item)
            }
        }
        // The first bind builds the adapter with its refresh header and empty-page view; later
        // binds replace the whole data set through setData.
        if (adapter == null) {
            adapter = AIChannelAdapter(data).also {
                refreshHeader = HeaderRefresh(binding.rvContent)
                refreshHeader!!.setOnRefreshListener(this)
                it.setHeaderRefresh(refreshHeader!!.itemView)
                it.setEmptyView(
                    EmptyPageHolder(binding.rvContent,
                        EmptyPageHolder.ArgsBuilder.create().setIconRes(R.mipmap.module_core_ic_empty_content)
                            .setContentText("暂无数据")
                    ).itemView)
            }
            binding.rvContent.adapter = adapter
        } else {
            adapter!!.setData(data, true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The first call inflates the binding; rootView itself is only assigned later in
        // onViewCreated.
        if (rootView == null) {
            binding = ModuleNewsFragmentAiBinding.inflate(inflater, container, false)
            return binding.root
        }
        // 缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootView已经有parent的错误
        val parent = rootView!!.parent
        if (parent is ViewGroup) {
            parent.removeView(rootView)
        }
        return rootView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the cached root is reused, initialisation and loading already happened and are not
        // repeated.
        if (rootView != null) return
        rootView = view
        initArgs()
        initView()
        // Loads immediately only if the fragment is already visible; otherwise setUserVisibleHint
        // triggers the load later.
        if (userVisibleHint && !dataLoaded) {
            dataLoaded = true
            initData()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Requires rootView so that binding and layoutManager exist before initData touches the
        // list.
        if (isVisibleToUser && !dataLoaded && rootView != null) {
            dataLoaded = true
            initData()
        }
    }

    override fun onRefresh() {
        viewModel.loadChannelList(null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LocalBroadcastManager.getInstance(context).registerReceiver(userReceiver, createUserActionFilter())
    }

    override fun onDetach() {
        LocalBroadcastManager.getInstance(context!!).unregisterReceiver(userReceiver)
        super.onDetach()
    }

    private fun createUserActionFilter(): IntentFilter {
        val filter = IntentFilter()
        filter.addAction("user_login")
        filter.addAction("user_logout")
        filter.addAction("update_user_info")
        return filter
    }

    override fun notifyRefresh() {
        super.notifyRefresh()
        // Skipped while a refresh is already running; scrolling to the top first makes the refresh
        // header visible as it starts.
        if (refreshHeader != null && !refreshHeader!!.isRefreshing) {
            binding.rvContent.scrollToPosition(0)
            refreshHeader!!.startRefresh()
        }
    }

    /**
     * Smooth-scrolls to the first item of the given type; with no adapter, no data or no match
     * nothing happens.
     */
    fun scrollToChannelType(channelType: Int) {
        val adapter = adapter ?: return
        val data = adapter.data ?: return
        run {
            data.forEachIndexed { index, item ->
                if (item is AIChannelItemBean && item.type == channelType) {
                    // Adapter data excludes header views, so headerCount is added to get the
                    // RecyclerView position.
                    val targetPosition = index + adapter.headerCount
                    val smoothScroller = LinearSmoothScrollerHelper(activity)
                    smoothScroller.targetPosition = targetPosition
                    layoutManager.startSmoothScroll(smoothScroller)
                    // Leaves the run block, so scrolling stops at the first match instead of
                    // continuing through forEachIndexed.
                    return@run
                }
            }
        }
    }
}
