/*
 * Shows one board's articles on a circle's management screen and lets a manager act on each
 * article. The first visible load registers observers on ManageCirclesViewModel and requests the
 * list. Each articleList result goes through setupList, which drops repeats through articleQueue,
 * sets every kept article's edit flag from permission_board_ids, and builds or refills the
 * adapter. Paging bypasses the view model: onLoadMore runs CirclesArticleListTask with
 * lastSortNumber and listCount as the cursor, and onLoadMoreSuccess appends the page. Action
 * dialogs call view-model methods, and the result observers dismiss those dialogs and broadcast
 * refresh_circles; the root view is cached so later onCreateView calls reuse the same binding and
 * state.
 */
package zjol.com.cn.topic.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.BigDataWrapper
import cn.com.jalvimex.biz.core.model.CirclesBoardBean
import cn.com.jalvimex.biz.core.model.CirclesDetailBean
import cn.com.jalvimex.biz.core.model.ShortVideoBean
import cn.com.jalvimex.biz.core.model.type.DocType
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.network.task.CirclesArticleListTask
import cn.com.jalvimex.biz.core.ui.dialog.ChangeCirclesBoardDialogFragment
import cn.com.jalvimex.biz.core.ui.dialog.SetCirclesArticleTopDialogFragment
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment
import cn.com.jalvimex.biz.core.utils.DateUtils
import cn.com.jalvimex.biz.core.utils.LimitQueue
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils
import cn.com.jalvimex.biz.core.utils.NewsUtils

import com.obribex.adapter.LoadMoreListener
import com.obribex.adapter.click.OnItemChildClickListener
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.obribex.adapter.page.EmptyPageHolder
import com.obribex.adapter.page.FooterLoadMoreV2
import com.obribex.adapter.page.HeaderRefresh
import com.obribex.adapter.page.LoadMore
import com.core.network.callback.ApiCallback
import com.selrovel.core.ui.dialog.ZBDialog
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker

import zjol.com.cn.topic.R
import zjol.com.cn.topic.adapter.ManageCirclesContentAdapter
import zjol.com.cn.topic.databinding.ModuleTopicFragmentManageCirclesContentBinding
import zjol.com.cn.topic.viewmodel.ManageCirclesViewModel

/**
 * 话题内容管理
 */
class ManageCirclesContentFragment : DailyFragment(),
    LoadMoreListener<ShortVideoBean>, OnItemClickListener,
    OnItemChildClickListener, HeaderRefresh.OnRefreshListener {
    /**
     * Set by the first onCreateView only; later calls return cacheView without inflating again, so
     * this binding always belongs to the cached view.
     */
    private lateinit var binding: ModuleTopicFragmentManageCirclesContentBinding
    /**
     * Prevents a second initial load; whichever of onViewCreated or setUserVisibleHint first sees
     * the fragment visible with a view sets it.
     */
    private var dataLoaded = false
    /**
     * Root view kept after the first creation; when it is set, onCreateView and onViewCreated skip
     * inflation and setup.
     */
    private var cacheView: View? = null
    private lateinit var circlesDetailBean: CirclesDetailBean //圈子类型详情
    private lateinit var circlesBoardBean: CirclesBoardBean
    private lateinit var adapter: ManageCirclesContentAdapter
    /**
     * Number of articles received so far, counted before duplicate filtering; it is sent as the
     * count with each load-more request and passed to the short video screen.
     */
    private var listCount: Int = 0
    /**
     * sort_number_double of the last article in the newest non-empty page, used as the paging
     * cursor; an empty page leaves it unchanged.
     */
    private var lastSortNumber: Double? = null
    /**
     * Remembers articles already shown so filterArticles can drop repeats across pages; created on
     * first use and cleared on every full reload.
     */
    private var articleQueue: LimitQueue? = null
    private lateinit var refreshHeader: HeaderRefresh
    private lateinit var loadMore: FooterLoadMoreV2<ShortVideoBean>
    /**
     * Dialogs are kept so the success observers can dismiss the matching one after the request
     * finishes; each is set back to null once dismissed.
     */
    private var moreDialog: DialogFragment? = null
    private var changeBoardDialog: DialogFragment? = null
    private var setTopDialog: DialogFragment? = null
    /**
     * Ensures observeViewModel runs only once per fragment instance.
     */
    private var observersRegistered = false

    /**
     * 获取管理中心样式的ViewModel
     */
    private val viewModelLazy by viewModels<ManageCirclesViewModel>()

    private fun getManageViewModel(): ManageCirclesViewModel {
        return viewModelLazy
    }

    /**
     * Initial loads pass the result of replaceLoad on the list, while refreshes pass null. The
     * detail id is forced non-null, so a missing detail throws here.
     */
    private fun loadData(isInit: Boolean) {
        if (!observersRegistered) {
            observersRegistered = true
            observeViewModel()
        }
        getManageViewModel().loadArticles(
            circlesDetailBean.detail?.id!!,
            circlesBoardBean.id,
            if (isInit) replaceLoad(binding.moduleTopicRv) else null
        )
    }

    /**
     * Called once, from the first loadData: a refresh registering them again would hand each new
     * observer the last result (its toast and broadcast again). The fragment is the owner, since
     * its view is cached and reused across onCreateView.
     */
    private fun observeViewModel() {
        // Each new list result first stops the pull-to-refresh spinner if it is showing, then
        // rebuilds the list.
        getManageViewModel().articleList.observe(this, Observer { shortVideoBean ->

            if (::refreshHeader.isInitialized && refreshHeader.isRefreshing) {
                refreshHeader.isRefreshing = false
            }

            setupList(shortVideoBean)
        })

        // Any loading change also ends a running pull-to-refresh; the isInitialized check avoids
        // touching the header before setupList has created it.
        getManageViewModel().loading.observe(this, Observer {
            if (::refreshHeader.isInitialized && refreshHeader.isRefreshing) {
                refreshHeader.isRefreshing = false
            }
        })

        // Failures close the shared loading dialog that the confirm actions open, then show the
        // message.
        getManageViewModel().errorMessage.observe(this, Observer {
            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText()
            ZBToast.showShortText(activity, it)
        })

        // The four success observers below follow one pattern: close the loading dialog, show a
        // toast, dismiss the dialogs involved, then broadcast refresh_circles with the circle id
        // so receivers reload.
        getManageViewModel().articleIdResult.observe(this, Observer {
            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText()
            ZBToast.showShortText(activity, "操作成功")

            if (moreDialog != null) {
                moreDialog?.dismissAllowingStateLoss()
                moreDialog = null
            }

            LocalBroadcastManager.getInstance(activity as FragmentActivity).sendBroadcast(
                Intent("refresh_circles").putExtra(
                    "circleId",
                    circlesDetailBean.detail?.id!!
                )
            )
        })

        getManageViewModel().boardChanged.observe(this, Observer {
            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText()
            ZBToast.showShortText(activity, "操作成功")

            if (changeBoardDialog != null) {
                changeBoardDialog?.dismissAllowingStateLoss()
                changeBoardDialog = null
            }

            if (moreDialog != null) {
                moreDialog?.dismissAllowingStateLoss()
                moreDialog = null
            }

            LocalBroadcastManager.getInstance(activity as FragmentActivity).sendBroadcast(
                Intent("refresh_circles").putExtra(
                    "circleId",
                    circlesDetailBean.detail?.id!!
                )
            )
        })

        getManageViewModel().articleSelected.observe(this, Observer {
            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText()
            ZBToast.showShortText(activity, "操作成功")

            if (moreDialog != null) {
                moreDialog?.dismissAllowingStateLoss()
                moreDialog = null
            }

            LocalBroadcastManager.getInstance(activity as FragmentActivity).sendBroadcast(
                Intent("refresh_circles").putExtra(
                    "circleId",
                    circlesDetailBean.detail?.id!!
                )
            )
        })

        // A change to the pinned article also sends refresh_circles_top, a second broadcast just
        // for the pinned state.
        getManageViewModel().topResult.observe(this, Observer {
            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText()
            ZBToast.showShortText(activity, "操作成功")

            if (setTopDialog != null) {
                setTopDialog?.dismissAllowingStateLoss()
                setTopDialog = null
            }

            if (moreDialog != null) {
                moreDialog?.dismissAllowingStateLoss()
                moreDialog = null
            }

            LocalBroadcastManager.getInstance(activity as FragmentActivity).sendBroadcast(
                Intent("refresh_circles").putExtra(
                    "circleId",
                    circlesDetailBean.detail?.id!!
                )
            )
            LocalBroadcastManager.getInstance(activity as FragmentActivity).sendBroadcast(
                Intent("refresh_circles_top").putExtra(
                    "circleId",
                    circlesDetailBean.detail?.id!!
                )
            )

        })
    }

    /**
     * 处理板块列表
     */
    private fun setupList(it: ShortVideoBean?) {
        // The cursor and the count come from the raw page, so they match what the server sent even
        // when filtering drops articles.
        updateLastSortNumber(it)
        listCount = it?.article_list?.size ?: 0
        // A full load starts with an empty duplicate history; otherwise articles from the previous
        // list would be filtered out of the reloaded one.
        if (articleQueue == null) {
            articleQueue = LimitQueue(60)
        } else {
            articleQueue?.clear()
        }
        val articles = filterArticles(it?.article_list)

        // The first result builds the whole list: layout, divider, adapter with refresh header,
        // load-more footer, empty page and click listeners. Later results only replace the data,
        // because the view is reused and the adapter already exists.
        if (!::adapter.isInitialized) {
            binding.moduleTopicRv.layoutManager = LinearLayoutManager(this.activity)
            val divColor = R.color.color_ececec
            binding.moduleTopicRv.addItemDecoration(
                ListSpaceDivider(
                    0.5,
                    divColor,
                    15.0F,
                    15.0F,
                    true,
                    false,
                    true
                )
            )
            adapter = ManageCirclesContentAdapter(articles)
            refreshHeader = HeaderRefresh(binding.moduleTopicRv)
            refreshHeader.setOnRefreshListener(this)
            adapter.setHeaderRefresh(refreshHeader.itemView)
            loadMore = FooterLoadMoreV2(binding.moduleTopicRv, this)
            updateLoadMore(it)
            adapter.setFooterLoadMore(loadMore.itemView)
            val emptyBuilder = EmptyPageHolder.ArgsBuilder.create()
                .setIconRes(R.mipmap.module_core_ic_empty_content)
                .setContentText("暂无内容")
            adapter.setEmptyView(EmptyPageHolder(binding.moduleTopicRv, emptyBuilder).itemView)
            adapter.setOnItemClickListener(this)
            // Only the edit icon in a row goes to onItemChildClick; taps elsewhere in the row go
            // to onItemClick.
            adapter.addItemChildClickViewIds(R.id.module_topic_iv_edit)
            adapter.setOnItemChildClickListener(this)

            binding.moduleTopicRv.adapter = adapter
        } else {
            updateLoadMore(it)
            adapter.setData(articles)
            adapter.notifyDataSetChanged()
        }

    }

    /**
     * Returns a new list without the articles already in articleQueue, sets each kept article's
     * edit flag, then adds those articles to the queue. Empty or null input returns an empty list
     * and leaves the queue untouched.
     */
    private fun filterArticles(originalArticles: MutableList<ArticleBean>?): MutableList<ArticleBean> {
        val articles = mutableListOf<ArticleBean>()
        if (!originalArticles.isNullOrEmpty()) {
            val permissionIds = circlesDetailBean.permission_board_ids
            var ids: List<String?>? = null
            if (permissionIds != null) {
                // Example: permission_board_ids "3,7" splits into ["3", "7"]; an article in board
                // 7 matches "7" and becomes editable, while one in board 5 does not.
                ids = permissionIds.split(",")
            }
            originalArticles.filter {
                val hasElement = articleQueue?.hasElement(it) ?: false
                !hasElement
            }.forEach {
                // The value "-1" grants edit rights on every board. An article without a circle is
                // checked as board "0", and a null permission string makes no article editable.
                val canEdit = if (circlesDetailBean.permission_board_ids == "-1") true
                else ids?.contains((it.circle?.board_id ?: 0L).toString()) ?: false
                it.isCan_edit = canEdit
                articles.add(it)
            }
            // The queue is updated only after filtering, so two copies of the same article within
            // one page are not removed against each other.
            articles.forEach {
                articleQueue?.offer(it)
            }
        }
        return articles
    }


    /**
     * Reads the beans that newInstance stored. Without arguments the lateinit fields stay unset,
     * and the first access to them throws.
     */
    private fun initArgs() {
        val arguments = arguments

        if (arguments != null) {
            circlesDetailBean = arguments.getSerializable("data") as CirclesDetailBean
            circlesBoardBean =
                arguments.getSerializable("circles_board") as CirclesBoardBean
        }
    }

    /**
     * Does nothing before the view exists. Otherwise it scrolls to the top, then starts the header
     * refresh if the list has been built, or loads directly if it has not.
     */
    override fun notifyRefresh() {
        if (!::binding.isInitialized) {
            return
        }
        binding.moduleTopicRv.scrollToPosition(0)
        if (::refreshHeader.isInitialized) {
            refreshHeader.startRefresh()
        } else {
            loadData(false)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A cached view may still be attached to the parent from an earlier creation. It is
        // detached before being returned, because Android refuses to add a view that already has a
        // parent.
        var rootView = cacheView

        if (rootView != null) {

            val parent = rootView.parent
            if (parent is ViewGroup) {
                parent.removeView(rootView)
            }

            return rootView
        }

        binding = ModuleTopicFragmentManageCirclesContentBinding.inflate(inflater, container, false)
        rootView = binding.root
        return rootView
    }


    /**
     * Confirming shows the loading dialog and asks the view model to move the article out of the
     * circle; the observers close the loading dialog when the result or an error arrives.
     */
    private fun showRemoveCircleDialog(bean: ArticleBean) {
        val zbDialog = ZBDialog(activity)
        zbDialog.applyBuilder(ZBDialog.Builder()
            .setMessage("确定将该内容移出圈子？")
            .setRightListener {

                LoadingDialogUtils.newInstance().showLoading(activity)
                getManageViewModel().changeArticleBoardById(bean.id)
            }).show()
    }


    private fun showSelectDialog(bean: ArticleBean) {
        val zbDialog = ZBDialog(activity)
        val message = if (bean.circle?.selected == true) {
            "确定取消精选？"
        } else {
            "确定将该内容设为精选？"
        }

        zbDialog.applyBuilder(ZBDialog.Builder()
            .setMessage(message)
            .setRightListener {
                LoadingDialogUtils.newInstance().showLoading(activity)
                // A null selected flag counts as not selected, so confirming sends a request to
                // select the article.
                getManageViewModel().selectArticle(
                    bean.id,
                    circlesDetailBean.detail?.id!!,
                    !(bean.circle?.selected ?: false)
                )
            }).show()
    }

    private fun showChangeBoardDialog(bean: ArticleBean) {
        // The dialog passes back the chosen board, and the request sends it together with the
        // circle id and the article id.
        changeBoardDialog = ChangeCirclesBoardDialogFragment(bean, {

            LoadingDialogUtils.newInstance().showLoading(activity)
            getManageViewModel().changeBoard(circlesDetailBean.detail?.id!!, it, bean.id)
        })
        changeBoardDialog?.show(childFragmentManager, ChangeCirclesBoardDialogFragment::class.simpleName)
    }

    private fun showTopDialog(bean: ArticleBean) {
        val topArticleId = circlesDetailBean.top_list?.firstOrNull()?.article_id

        if (topArticleId == bean.id) {
            ZBDialog(activity).applyBuilder(ZBDialog.Builder()
                .setMessage("确定取消置顶？")
                .setRightListener {

                    LoadingDialogUtils.newInstance().showLoading(activity)
                    //置顶相关操作
                    getManageViewModel().setArticleTop(
                        circlesDetailBean.detail?.id!!,
                        0
                    )
                }).show()
        } else {
            setTopDialog = SetCirclesArticleTopDialogFragment(
                {
                    LoadingDialogUtils.newInstance().showLoading(activity)
                    val now = System.currentTimeMillis()
                    val startAt = DateUtils.getDateFormatString(now, DateUtils.commonDateFormat)
                    val endAt = DateUtils.getDateFormatString(
                        DateUtils.getSomedayDate(it, now),
                        DateUtils.commonDateFormat
                    )
                    //置顶相关操作
                    getManageViewModel().setArticleTop(
                        circlesDetailBean.detail?.id!!,
                        1,
                        null,
                        bean.id,
                        startAt,
                        endAt
                    )
                }
            )

            setTopDialog?.show(childFragmentManager, SetCirclesArticleTopDialogFragment::class.simpleName)
        }

    }

    /**
     * Covers the fragment becoming visible after its view exists. Requiring cacheView keeps
     * loadData from using a binding that is not yet set.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser && !dataLoaded && cacheView != null) {
            dataLoaded = true
            loadData(true)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //如果缓存存在，重新创建了View,但仍需继续使用原View的数据
        if (cacheView != null) {

            return
        }

        // From here on the code runs once per instance: cache the view, read the arguments, and
        // load the list if the fragment is already visible.
        cacheView = view
        initArgs()

        // Covers the fragment being visible before its view was created; setUserVisibleHint covers
        // the opposite order.
        if (userVisibleHint && !dataLoaded) {
            dataLoaded = true
            loadData(true)
        }
    }

    /**
     * The footer gets state 0 only when the server reports more pages and this page is non-empty;
     * an empty page with has_more true still gets 2.
     */
    private fun updateLoadMore(it: ShortVideoBean?) {
        loadMore.setState(
            if (it?.isHas_more == true && !(it.article_list.isNullOrEmpty())) 0 else 2
        )
    }

    /**
     * Empty or null pages keep the previous cursor.
     */
    private fun updateLastSortNumber(bean: ShortVideoBean?) {
        if (!bean?.article_list.isNullOrEmpty()) {
            lastSortNumber = bean?.article_list?.lastOrNull()?.sort_number_double
        }
    }

    /**
     * The footer state is set before the empty check, so a final empty page still updates it.
     * Example: with 20 loaded, a page of 20 containing 2 already shown makes listCount 40 and adds
     * only 18 rows.
     */
    override fun onLoadMoreSuccess(bean: ShortVideoBean?, more: LoadMore?) {
        loadMore.setState(
            if (bean?.isHas_more == true && !(bean.article_list.isNullOrEmpty())) 0
            else 2
        )
        if (bean?.article_list.isNullOrEmpty()) return

        updateLastSortNumber(bean)
        listCount += bean?.article_list?.size ?: 0
        adapter.addData(filterArticles(bean?.article_list), true)
    }

    /**
     * While a pull-to-refresh is running, no request is made and a footer stuck in loading is
     * reset to 0. Otherwise the next page is requested after lastSortNumber, with listCount as the
     * count loaded so far.
     */
    override fun onLoadMore(callback: ApiCallback<ShortVideoBean>?) {
        when {
            ::refreshHeader.isInitialized && refreshHeader.isRefreshing -> {
                if (::loadMore.isInitialized && loadMore.isLoadingMore) loadMore.setState(0)
            }

            else -> {
                CirclesArticleListTask(callback).setTag(this).exe(
                    circlesDetailBean.detail?.id!!, 0, circlesBoardBean.id, lastSortNumber, listCount
                )
            }
        }
    }

    /**
     * A refresh passes null instead of replaceLoad and reuses the observers that are already
     * registered; the articleList observer stops the spinner.
     */
    override fun onRefresh() {
        loadData(false)
    }

    /**
     * Fast repeated taps are ignored. The actions dialog receives the circle permissions, whether
     * this article is the first pinned one, and its selected flag. Its callback opens the confirm
     * dialog for the chosen action key.
     */
    override fun onItemChildClick(view: View?, position: Int) {
        if (ClickTracker.isFastClick()) return

        val bean = adapter.getData(position) as ArticleBean

        moreDialog = ManageCirclesContentDialogFragment(
            circlesDetailBean.permission_list,
            bean.id == circlesDetailBean.top_list?.firstOrNull()?.article_id,
            bean.circle?.selected,
            {

                when (it) {
                    "article_remove_circle" -> {
                        showRemoveCircleDialog(bean)
                    }

                    "article_change_select" -> {
                        showSelectDialog(bean)
                    }

                    "article_change_board" -> {
                        showChangeBoardDialog(bean)
                    }
                }
            })
        moreDialog?.show(childFragmentManager, ManageCirclesDialogFragment::class.simpleName)
    }

    /**
     * The size check makes taps on positions past the end of the data do nothing.
     */
    override fun onItemClick(view: View?, position: Int) {
        if (ClickTracker.isFastClick()) return

        val mData = adapter.getData()

        if (mData != null && position < mData.size) {

            val bean = adapter.getData(position) as ArticleBean

            // doc_type 10 为短视频
            if (bean.doc_type == DocType.SHORT_VIDEO) {
                // The player is given only the short videos from the current list. Example: data
                // [video A, article B, video C] and a tap on C give videoList [A, C], position 1,
                // and start set to C's sort number.
                val videoList = mutableListOf<ArticleBean>()
                mData.forEach {
                    if (it.doc_type == DocType.SHORT_VIDEO) {
                        videoList.add(it)
                    }
                }
                val extras = Bundle()

                extras.putLong("circleId", circlesDetailBean.detail?.id ?: 0L)
                extras.putLong(
                    "circles_board_id",
                    circlesBoardBean.id ?: 0L
                )
                extras.putInt("list_count", listCount)

                // The player continues paging from the last video's sort number, with list_count
                // as the count, in the same way as onLoadMore.
                extras.putDouble("start", videoList[videoList.size - 1].sort_number_double!!)

                extras.putInt(
                    "position",
                    videoList.indexOf(bean)
                )
                extras.putInt("sort_by", 0)
                // The video list is wrapped in BigDataWrapper and passed with putBinder instead of
                // being serialized into the extras.
                extras.putBinder("data", BigDataWrapper(videoList))
                Nav.with(view!!.context)
                    .setExtras(extras)
                    .to(getString(R.string.router_path_circles_short_video))
            } else {
                NewsUtils.itemClick(this, bean)
            }

        }
    }

    /**
     * Builds a fragment whose arguments hold the two beans under the keys that initArgs reads.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            circlesDetailBean: CirclesDetailBean,
            circlesBoardBean: CirclesBoardBean
        ): ManageCirclesContentFragment {
            val args = Bundle()
            args.putSerializable("data", circlesDetailBean)
            args.putSerializable("circles_board", circlesBoardBean)
            val fragment = ManageCirclesContentFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
