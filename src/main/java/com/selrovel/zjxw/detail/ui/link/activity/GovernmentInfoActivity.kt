/*
 * Shows a web page taken from the intent's data URI in a WebView, with back, close and share
 * buttons on top. A JS bridge receives share data from the page and reveals the share button once
 * that data holds a GovernmentInfoBean. The share sheet can then include a card built from the
 * bean, plus copy-link and refresh entries, where refresh reloads the page. A loading view covers
 * the page until content first becomes visible or an error is reported. Back steps through the
 * WebView history before finishing, and the WebView follows the activity's pause, resume and
 * destroy.
 */
package com.selrovel.zjxw.detail.ui.link.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.CardListBean
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA
import cn.com.jalvimex.biz.core.share.UmengShareBean
import cn.com.jalvimex.biz.core.share.UmengShareUtils
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.utils.Base64Utils
import cn.com.jalvimex.biz.core.web.TMJSBridge
import cn.com.jalvimex.biz.core.web.TMStrategy
import com.common.bridge.bean.JSShareBean
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.JsonUtils
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.zjxw.detail.databinding.ModuleDetailActivityGovernmentInfoBinding
import com.selrovel.zjxw.detail.request.bean.GovernmentInfoBean

/**
 * 政务信息页面
 */
open class GovernmentInfoActivity : DailyActivity(), View.OnClickListener {
    /**
     * Inflated on first access, which happens at setContentView in onCreate.
     */
    private val bindingLazy = lazy {
        ModuleDetailActivityGovernmentInfoBinding.inflate(layoutInflater)
    }
    private val binding get() = bindingLazy.value
    private var loadViewHolder: LoadViewHolder? = null
    /**
     * Set by the bridge whenever the page sends share data. While it is null, share() does
     * nothing.
     */
    private var shareBean: JSShareBean<*>? = null

    private lateinit var jsBridge: TMJSBridge

    private fun share() {
        shareBean?.let { shareBean ->
            val govInfo = shareBean.data as GovernmentInfoBean
            // The card is added only when card_template is present. Its content is the
            // Base64-decoded template, and the whole bean is sent as JSON card content. Without a
            // template, both are null.
            val showCard = !govInfo.card_template.isNullOrEmpty()
            val customMediaCard = if (showCard) ArrayList<CardListBean>().apply {
                val card = CardListBean()
                card.content = Base64Utils.decodeToString(govInfo.card_template)
                card.type = 1
                add(card)
            } else null
            val mediaCardContent = if (showCard) JsonUtils.toJson(govInfo) else null
            UmengShareUtils.getInstance()
                .startShare(this, UmengShareBean
                    .getInstance()
                    .setTitle(shareBean.title)
                    .setTextContent(shareBean.desc)
                    .setTargetUrl(shareBean.link)
                    .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK, CUSTOM_SHARE_MEDIA.REFRESH)
                    .setCardList(customMediaCard)
                    .setCardContent(mediaCardContent), this::onShareMediaSelected)
        }
    }

    private fun onShareMediaSelected(viewId: View?, media: CUSTOM_SHARE_MEDIA?) {
        // Only the refresh entry is handled here; it reloads the current page.
        if (media === CUSTOM_SHARE_MEDIA.REFRESH) {
            binding.webView.reload()
        }
    }

    private fun initView() {
        // Pushes the back button below the status bar by using the bar's height as its top margin.
        val layoutParams = binding.ivBack.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = UIUtils.getStatusBarHeight()
        binding.ivBack.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        jsBridge = object : TMJSBridge(binding.webView) {
            override fun updateAppShareData(shareBean: JSShareBean<*>) {
                this@GovernmentInfoActivity.shareBean = shareBean
                if (shareBean.data is GovernmentInfoBean) {
                    binding.ivShare.visibility = View.VISIBLE
                }
            }

            // Tells the bridge which type to parse the share payload's data into.
            override fun getShareDataGenericType(): Class<*> {
                return GovernmentInfoBean::class.java
            }
        }
        binding.webView.setJSBridge(jsBridge)
        binding.webView.setStrategy(object : TMStrategy(binding.webView) {
            // Loading is hidden when content first becomes visible, which can be before the page
            // finishes loading.
            override fun onPageCommitVisible(url: String?) {
                super.onPageCommitVisible(url)
                hideLoading()
            }

            override fun onPageFinished(url: String) {
                super.onPageFinished(url)
                // Close is shown only when there is web history, because back alone would
                // otherwise step through it.
                binding.ivClose.visibility = if (binding.webView.canGoBack()) View.VISIBLE else View.GONE
            }

            override fun onReceivedError() {
                super.onReceivedError()
                hideLoading()
            }
        })

        loadViewHolder = LoadViewHolder(binding.loadingView)
        loadViewHolder?.showLoading()

        // A missing data URI becomes an empty string, which is still passed to loadUrl.
        val url = intent?.data?.toString() ?: ""
        binding.webView.loadUrl(url)
    }

    /**
     * Nulling the holder makes repeat calls from commit-visible and error harmless; later calls
     * only hide the view again.
     */
    private fun hideLoading() {
        loadViewHolder?.finishLoad()
        loadViewHolder = null
        binding.loadingView.visibility = View.GONE
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onClick(v: View) {
        // Rapid repeated taps are ignored.
        if (ClickTracker.isFastClick()) return
        when {
            v === binding.ivClose -> finish()
            // Goes through onBackPressed, so the button walks web history before closing.
            v === binding.ivBack -> onBackPressed()
            v === binding.ivShare -> share()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DarkStatusBar.getInstance().setDarkStatusBar(this)
        setContentView(binding.root)
        initView()
    }

    override fun onDestroy() {
        // The WebView is destroyed before the activity's own teardown.
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }
}
