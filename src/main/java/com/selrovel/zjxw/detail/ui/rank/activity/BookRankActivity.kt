/*
 * Hosts a full-screen web page loaded from the launching intent's data URI. It has a title bar
 * that fades in as the page scrolls, plus back and share buttons. The JS bridge stores any share
 * data the page provides. share() uses that data when present and otherwise falls back to the web
 * view's current title and URL. System back walks the web history before closing the screen. The
 * web view's pause, resume and destroy calls follow the activity lifecycle.
 */
package com.selrovel.zjxw.detail.ui.rank.activity

import android.os.Bundle
import android.view.View

import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA
import cn.com.jalvimex.biz.core.share.ShareAnalytic
import cn.com.jalvimex.biz.core.share.UmengShareBean
import cn.com.jalvimex.biz.core.share.UmengShareUtils
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.web.TMJSBridge
import cn.com.jalvimex.biz.core.web.TMStrategy
import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.analytics.ObjectType

import com.common.bridge.bean.JSShareBean
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.toAdaptedPx
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.zjxw.detail.databinding.ModuleDetailActivityBookRankBinding

class BookRankActivity : DailyActivity(), View.OnClickListener {
    /**
     * Lazy, so the first access in onCreate inflates with the activity's layoutInflater, and every
     * later use returns the same binding.
     */
    private val binding by lazy {
        ModuleDetailActivityBookRankBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Stays null until the page sends share data, and share() falls back to the web view's title
     * and URL while it is null.
     */
    private var shareBean: JSShareBean<*>? = null
    /**
     * Pixel height of the title bar. It also serves as the scroll offset at which the title
     * becomes fully opaque.
     */
    private var scrollThreshold = 0
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        if (ClickTracker.isFastClick()) {
            return
        }
        if (v == binding.ivBack) {
            // The back icon closes the screen at once, unlike system back, which first goes back
            // through the web history.
            finish()
        } else if (v == binding.ivShare) {
            share()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    override fun onDestroy() {
        // The web view is destroyed before super so it is released while the activity still
        // exists.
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

    private fun initView() {
        DarkStatusBar.getInstance().setDarkStatusBar(this)
        // 标题栏
        val statusBarHeight = UIUtils.getStatusBarHeight()
        // For example, if 44 adapts to 132 px and the status bar is 72 px, the threshold is 204
        // px.
        scrollThreshold = 44f.toAdaptedPx() + statusBarHeight
        val titleView = binding.tvTitle
        titleView.layoutParams.height = scrollThreshold
        // Top padding equal to the status bar height keeps the title text below the status bar
        // inside the taller bar.
        titleView.setPadding(titleView.paddingStart, statusBarHeight, titleView.paddingEnd, titleView.paddingBottom)

        // 网页
        binding.webView.setJSBridge(object : TMJSBridge(binding.webView) {
            override fun updateAppShareData(jsShareBean: JSShareBean<*>?) {
                // Calls super so the bridge keeps its own handling, then keeps the bean for
                // share().
                super.updateAppShareData(jsShareBean)
                shareBean = jsShareBean
            }
        })
        binding.webView.setStrategy(TMStrategy(binding.webView))
        binding.webView.loadUrl(intent.data.toString())
        binding.webView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.tvTitle.alpha = if (scrollY >= scrollThreshold) {
                1f
            } else {
                // Opacity rises linearly with scroll. With a threshold of 204 px, a scroll of 102
                // px gives 0.5, and any scroll of 204 px or more stays at 1.
                scrollY / scrollThreshold.toFloat()
            }
        }
        binding.ivBack.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
    }

    private fun share() {
        // 上报
        Analytics.createWithPageTypeAndEnd("800018", "春风阅读榜页面", false)
            .setEventName("点击分享")
            .setObjectType(ObjectType.C01)
            .build()
            .reset()

        // The same analytics descriptor is attached to the share request in both branches below.
        val analytic = ShareAnalytic.create("春风阅读榜页面").objectType("C01").build()
        val shareBean: UmengShareBean
        // Page data supplies the title, description, image, link and picture-share flag. The
        // fallback sets only the page title and current URL.
        if (this.shareBean != null) {
            shareBean = UmengShareBean.getInstance()
                .setAnalytic(analytic)
                .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                .setTitle(this.shareBean!!.title)
                .setTextContent(this.shareBean!!.desc)
                .setImage(this.shareBean!!.imgUrl)
                .setTargetUrl(this.shareBean!!.link)
                .setPicShare(this.shareBean!!.isPicShare)
        } else {
            shareBean = UmengShareBean.getInstance()
                .setAnalytic(analytic)
                .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                .setTitle(binding.webView.title)
                .setTargetUrl(binding.webView.url)
        }
        // Both branches request the copy-link custom share option, so that entry is offered either
        // way.
        UmengShareUtils.getInstance().startShare(this, shareBean)
    }
}
