/*
 * Shows a list of hot-news articles tied to one recommendation, whose id comes from the "id" query
 * parameter of the launching URI. onCreate stores that id in HotRecommendListViewModel, builds the
 * views and calls initData, which logs a page view, starts the load and observes two LiveData
 * streams. Error results either show the withdrawn-draft fragment or an error state. Article
 * results fill a RecommendHotNewsAdapter that is created on the first delivery and refilled after
 * that. Pull-to-refresh and retry both go back through requestData, and the observers rely on
 * mTopBar having been set by onCreateTopBar.
 */
package com.selrovel.zjxw.detail.ui.normal.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import cn.com.jalvimex.biz.core.callbacks.HotRecommendListActivityInterface
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA
import cn.com.jalvimex.biz.core.share.ShareAnalytic
import cn.com.jalvimex.biz.core.share.UmengShareBean
import cn.com.jalvimex.biz.core.share.UmengShareUtils
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.ui.dialog.fragment.CancelDraftFragment
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory
import cn.com.jalvimex.biz.core.ui.toolsbar.holder.DefaultTopBarHolderWithRightImage
import cn.com.jalvimex.biz.core.utils.NewsUtils
import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.listen.utils.AudioPlayerCompat
import com.obribex.adapter.page.EmptyPageHolder
import com.obribex.adapter.page.HeaderRefresh
import com.selrovel.core.base.BaseFragment
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.isNotBlank
import com.selrovel.zjxw.detail.R
import com.selrovel.zjxw.detail.ui.normal.viewmodel.HotRecommendListViewModel
import zjol.com.cn.list.adapter.RecommendHotNewsAdapter
import zjol.com.cn.list.widget.RecommendHotNewsDivider

class HotRecommendDetailActivity : DailyActivity(), HeaderRefresh.OnRefreshListener, HotRecommendListActivityInterface {
    /**
     * The by viewModels() delegate scopes the view model to this activity, so the article id and
     * loaded detail survive configuration changes.
     */
    private val viewModel: HotRecommendListViewModel by viewModels()

    private lateinit var mTopBar: DefaultTopBarHolderWithRightImage
    private lateinit var mRefresh: HeaderRefresh
    private lateinit var cancelDraft: FrameLayout
    private lateinit var mRecycler: RecyclerView
    /**
     * The load overlay is used only until the first successful delivery, when this is set to null.
     * After that, every loadViewHolder?.… call is skipped.
     */
    private var loadViewHolder: LoadViewHolder? = null

    private fun initData() {
        Analytics
                .createWithPageTypeAndEnd("525008", "热点新闻推荐位详情页", false)
                .setEventName("推荐位详情页浏览")
                .setEndEventName(Analytics.AnalyticsExtBuilder().setOperationId(viewModel.getArticleId()).toJsonString())
                .build().reset()

        loadViewHolder?.showLoading()
        requestData()

        // Either error path first stops the refresh spinner. Code 10010 then replaces the page
        // with the withdrawn-draft fragment, and any other code goes to the load overlay as a
        // message and code pair.
        viewModel.getErrorLiveData().observe(this) {
            mRefresh.isRefreshing = false

            // 10010: the draft has been withdrawn
            if (it.second == 10010) {
                showCancelDraft()
            } else {
                loadViewHolder?.onError(it.first, it.second)
            }
        }

        // Before display, each delivered article is tagged with this page's article id through
        // setListRecommendId.
        viewModel.getArticlesLiveData().observe(this) { it ->
            it.forEach {
                it.setListRecommendId(viewModel.getArticleId())
            }

            mRefresh.isRefreshing = false
            loadViewHolder?.finishLoad()
            loadViewHolder = null

            mTopBar.rightView.visibility = View.VISIBLE
            // The title is filled only on the first delivery, from the loaded detail. The !! calls
            // expect the detail bean and its article to be present whenever an article list
            // arrives.
            if (mTopBar.titleView.visibility != View.VISIBLE) {
                mTopBar.titleView.visibility = View.VISIBLE
                mTopBar.titleView.text = viewModel.getDetailBean()!!.article!!.doc_title
            }

            // The count check keeps repeated deliveries from stacking one divider on top of
            // another.
            if (mRecycler.itemDecorationCount == 0) {
                mRecycler.addItemDecoration(RecommendHotNewsDivider(0.5, R.color.color_ececec, 15f, 15f, true))
            }

            // The first delivery builds and wires the adapter. Later deliveries, for example after
            // a pull-to-refresh, only swap in the new list and call notifyDataSetChanged.
            if (mRecycler.adapter == null) {

                val recommend = viewModel.getDetailBean()!!.article!!.recommend_widget.style
                val recommendHotNewsAdapter = RecommendHotNewsAdapter(it, recommend)
                recommendHotNewsAdapter.setOnItemClickListener { view: View, i: Int ->
                    if (ClickTracker.isFastClick()) {
                        return@setOnItemClickListener
                    }

                    val data = recommendHotNewsAdapter.getData(i)
                    // The click is routed through the hosting fragment when the item view is
                    // attached to one, and through the view's context otherwise.
                    val fragment = BaseFragment.findAttachFragmentByView(view)
                    if (fragment == null) {
                        NewsUtils.itemClick(view.context, data)
                    } else {
                        NewsUtils.itemClick(fragment, data)
                    }

                    // The cast expects every adapter item to be an ArticleBean, because the click
                    // analytics read its ids, title, URL and channel fields.
                    val bean = data as ArticleBean
                    Analytics.createWithPageTypeAndEnd("200007", "热点新闻推荐位详情页", false)
                            .setEventName("列表点击")
                            .setObjectId(bean.mlf_id)
                            .setObjectShortName(bean.doc_title)
                            .setSelfObjectId(bean.id)
                            .setLinkUrl(bean.url)
                            .setChannelClassId(bean.channel_id)
                            .setChannelClassName(bean.channel_name)
                            .setEndEventName(Analytics.AnalyticsExtBuilder().setOperationId(viewModel.getArticleId()).toJsonString())
                            .setObjectTypeName("C01")
                            .build().reset()
                    // The audio player is handed the adapter's whole list together with the
                    // clicked article.
                    AudioPlayerCompat.setPending(recommendHotNewsAdapter.data, bean)
                }


                // The pull-to-refresh header view is registered with the adapter, so it belongs to
                // the list content.
                recommendHotNewsAdapter.setHeaderRefresh(mRefresh.itemView)
                val builder = EmptyPageHolder.ArgsBuilder.create()
                        .setIconRes(R.mipmap.module_core_ic_empty_content)
                        .setContentText("暂无内容")

                recommendHotNewsAdapter.setEmptyView(EmptyPageHolder(mRecycler, builder).itemView)

                mRecycler.adapter = recommendHotNewsAdapter
            } else {
                val recommendHotNewsAdapter = mRecycler.adapter as RecommendHotNewsAdapter
                recommendHotNewsAdapter.setData(it)
                recommendHotNewsAdapter.notifyDataSetChanged()
            }

        }

    }

    private fun showCancelDraft() {
        cancelDraft.visibility = View.VISIBLE
        mTopBar.view.visibility = View.GONE
        // commitAllowingStateLoss does not throw if the activity state has already been saved. If
        // that happens, the added fragment may not be restored.
        supportFragmentManager.beginTransaction().add(R.id.v_container, CancelDraftFragment.newInstance()).commitAllowingStateLoss()
    }

    /**
     * This is shared by initData, the retry listener and onRefresh. After the first success the
     * overlay is null, so only the view model reload runs.
     */
    private fun requestData() {
        loadViewHolder?.showLoading()
        viewModel.loadArticleDetail()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DarkStatusBar.getInstance().setDarkStatusBar(this)
        try {
            val data = intent.data
            // A missing URI or parameter yields 0, so the guard below finishes the activity. For
            // example, "?id=123" stores 123, while "?id=abc" throws NumberFormatException, which
            // is caught, so setArticleId is not called.
            val parseLong = data?.getQueryParameter("id")?.toLong() ?: 0
            viewModel.setArticleId(parseLong)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The check runs before setContentView, so an invalid id closes the screen without
        // inflating any views.
        if (viewModel.getArticleId() <= 0) {
            finish()
            return
        }

        setContentView(R.layout.module_detail_activity_hot_recommend)
        cancelDraft = findViewById(R.id.v_container)
        mRecycler = findViewById(R.id.rvList)
        // Passing this registers the activity as the refresh listener, which makes onRefresh fire
        // on pull.
        mRefresh = HeaderRefresh(mRecycler, this)

        loadViewHolder = LoadViewHolder(mRecycler)
        loadViewHolder?.setOnRetryListener {
            requestData()
        }

        initData()
    }

    override fun onCreateTopBar(group: ViewGroup?): View {
        // The top bar starts with the view model's current title and a share icon. Both the title
        // and the icon stay hidden until the first article list arrives.
        mTopBar = BIZTopBarFactory.createTextWithImgWhiteTopBar(group, this, viewModel.getDocTitle(), R.mipmap.module_core_ic_top_bar_black_share)
        mTopBar.rightView.setOnClickListener { shareArticle() }
        mTopBar.titleView.visibility = View.GONE
        mTopBar.rightView.visibility = View.GONE
        return mTopBar.view
    }

    private fun shareArticle() {
        // Sharing proceeds only when the recommendation's scheme URL is non-blank. The !! accesses
        // below rely on that check having passed.
        val url = viewModel.getDetailBean()?.article?.recommend_widget?.scheme_url
        if (url.isNotBlank()) {
            //数据分析
            val analytic = ShareAnalytic
                    .create("热点新闻推荐位详情页")
                    .objectType("C01")
                    .objectShortName(viewModel.getDocTitle())
                    .ilurl(viewModel.getDetailBean()!!.article!!.recommend_widget.scheme_url)
                    .ext(Analytics.AnalyticsExtBuilder().setOperationId(viewModel.getArticleId()).toJsonString())
                    .build()

            UmengShareUtils
                    .getInstance()
                    .startShare(this, UmengShareBean
                            .getInstance()
                            .setAnalytic(analytic)
                            .setTargetUrl(viewModel.getDetailBean()!!.article!!.recommend_widget.scheme_url)
                            .setTitle(viewModel.getDocTitle())
                            .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.HELP_FEEDBACK, CUSTOM_SHARE_MEDIA.COPY_LINK)
                    ) { _, share_media ->
                        if (share_media == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                            //复制链接
                            Analytics
                                    .createWithPageTypeAndEnd("A0030", "热点新闻推荐位详情页", false)
                                    .setEventName("复制链接")
                                    .setObjectShortName(viewModel.getDocTitle())
                                    .setLinkUrl(viewModel.getDetailBean()!!.article!!.recommend_widget.scheme_url)
                                    .setEndEventName(Analytics.AnalyticsExtBuilder().setOperationId(viewModel.getArticleId()).toJsonString())
                                    .setObjectTypeName("C01")
                                    .build().reset()
                        }
                    }
        }
    }

    override fun onRefresh() {
        requestData()
    }

}
