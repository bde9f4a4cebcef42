/*
 * Shows a news subject page in a web view loaded from the launching URI, while the article details
 * and the subject group are fetched separately over the network. onCreate runs parseIntent,
 * initView, registerListeners, initData and loadSubjectGroup in that order, so the URL and ids are
 * set before the page and the requests start. The loading view is hidden when the page finishes
 * after the article has arrived, or when the article arrives (immediately if the page is done,
 * otherwise one second later). The share sheet needs both the article and the subject group, and
 * it prefers share data that the page pushes through the JS bridge.
 */
package com.selrovel.zjxw.detail.ui.link.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import cn.com.jalvimex.biz.core.callbacks.OnCollectListener
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.ArticleDetailBean
import cn.com.jalvimex.biz.core.network.compatible.APICallManager
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.com.jalvimex.biz.core.network.task.ArticleDetailTask
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA
import cn.com.jalvimex.biz.core.share.ShareAnalytic
import cn.com.jalvimex.biz.core.share.UmengShareBean
import cn.com.jalvimex.biz.core.share.UmengShareUtils
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.ui.dialog.fragment.CancelDraftFragment
import cn.com.jalvimex.biz.core.utils.ActivityTaskManager
import cn.com.jalvimex.biz.core.utils.DetailAnalyticsUtils
import cn.com.jalvimex.biz.core.utils.LocalCollectChangeManager
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager
import cn.com.jalvimex.biz.core.utils.LocalShareCountChangeManager
import cn.com.jalvimex.biz.core.utils.NewsUtils
import cn.com.jalvimex.biz.core.web.TMJSBridge
import cn.com.jalvimex.biz.core.web.TMStrategy
import cn.torvavel.news.analytics.Analytics
import com.common.bridge.bean.JSShareBean
import com.common.bridge.util.JSCallback
import com.selrovel.core.utils.JsonUtils
import com.selrovel.core.utils.UIUtils
import com.selrovel.zjxw.detail.databinding.ModuleDetailActivitySubjectBinding
import com.selrovel.zjxw.detail.request.task.SubjectGroupTask
import com.selrovel.zjxw.detail.utils.BizUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 功能描述：新闻专题
 */
class SubjectActivity : DailyActivity(), LocalFollowChangeManager.OnFollowChangeListener,
    LocalCollectChangeManager.OnCollectChangeListener,
    LocalShareCountChangeManager.OnLocalShareCountChangeListener {

    /**
     * Set only by a successful loadSubjectGroup; until then share() does nothing.
     */
    private lateinit var subjectGroup: ArticleBean
    private var articleId: String? = null
    private var fromChannel: String? = null
    private var topId: String? = null
    private var strategy: String? = null
    /**
     * Pushed by the page through the JS bridge; when non-null it replaces the article-derived
     * title, text, image and link in share().
     */
    private var shareBean: JSShareBean<*>? = null

    /**
     * Filled only by initData's success callback, so page callbacks, listeners, onResume and
     * share() check isInitialized before touching it.
     */
    private lateinit var article: ArticleBean

    private lateinit var jsBridge: TMJSBridge
    private var analytics: Analytics? = null
    /**
     * Nulled once loading finishes, which makes hideLoadingView act only once and drops the retry
     * handler after content is shown.
     */
    private var loadViewHolder: LoadViewHolder? = null
    private val binding by lazy { ModuleDetailActivitySubjectBinding.inflate(layoutInflater) }

    private var url: String? = null
    /**
     * Set by either page finish or page error, so a failed page still lets the article reply hide
     * the loading view at once.
     */
    private var pageFinished = false

    /**
     * Requests the article by the id, channel and top id taken from the URI, binding it to the top
     * bar and recording history on success.
     */
    private fun initData() {
        loadViewHolder?.showLoading()
        ArticleDetailTask(object : APIExpandCallBack<ArticleDetailBean>() {
            override fun onSuccess(bean: ArticleDetailBean?) {
                bean?.article?.let {
                    article = it
                    // If the page has already finished, loading ends now; otherwise it ends one
                    // second after the article arrives, even if the page is still loading, unless
                    // onPageFinished hides it first.
                    if (pageFinished) {
                        hideLoadingView()
                    } else {
                        lifecycleScope.launch {
                            delay(1000)
                            hideLoadingView()
                        }
                    }
                    binding.topBar.bindArticle(article)
                    // Starts page-stay timing for the first visible stretch, because onResume ran
                    // before the article existed and could not build it.
                    analytics =
                        DetailAnalyticsUtils.get().pageStayTime(article, "").build()
                    NewsUtils.recordHistory(article)
                }
            }

            override fun onError(msg: String?, code: Int) {
                super.onError(msg, code)
                // Code 10010 removes the loading view for good and shows CancelDraftFragment in
                // the empty container; any other code shows the failure state, whose retry reloads
                // everything.
                if (code == 10010) {
                    loadViewHolder?.finishLoad()
                    loadViewHolder = null
                    addCancelDraftFragment()
                } else {
                    loadViewHolder?.showFailed(code)
                }
            }
        }).setTag(this).exe(articleId, fromChannel, topId, null, null, null, BizUtils.buildChannelTag(intent))
    }

    /**
     * commitAllowingStateLoss keeps the commit from throwing if the error reply arrives after the
     * activity state was saved.
     */
    private fun addCancelDraftFragment() {
        supportFragmentManager
            .beginTransaction()
            .add(
                binding.emptyContainer.id,
                CancelDraftFragment.newInstance("", false),
                CancelDraftFragment::class.java.simpleName
            )
            .commitAllowingStateLoss()
    }

    private fun initView() {
        (binding.topBar.layoutParams as ViewGroup.MarginLayoutParams).topMargin = UIUtils.getStatusBarHeight()
        binding.topBar.setOnShareClickListener { share() }

        jsBridge = object : TMJSBridge(binding.webView) {
            override fun updateAppShareData(shareBean: JSShareBean<*>?) {
                super.updateAppShareData(shareBean)
                // Keeps the latest page-supplied share data for the next share().
                this@SubjectActivity.shareBean = shareBean
            }
        }
        binding.webView.setJSBridge(jsBridge)

        binding.webView.setStrategy(object : TMStrategy(binding.webView) {
            override fun onPageFinished(url: String) {
                super.onPageFinished(url)
                pageFinished = true
                // Hides loading only if the article already arrived; otherwise initData's success
                // path hides it.
                if (::article.isInitialized) {
                    hideLoadingView()
                }
                // The close button is shown only while the web view has history to go back
                // through.
                binding.topBar.setCloseViewVisibility(if (binding.webView.canGoBack()) View.VISIBLE else View.GONE)
            }

            override fun onReceivedError() {
                super.onReceivedError()
                pageFinished = true
                if (::article.isInitialized) {
                    hideLoadingView()
                }
            }
        })
        // Throws if the activity was started without a data URI, since url comes only from intent
        // data.
        binding.webView.loadUrl(url!!)


        // Retry repeats all three loads: article, subject group and page.
        loadViewHolder = LoadViewHolder(binding.loadingView).apply {
            setOnRetryListener {
                initData()
                loadSubjectGroup()
                binding.webView.loadUrl(url!!)
            }
        }
    }

    private fun hideLoadingView() {
        // A null holder means loading already ended, so repeated calls from the page and the
        // article reply do nothing.
        loadViewHolder ?: return
        loadViewHolder?.finishLoad()
        loadViewHolder = null
        binding.emptyContainer.visibility = View.GONE
    }



    /**
     * Errors are left to the default callback, so subjectGroup stays unset and sharing stays
     * disabled.
     */
    private fun loadSubjectGroup() {
        SubjectGroupTask(object : APIExpandCallBack<ArticleBean>() {
            override fun onSuccess(bean: ArticleBean?) {
                bean?.let {
                    subjectGroup = it
                }
            }
        }).setTag(this).exe(articleId)
    }

    private fun registerListeners() {
        LocalFollowChangeManager.getInstance().addFollowListener(this)
        LocalShareCountChangeManager.getInstance().addShareListener(this)
        LocalCollectChangeManager.getInstance().addCollectListener(this)
    }

    private fun parseIntent() {
        // Reads the strategy extra and, from the data URI, the id, from_channel and top_id query
        // parameters; the full URI becomes the page URL.
        intent?.let {
            strategy = it.getStringExtra("strategy")
            val uri = it.data
            uri?.let { data ->
                articleId = data.getQueryParameter("id")
                fromChannel = data.getQueryParameter("from_channel")
                topId = data.getQueryParameter("top_id")
            }
            url = uri?.toString()
        }
    }

    /**
     * 分享
     */
    private fun share() {
        // Sharing is a no-op until both the article and the subject group have loaded.
        if (!::article.isInitialized) {
            return
        }
        if (!this@SubjectActivity::subjectGroup.isInitialized){
            return
        }
        // Copies the subject groups onto the article so the share payload built from the article
        // carries them.
        article.subject_groups = subjectGroup.subject_groups
        val analytic = ShareAnalytic.create("新闻详情页")
            .objectID(article.mlf_id)
            .selfObjectID(article.id)
            .objectShortName(article.doc_title)
            .ilurl(article.url)
            .classID(article.channel_id)
            .classShortName(article.channel_name)
            .objectType("C01")
            .build()

        var jsCallback: JSCallback? = null
        var raw: String? = null
        var title: String? = null
        var summary: String? = null
        var imgUrl: String? = null
        var targetUrl: String? = null
        var isPicShare = false
        // With page data, the JS callback and its result callback name are passed along so the
        // share result can be reported back to the page.
        if (shareBean != null) {
            jsCallback = jsBridge.jsCallback
            raw = shareBean?.resultCallback
            title = shareBean?.title
            summary = shareBean?.desc
            imgUrl = shareBean?.imgUrl
            targetUrl = shareBean?.link
            isPicShare = shareBean != null && shareBean!!.isPicShare
        } else {
            // Without page data, title, text and image come from the article and the link is the
            // article URL.
            title = NewsUtils.getArticleShareTitle(article)
            summary = NewsUtils.getArticleShareContent(article)
            imgUrl = NewsUtils.getArticleShareImage(article)
            targetUrl = article.url
        }
        UmengShareUtils.getInstance().startShare(
            this,
            UmengShareBean.getInstance()
                .setAnalytic(analytic)
                .setFavorite(article.isFollowed)
                .setJsCallback(jsCallback)
                .setResultCallback(raw)
                .setTitle(title)
                .setTextContent(summary)
                .setImage(imgUrl)
                .setTargetUrl(targetUrl)
                .setPicShare(isPicShare)
                .setCustomShareMediaType(
                    CUSTOM_SHARE_MEDIA.FAVORITE,
                    CUSTOM_SHARE_MEDIA.HELP_FEEDBACK,
                    CUSTOM_SHARE_MEDIA.COPY_LINK,
                    CUSTOM_SHARE_MEDIA.REFRESH
                )
                .setArticle(article)
                .setCardList(article.card_list)
                .setCardContent(
                    if (article.card_list == null || article.card_list.isNullOrEmpty()) {
                        null
                    } else {
                        JsonUtils.toJson(article)
                    }
                )
        ) { view, share_media ->
            when (share_media) {
                // Copy link and help only log analytics; favorite calls the server, and refresh
                // reloads the web page.
                CUSTOM_SHARE_MEDIA.COPY_LINK -> DetailAnalyticsUtils.get().onCopyLink(article)
                CUSTOM_SHARE_MEDIA.HELP_FEEDBACK -> DetailAnalyticsUtils.get()
                    .onHelpAndFeedback(article)
                CUSTOM_SHARE_MEDIA.FAVORITE -> UmengShareUtils.favorite(
                    view,
                    NewsUtils.getLikeAndCollectId(article),
                    NewsUtils.getCollectCategory(article),
                    object : OnCollectListener {
                        override fun onOperationSuccess() {
                            // The local flag is flipped only on success, so the next share sheet
                            // shows the new favorite state.
                            article.isFollowed = !article.isFollowed
                            DetailAnalyticsUtils.get().onFavorite(article)
                        }

                        override fun onOperationFail() {}
                    })
                CUSTOM_SHARE_MEDIA.REFRESH -> binding.webView.reload()
                else -> {}
            }
        }
        // Logged on every share tap that passes the checks above, before the user picks an option.
        DetailAnalyticsUtils.get().ClickShare(article)
    }

    override fun onBackPressed() {
        // Back navigates the web history first and closes the activity only when none is left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        parseIntent()
        initView()
        registerListeners()
        initData()
        loadSubjectGroup()
    }

    override fun onDestroy() {
        val bean = ActivityTaskManager.mActivityTaskBean
        // Clears the global task bean only when it points at this article.
        if (bean != null && TextUtils.equals(bean.mArticleId, articleId)) {
            ActivityTaskManager.mActivityTaskBean = null
        }
        // The web view is destroyed before the API calls tagged with this activity are cancelled
        // and the listeners are removed.
        binding.webView.destroy()
        analytics?.reset()
        analytics = null
        APICallManager.get().cancel(this)
        LocalShareCountChangeManager.getInstance().removeShareListener(this)
        LocalFollowChangeManager.getInstance().removeFollowListener(this)
        LocalCollectChangeManager.getInstance().removeCollectListener(this)
        super.onDestroy()
    }

    override fun onFollowChanged(account_id: String?, flag: Int) {
        // Reacts only to follow changes for this article's account.
        if (::article.isInitialized && TextUtils.equals(account_id, article.account_id)) {
            binding.topBar.updateFollowStatus()
        }
    }

    override fun onCollectChange(
        collectId: String?,
        collectCategory: Int,
        isCollect: Boolean,
        count: Long
    ) {
        //不处理
    }

    override fun onPause() {
        // Sends the stay-time event for the stretch just ended and drops the tracker; onResume
        // starts a new one, so each visible stretch is reported separately.
        super.onPause()
        binding.webView.onPause()
        analytics?.sendEvent()
        analytics = null
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        // Skipped before the article arrives; initData then starts the tracker itself.
        if (::article.isInitialized) {
            analytics = DetailAnalyticsUtils.get().pageStayTime(article, "").build()
        }
    }

    override fun onShareCountChange(likeId: String?, count: Long) {
        // Updates the stored share count and the top bar only when the change is for this
        // article's like/collect id.
        if (::article.isInitialized && TextUtils.equals(likeId, NewsUtils.getLikeAndCollectId(article))) {
            article.share_count = count
            binding.topBar.updateShareInfo()
        }
    }

}
