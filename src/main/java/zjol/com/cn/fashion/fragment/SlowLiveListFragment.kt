/*
 * Shows a slow-live list in a RecyclerView with a pull-to-refresh header, an empty page and a
 * background image whose height and scroll follow the loaded data and the list scroll. The root
 * view is inflated once and kept in cacheView, so later onCreateView calls return that same view
 * and onViewCreated skips setup. The first load starts once the fragment is both visible and has a
 * view. It runs loadData, then requestData, then SlowLiveListTask, and on success the adapter is
 * built or refreshed in updateAdapter. apiCall holds the running request and is cleared in each of
 * the three callbacks, which lets hasLoadedData drop overlapping loads.
 */
package zjol.com.cn.fashion.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment
import cn.com.jalvimex.biz.core.utils.ExposureAnalysticHelper
import cn.com.jalvimex.biz.core.utils.NewsUtils
import cn.torvavel.news.analytics.Analytics

import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.page.EmptyPageHolder
import com.obribex.adapter.page.HeaderRefresh
import com.core.network.api.ApiCall
import com.core.network.cache.CachePolicy
import com.selrovel.core.model.TabBean
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx

import zjol.com.cn.fashion.R
import zjol.com.cn.fashion.adapter.SlowLiveListAdapter
import zjol.com.cn.fashion.bean.SlowLiveHeaderData
import zjol.com.cn.fashion.task.SlowLiveListTask
import zjol.com.cn.fashion.widget.SlowLiveDivider
import zjol.com.cn.list.listeners.RefreshCallOwner

class SlowLiveListFragment :
    DailyFragment(),
    HeaderRefresh.OnRefreshListener,
    RefreshCallOwner,
    OnItemClickListener {

    /**
     * The root view kept across view recreation; onCreateView detaches it from its old parent and
     * returns it instead of inflating again.
     */
    private var cacheView: View? = null

    /**
     * Set by exe() and cleared in onSuccess, onError and onCancel, so it is non-null only while a
     * request is pending.
     */
    private var apiCall: ApiCall? = null

    private lateinit var root: ViewGroup

    private lateinit var backgroundImage: ImageView

    private lateinit var fakeTitleBar: View

    private lateinit var mRvSlowStream: RecyclerView

    lateinit var headerRefresh: HeaderRefresh

    private var adapter: SlowLiveListAdapter? = null

    /**
     * 是否初始化
     */
    private var hasLoaded = false

    private var loadHolder: LoadViewHolder? = null

    private var exposureHelper: ExposureAnalysticHelper? = null

    /**
     * Vertical scroll of the list in pixels, summed from each onScrolled dy; it drives both the
     * background scroll and the title bar alpha.
     */
    var scrollY: Int = 0

    /**
     * The first call builds the adapter, divider, refresh header, empty view and click listener;
     * later calls only replace the header data. It returns without effect if the list view is not
     * bound yet.
     */
    private fun updateAdapter(data: SlowLiveHeaderData) {
        if (!::mRvSlowStream.isInitialized) {
            return
        }
        // One-shot listener: it removes itself on the next pre-draw, after the new data is laid
        // out, so exposure is counted only for children actually present.
        mRvSlowStream.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                mRvSlowStream.viewTreeObserver.removeOnPreDrawListener(this)
                //布局或页面参数发生变化的回调
                if (mRvSlowStream.childCount > 0) {
                    //首次刷新检查Item展示的曝光信息
                    trackExposure()
                }
                return true
            }
        })
        // The divider and header are added only on this branch, so repeated updates do not stack
        // decorations.
        if (adapter == null) {
            mRvSlowStream.addItemDecoration(
                SlowLiveDivider(
                    0.5,
                    R.color.color_1d1d1d,
                    15f,
                    15f,
                    true
                )
            )
            adapter = SlowLiveListAdapter(this, mRvSlowStream, data).apply {
                mRvSlowStream.setAdapter(this)
            }
            // headerRefresh exists only after the first successful load, which is why other
            // methods check isInitialized before using it.
            headerRefresh = HeaderRefresh(mRvSlowStream, this)
            adapter!!.setHeaderRefresh(headerRefresh.itemView)

            //EmptyView处理
            val emptyArgs = EmptyPageHolder.ArgsBuilder
                .create()
                .setIconRes(R.mipmap.module_biz_ic_empty_content_dark)
                .setContentText("暂无内容")
            adapter!!.setEmptyView(EmptyPageHolder(mRvSlowStream, emptyArgs).itemView)
            adapter!!.setOnItemClickListener(this)
        } else {
            adapter!!.setHeaderData(data)
        }
        adapter!!.notifyDataSetChanged()
    }

    /**
     * 是否正在请求中
     *
     * @return true:正在请求中且列表处于加载状态
     */
    private fun hasLoadedData(): Boolean {
        // Blocks a new load only when a request is pending and the adapter footer is also loading;
        // a pending request alone does not block.
        return apiCall != null && adapter != null && adapter!!.isFooterLoading()
    }


    /**
     * showLoad chooses whether a loading holder covers the list, and it is also passed on as
     * isCache, so a load without the holder skips the cache.
     */
    private fun loadData(showLoad: Boolean) {
        if (hasLoadedData()) {
            //正在请求中
            if (::headerRefresh.isInitialized) headerRefresh.setRefreshing(false)
            return
        }
        // Any earlier loading holder is finished first, so at most one is shown at a time.
        if (null != loadHolder) {
            //结束上一次
            loadHolder!!.finishLoad()
            loadHolder = null
        }
        if (showLoad) {
            //开始新的
            loadHolder = replaceLoad(mRvSlowStream)
            loadHolder!!.showLoading()
            loadHolder!!.setOnRetryListener { retryLoad() }
        }
        // lastSortNumber is reset to 0 on every fresh load, before the request is sent.
        if (adapter != null) adapter!!.lastSortNumber = 0L
        requestData(showLoad)
    }

    private fun retryLoad() {
        // Rapid retry taps are ignored, so a double tap starts only one load.
        if (ClickTracker.isFastClick()) {
            return
        }
        loadData(true)
    }

    /**
     * With isCache false a no-cache header is added, and failures also stop the refresh spinner
     * and show a toast.
     */
    private fun requestData(isCache: Boolean) {
        val slowLiveListTask =
            SlowLiveListTask(object : APIExpandCallBack<SlowLiveHeaderData>() {
                override fun onSuccess(t: SlowLiveHeaderData?) {
                    apiCall = null
                    if (::backgroundImage.isInitialized) {
                        // The background is shown only when map is non-empty and city_list has at
                        // least 3 entries; otherwise its height is set to 0.
                        if (t != null && !t.map.isNullOrEmpty() && !t.city_list.isNullOrEmpty()
                            && t.city_list!!.size >= 3
                        ) {
                            // Example: with a 100 px title bar, the -16 adapting to -16 px and a
                            // 1080 px activity width, the height is 1164; a non-empty banner list
                            // adds the adapted 54 for 1218.
                            val bgHeight: Int =
                                fakeTitleBar.height + (-16f).toAdaptedPx() + UIUtils.getActivityWidth(activity)
                            val banners = t.banner
                            val height = if (banners?.isNotEmpty() == true) bgHeight + 54f.toAdaptedPx() else bgHeight
                            val layoutParam: ViewGroup.LayoutParams =
                                backgroundImage.getLayoutParams()
                            layoutParam.height = height
                            backgroundImage.setLayoutParams(layoutParam)
                        } else {
                            val layoutParam: ViewGroup.LayoutParams =
                                backgroundImage.getLayoutParams()
                            layoutParam.height = 0
                            backgroundImage.setLayoutParams(layoutParam)
                        }
                    }

                    if (null != loadHolder) {
                        loadHolder!!.finishLoad()
                        loadHolder = null
                    }
                    if (::headerRefresh.isInitialized) headerRefresh.setRefreshing(false)
                    // A null result still ends loading and refreshing, but it leaves the list
                    // unchanged.
                    t?.let {
                        updateAdapter(it)
                    }
                }

                override fun onError(message: String?, errorCode: Int) {
                    apiCall = null
                    if (null != loadHolder) {
                        // The failed state with the error code shows only if a loading holder is
                        // present, which means only on loads started with showLoad.
                        loadHolder!!.showFailed(errorCode)
                    }
                    if (!isCache) {
                        if (::headerRefresh.isInitialized) headerRefresh.setRefreshing(false)
                        ZBToast.showShortText(getActivity(), message)
                    }
                }

                override fun onCancel() {
                    apiCall = null
                }
            })

        //用户刷新时使用
        if (!isCache) {
            //忽略缓存
            slowLiveListTask.addHeader(CachePolicy.getHeaderKey(), "no_cache")
        }

        apiCall = slowLiveListTask.exe()
    }


    /**
     * Binds the views and wires scroll handling; it runs once per cached view, from onViewCreated.
     */
    private fun initView(view: View) {
        fakeTitleBar = view.findViewById(R.id.fakeTitleBar);

        root = view.findViewById(R.id.root)

        mRvSlowStream = view.findViewById(R.id.mRvSlowStream)

        backgroundImage= view.findViewById(R.id.ivBg)
        mRvSlowStream.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollY += dy
                backgroundImage.scrollTo(0,scrollY)
                //终点位置以bg高度为依据
                if (scrollY <= backgroundImage.height) {
                    fakeTitleBar.setAlpha(scrollY.toFloat() / backgroundImage.height)
                }
            }
        })

        val parentFragment = parentFragment
        // Inside FashionVideoContainerFragment the title bar takes the parent's minTabHeight, and
        // the list gets the same top padding so its first item starts below the bar.
        if (parentFragment is FashionVideoContainerFragment) {
            val minHeight = parentFragment.minTabHeight
            val layoutParams = fakeTitleBar.layoutParams
            layoutParams.height = minHeight
            fakeTitleBar.layoutParams = layoutParams

            mRvSlowStream.setPadding(0, minHeight, 0, 0)
        }
    }

    /**
     * 创建一个栏目实例
     * @param channel 栏目实例，必传
     * @return SlowLiveListFragment实例对象
     */
    fun newInstance(channel: TabBean): SlowLiveListFragment {
        // The channel name is stored under "channel_name" with the "视频;" prefix, e.g. name "西湖"
        // gives "视频;西湖".
        val args = Bundle().apply { putString("channel_name", "视频;" + channel.name) }
        return SlowLiveListFragment().apply { arguments = args }
    }


    /**
     * 只在首次加载完成之后收集并缓存Item数据，后续复用逻辑
     */
    fun trackExposure() {
        // The helper is created and collects its items only on the first call; each later call
        // only runs doAnalytics.
        if (exposureHelper == null) {
            exposureHelper = ExposureAnalysticHelper()
            exposureHelper!!.setRecyclerView(mRvSlowStream)
            exposureHelper!!.setPageType("慢直播列表页")
            exposureHelper!!.collectAnalytics()
        }
        exposureHelper?.doAnalytics()
    }

    override fun getRefreshCall(): ApiCall? {
        return apiCall
    }

    /**
     * If the refresh header exists, it scrolls to the top and starts the header animation;
     * otherwise it loads directly through onRefresh without a loading holder.
     */
    override fun notifyRefresh() {
        if (::headerRefresh.isInitialized) {
            if (::mRvSlowStream.isInitialized) mRvSlowStream.scrollToPosition(0)
            headerRefresh.startRefresh()
        } else {
            onRefresh()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cached view is removed from its previous parent, because a view cannot be attached
        // to two parents.
        if (cacheView != null) {
            val parent = cacheView!!.parent
            if (parent is ViewGroup) {
                parent.removeView(cacheView)
            }
            return cacheView
        }
        return inflater.inflate(
            R.layout.module_fashion_fragment_slow_live,
            container,
            false
        )
    }

    override fun onDestroy() {
        if (adapter != null) {
            // Only header holders that are currently bound have their web view destroyed;
            // positions without a holder give null and are skipped.
            for (i in 0 until adapter!!.itemCount) {
                val viewHolder = mRvSlowStream.findViewHolderForAdapterPosition(i)
                if (viewHolder is SlowLiveListAdapter.SlowLiveHeaderHolder) {
                    (viewHolder).destroyWebView()
                }
            }
        }
        super.onDestroy()
    }

    override fun onItemClick(v: View?, position: Int) {
        if (ClickTracker.isFastClick()) {
            return
        }

        // Only ArticleBean items are tracked and opened; other item types ignore clicks.
        if (adapter!!.getData(position) is ArticleBean) {
            val art = adapter!!.getData(position) as ArticleBean
            Analytics.createWithPageTypeAndEnd("200007", "慢直播列表页", false)
                .setEventName("列表点击").setMlfId(art.mlf_id).setArticleId(art.id)
                .setListTitle(art.list_title).setUrl(art.url).setChannelId(art.channel_id)
                .setChannelName(art.channel_name).build().reset()
            NewsUtils.itemClick(this, art)
        }
    }

    override fun onRefresh() {
        // “列表自身下拉刷新” 时无需显示 Loading 弹层
        loadData(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (cacheView != null) {
            return
        }
        cacheView = view
        initView(view)
        // hasLoaded is set before loading so that setUserVisibleHint does not start a second first
        // load.
        if (userVisibleHint && !hasLoaded) {
            hasLoaded = true
            loadData(true)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Covers the case where the fragment becomes visible after its view was created.
        if (isVisibleToUser && !hasLoaded && cacheView != null) {
            hasLoaded = true
            loadData(true)
        }

        // Before initView runs there is no list whose items could receive the visibility.
        if (!::mRvSlowStream.isInitialized) {
            return
        }

        // 将可见性同步给当前可见的 Item
        val lm = mRvSlowStream.layoutManager
        if (lm != null) {
            val manager = lm as LinearLayoutManager
            var i = manager.findFirstVisibleItemPosition()
            // The end is exclusive, so +1 includes the last visible item; the loop stops at the
            // first position that has no view.
            val last = manager.findLastVisibleItemPosition() + 1
            while (i < last) {
                val view = manager.findViewByPosition(i) ?: break
                // Holders that are not BaseRecyclerViewHolder are skipped through the safe cast.
                val viewHolder = mRvSlowStream.getChildViewHolder(view) as? BaseRecyclerViewHolder<*>

                viewHolder?.setUserVisibleHint(isVisibleToUser)
                ++i
            }
        }
    }
}
