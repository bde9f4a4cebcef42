/*
 * Shows an HTML fragment passed in the launching intent inside a web view under a title bar.
 * onCreate inflates the binding, reads the title, data, url and type extras, then builds a page
 * from the data with a CSS asset and a list of stylesheet links and loads it from a string. The
 * web view follows the activity lifecycle: it is paused and resumed with it and destroyed before
 * the activity's own teardown. An analytics page record is created on each resume and reset on
 * each pause.
 */
package com.selrovel.zjxw.detail.ui.browser.activity

import android.os.Bundle
import android.view.View
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.utils.SettingBiz
import cn.com.jalvimex.biz.core.web.TMJSBridge
import cn.com.jalvimex.biz.core.web.TMStrategy
import cn.torvavel.news.analytics.Analytics
import com.common.bridge.util.CssJsUtils
import com.selrovel.core.utils.AppUtils
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx
import com.selrovel.zjxw.detail.R
import com.selrovel.zjxw.detail.databinding.ModuleDetailActivityHtmlBrowserBinding

/**
 * 用HTML加载内容的BROWSER
 */
class HtmlBrowserActivity : DailyActivity(), View.OnClickListener {

    private var title: String? = null

    /**
     * Body HTML placed into the built page, read from the "data" extra.
     */
    private var data: String? = null
    private var url: String? = null
    private var type: String? = null

    private val binding by lazy { ModuleDetailActivityHtmlBrowserBinding.inflate(layoutInflater) }
    private var analytics: Analytics? = null

    /**
     * Each field stays null when the intent has no extras or lacks that key.
     */
    private fun initArgs() {
        val extras = intent.extras
        if (extras != null) {
            title = extras.getString("title")
            data = extras.getString("data")
            url = extras.getString("url")
            type = extras.getString("type")
        }
    }

    private fun initView() {
        if (data == null) finish()
        binding.tvTitle.text = title

        val css: String = AppUtils.readAssetFile(getString(R.string.module_detail_news_html_slide))
        val resourceBiz = SettingBiz.get().resourceBiz
        // Stylesheet links come from the server resource settings when that list has entries;
        // otherwise the bundled asset stylesheet is the only entry.
        var list = ArrayList<String>()
        if (resourceBiz != null && resourceBiz.css != null && resourceBiz.css.isNotEmpty()) {
            list.addAll(resourceBiz.css)
        } else {
            list.add("file:///android_asset/css/zjol.css");
        }
        val html: String = CssJsUtils.getInstance().buildPageHtml(
            binding.webView, css,
            data, null, list
        )

        //设置标题 适配状态栏高度
        val statusBarHeight = UIUtils.getStatusBarHeight()
        // The title bar is made taller by the status bar height, and that height also becomes its
        // top padding, so the text sits below the status bar; for example, a 24px status bar gives
        // 44 adapted units plus 24px.
        binding.tvTitle.layoutParams.height =
            44f.toAdaptedPx() + statusBarHeight
        binding.tvTitle.setPadding(
            binding.tvTitle.paddingStart,
            statusBarHeight,
            binding.tvTitle.paddingEnd,
            binding.tvTitle.paddingBottom,
        )

        // Bridge and strategy are anonymous subclasses with no overrides, so the base behaviour of
        // each applies.
        binding.webView.setJSBridge(object : TMJSBridge(binding.webView) {})
        binding.webView.setStrategy(object : TMStrategy(binding.webView) {})
        // The page comes from the built string rather than a URL; url is only used for analytics.
        binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)

        binding.ivBack.setOnClickListener(this)
    }

    override fun onBackPressed() {
        // Back first walks the web view's own history and leaves the activity only when there is
        // none.
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }

    override fun onClick(view: View?) {
        // Rapid repeated taps are dropped before any view is matched.
        if (ClickTracker.isFastClick()) return
        when (view) {
            binding.ivBack -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        DarkStatusBar.getInstance().setDarkStatusBar(this)

        // Arguments must be read before initView, which uses title and data.
        initArgs()
        initView()
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
        analytics?.reset()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        // A new record is built on every resume, so each visible period is tracked separately, and
        // onPause resets it.
        analytics = Analytics.createWithPageTypeAndEnd("APS0010", "", true)
            .setEventName("公文详情页浏览")
            .setObjectTypeName(type).setObjectTitle(title).setUrl(url).build()
    }

}
