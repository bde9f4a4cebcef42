/*
 * Hosts a web page in a fragment whose top bar is configured entirely by query parameters on the
 * page URL. `newInstance` stores the URL in the arguments. `onViewCreated` then calls `initArgs`,
 * which reads the URL and its flags, and after it `initView`, which sizes the bar and picks one of
 * three layouts: hidden, "crystal" (buttons float over the page and, when sticky, cross-fade into
 * a solid bar as the page scrolls), or a solid bar with the page placed below it. `initView` also
 * wires the JS bridge and title strategy, loads the URL and routes all four bar buttons to
 * `onClick`. Share data pushed by the page through the bridge is kept in `mJSShareBean` and read
 * later by `share()`.
 */
package cn.com.jalvimex.biz.core.ui.fragment

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.databinding.ModuleBizFragmentCommonBrowserBinding
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA
import cn.com.jalvimex.biz.core.share.ShareAnalytic
import cn.com.jalvimex.biz.core.share.UmengShareBean
import cn.com.jalvimex.biz.core.share.UmengShareUtils
import cn.com.jalvimex.biz.core.web.TMJSBridge
import cn.com.jalvimex.biz.core.web.TMStrategy
import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.analytics.ObjectType
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.common.bridge.bean.JSShareBean
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx

class CommonBrowserFragment : BaseBrowserFragment(), View.OnClickListener {
    /**
     * Status bar height plus 44 adapted units, set in `initView`; it is the scroll distance for a
     * full fade and the web view's top margin in the solid-bar layout.
     */
    private var mHeaderHeight: Int = 0
    private lateinit var mUrl: String
    /**
     * These initializers are replaced in `initArgs` by each query parameter's value, or by null
     * when the parameter is absent, so comparisons like `== "1"` send null into the "not set"
     * branches.
     */
    private var mNavCrystal: String? = "0" //是否渐变 0-否 1-是
    private var mNavTintColor: String? = "1" // 前景色：0 代表浅灰，1 代表深灰
    private var mNavBgColor: String? = "#FFFFFF" //标题栏背景颜色
    private var mNavSticky: String? = "0" // 标题栏是否随页面滚动而滚动
    private var mShowShare: String? = "0" // 1 显示，其他值-不显示
    private var mNavImg: String? = null //标题栏顶部 banner 图片地址
    /**
     * Latest share payload pushed by the page through the bridge; when it is null, `share()` falls
     * back to the page title and `mUrl`.
     */
    private var mJSShareBean: JSShareBean<*>? = null
    private var mCrystalBackStyle: String? = "1" // 渐变顶部-返回按钮样式
    private var mNavHidden: String? = "0" // 是否隐藏顶部空间：1 隐藏
    /**
     * Assigned in `initView` before the share buttons get their listener, so `share()` can read
     * `jsCallback` from it.
     */
    private lateinit var mJSBridge: TMJSBridge

    /**
     * Inflated on first access, which is `onCreateView`, using the fragment's own
     * `layoutInflater`.
     */
    private val mBinding: ModuleBizFragmentCommonBrowserBinding by lazy {
        ModuleBizFragmentCommonBrowserBinding.inflate(layoutInflater)
    }

    private fun initArgs() {
        val url = arguments?.getString("url")
        // Throws if the arguments or the "url" entry are missing; `newInstance` is what supplies
        // them.
        mUrl = url!!

        val parse = Uri.parse(mUrl)
        if (parse != null) {
            mNavCrystal = parse.getQueryParameter(NAV_CRYSTAL)
            mNavTintColor = parse.getQueryParameter(NAV_TINTCOLOR)
            mNavBgColor = parse.getQueryParameter(NAV_BG_COLOR)
            mNavSticky = parse.getQueryParameter(NAV_STICKY)
            // Sticky forces crystal mode, because the scroll-driven fade is only wired inside the
            // crystal branch of `initView`.
            if (mNavSticky == "1") {
                mNavCrystal = "1"
            }
            mShowShare = parse.getQueryParameter(NAV_SHARE)
            mNavImg = parse.getQueryParameter(NAV_IMG)
            mCrystalBackStyle = parse.getQueryParameter(NAV_CRYSTAL_BACK_STYLE)
            mNavHidden = parse.getQueryParameter(NAV_HIDDEN)
        }
    }

    private fun initView() {

        //头部高度
        val statusBarHeight = UIUtils.getStatusBarHeight()
        val dp44 = 44f.toAdaptedPx()
        // For example, a 72 px status bar plus `44f.toAdaptedPx()` returning 132 gives a 204 px
        // header.
        mHeaderHeight = statusBarHeight + dp44

        mBinding.viewActionBar.layoutParams.height = mHeaderHeight

        //标题顶部间距调整
        val mp1 = mBinding.moduleDetailTvTitle.layoutParams as ViewGroup.MarginLayoutParams
        mp1.topMargin = statusBarHeight

        //标题图标顶部间距调整
        val mp2 = mBinding.moduleDetailIvTitle.layoutParams as ViewGroup.MarginLayoutParams
        mp2.topMargin = statusBarHeight + 11f.toAdaptedPx()

        //返回按钮顶部间距调整
        val mp3 = mBinding.moduleDetailIvBack.layoutParams as ViewGroup.MarginLayoutParams
        mp3.topMargin = statusBarHeight

        //晶体返回按钮顶部间距调整
        val mp4 = mBinding.moduleDetailCrystalIvBack.layoutParams as ViewGroup.MarginLayoutParams
        // Styles "1" and "2" get a button 44 units tall later on, so it sits right below the
        // status bar; any other style keeps the layout's button and moves it 7 units lower.
        mp4.topMargin = if (mCrystalBackStyle == "1" || mCrystalBackStyle == "2") {
            statusBarHeight
        } else {
            statusBarHeight + 7f.toAdaptedPx()
        }

        //分享按钮顶部间距调整
        val mp5 = mBinding.moduleDetailIvShare.layoutParams as ViewGroup.MarginLayoutParams
        mp5.topMargin = statusBarHeight

        //晶体分享按钮顶部间距调整
        val mp6 = mBinding.moduleDetailCrystalIvShare.layoutParams as ViewGroup.MarginLayoutParams
        mp6.topMargin = if (mCrystalBackStyle == "1" || mCrystalBackStyle == "2") {
            statusBarHeight

        } else {
            statusBarHeight + 7f.toAdaptedPx()
        }

        // Hidden wins over every other flag: all bar views are removed, and the web view keeps
        // whatever top margin the layout gives it.
        if (mNavHidden == "1") {
            //隐藏顶部空间
            mBinding.viewActionBar.visibility = View.GONE
            mBinding.moduleDetailIvBack.visibility = View.GONE
            mBinding.moduleDetailCrystalIvBack.visibility = View.GONE
            mBinding.moduleDetailTvTitle.visibility = View.GONE
            mBinding.moduleDetailIvTitle.visibility = View.GONE
            mBinding.moduleDetailIvShare.visibility = View.GONE
            mBinding.moduleDetailCrystalIvShare.visibility = View.GONE
        } else {
            // In crystal mode the web view gets no top margin, so the page runs under the status
            // bar and the floating buttons.
            if (mNavCrystal == "1") {
                //渐变顶部
                if (mCrystalBackStyle == "1" || mCrystalBackStyle == "2") {
                    //更新渐变返回键样式
                    mBinding.moduleDetailCrystalIvBack.layoutParams.width =
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    // Uses the same height as the bar itself, with the layout's start margin and
                    // background removed so only the icon and its padding show.
                    mBinding.moduleDetailCrystalIvBack.layoutParams.height = dp44
                    (mBinding.moduleDetailCrystalIvBack.layoutParams as ViewGroup.MarginLayoutParams)
                        .marginStart = 0
                    mBinding.moduleDetailCrystalIvBack.setPadding(
                        11f.toAdaptedPx(),
                        5f.toAdaptedPx(),
                        11f.toAdaptedPx(),
                        5f.toAdaptedPx()
                    )
                    mBinding.moduleDetailCrystalIvBack.background = null
                    // Style "1" uses the black back icon and "2" the white one; `nav_tintcolor`
                    // does not affect this button.
                    mBinding.moduleDetailCrystalIvBack.setImageResource(
                        if (mCrystalBackStyle == "1") {
                            R.mipmap.module_core_ic_top_bar_black_back
                        } else {
                            R.mipmap.module_core_ic_top_bar_white_back
                        }
                    )
                }
                // Without sticky mode nothing changes these visibilities after this point, so the
                // floating back button stays and the solid bar keeps its layout default.
                mBinding.moduleDetailCrystalIvBack.visibility = View.VISIBLE
                mBinding.moduleDetailIvBack.visibility = View.GONE
                if (mShowShare == "1") {
                    if (mCrystalBackStyle == "1" || mCrystalBackStyle == "2") {
                        //更新渐变分享键样式
                        mBinding.moduleDetailCrystalIvShare.layoutParams.width =
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        mBinding.moduleDetailCrystalIvShare.layoutParams.height = dp44;
                        (mBinding.moduleDetailCrystalIvShare.layoutParams as ViewGroup.MarginLayoutParams)
                            .marginEnd = 0
                        mBinding.moduleDetailCrystalIvShare.setPadding(
                            10f.toAdaptedPx(),
                            0,
                            15f.toAdaptedPx(),
                            0
                        )
                        mBinding.moduleDetailCrystalIvShare.background = null
                        mBinding.moduleDetailCrystalIvShare.setImageResource(
                            if (mCrystalBackStyle == "1") {
                                R.mipmap.module_core_ic_top_bar_black_share
                            } else {
                                R.mipmap.module_core_ic_top_bar_white_share
                            }
                        )
                    }
                    mBinding.moduleDetailCrystalIvShare.visibility = View.VISIBLE
                }

                if (mNavSticky == "1") {

                    // The image is loaded now but only shown once the page scrolls; `FitCenter` is
                    // applied to animated WebP frames as well.
                    if (mNavImg.isNullOrEmpty().not()) {
                        GlideApp.with(mBinding.moduleDetailIvTitle).load(mNavImg)
                            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(FitCenter()))
                            .into(mBinding.moduleDetailIvTitle)
                    }

                    //渐变&&随页面滚动而滚动
                    mBinding.moduleDetailWebView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                        val scrollYChange = (scrollY.toFloat() / mHeaderHeight).coerceAtMost(1f)
                        // Ratio is scroll offset over header height, capped at 1. With a 204 px
                        // header, scrollY 0 gives 0 (only floating buttons), 102 gives 0.5 (both
                        // sets visible, each at half alpha), and 204 or more gives 1 (only the
                        // solid bar).
                        if (scrollYChange == 0f) {
                            mBinding.viewActionBar.visibility = View.GONE
                            mBinding.moduleDetailIvBack.visibility = View.GONE
                            mBinding.moduleDetailCrystalIvBack.visibility = View.VISIBLE
                            mBinding.moduleDetailTvTitle.visibility = View.GONE
                            mBinding.moduleDetailIvTitle.visibility = View.GONE
                            if (mShowShare == "1") {
                                mBinding.moduleDetailCrystalIvShare.visibility = View.VISIBLE
                                mBinding.moduleDetailIvShare.visibility = View.GONE
                            }
                        } else if (scrollYChange == 1f) {
                            // Fully scrolled: the solid bar and plain buttons replace the floating
                            // ones.
                            mBinding.viewActionBar.visibility = View.VISIBLE
                            mBinding.moduleDetailIvBack.visibility = View.VISIBLE
                            mBinding.moduleDetailCrystalIvBack.visibility = View.GONE
                            // Only one title view is used: the image when `nav_img` is set,
                            // otherwise the text title.
                            if (mNavImg.isNullOrEmpty().not()) {
                                mBinding.moduleDetailIvTitle.visibility = View.VISIBLE
                            } else {
                                mBinding.moduleDetailTvTitle.visibility = View.VISIBLE
                            }
                            if (mShowShare == "1") {
                                mBinding.moduleDetailCrystalIvShare.visibility = View.GONE
                                mBinding.moduleDetailIvShare.visibility = View.VISIBLE
                            }
                        } else {
                            // Mid-fade, both button sets stay visible so the alpha values below
                            // can cross-fade them.
                            mBinding.viewActionBar.visibility = View.VISIBLE
                            mBinding.moduleDetailIvBack.visibility = View.VISIBLE
                            mBinding.moduleDetailCrystalIvBack.visibility = View.VISIBLE
                            if (mNavImg.isNullOrEmpty().not()) {
                                mBinding.moduleDetailIvTitle.visibility = View.VISIBLE
                            } else {
                                mBinding.moduleDetailTvTitle.visibility = View.VISIBLE
                            }
                            if (mShowShare == "1") {
                                mBinding.moduleDetailCrystalIvShare.visibility = View.VISIBLE
                                mBinding.moduleDetailIvShare.visibility = View.VISIBLE
                            }
                        }
                        // Solid-bar views take the ratio as alpha and floating ones take 1 minus
                        // it, so at 0.25 the bar shows at 0.25 and the floating back button at
                        // 0.75.
                        mBinding.viewActionBar.alpha = scrollYChange
                        mBinding.moduleDetailIvBack.alpha = scrollYChange
                        mBinding.moduleDetailCrystalIvBack.alpha = 1 - scrollYChange
                        if (mNavImg.isNullOrEmpty().not()) {
                            mBinding.moduleDetailIvTitle.alpha = scrollYChange
                        } else {
                            mBinding.moduleDetailTvTitle.alpha = scrollYChange
                        }
                        if (mShowShare == "1") {
                            mBinding.moduleDetailCrystalIvShare.alpha = 1 - scrollYChange
                            mBinding.moduleDetailIvShare.alpha = scrollYChange
                        }
                    }
                }
            } else {
                //非渐变顶部
                val mp7 =
                    mBinding.moduleDetailWebView.layoutParams as ViewGroup.MarginLayoutParams
                // Pushes the page below the solid bar so no content sits under it.
                mp7.topMargin = mHeaderHeight
                mBinding.viewActionBar.visibility = View.VISIBLE
                mBinding.moduleDetailIvBack.visibility = View.VISIBLE
                mBinding.moduleDetailCrystalIvBack.visibility = View.GONE
                if (mShowShare == "1") {
                    mBinding.moduleDetailIvShare.visibility = View.VISIBLE
                }
                // The image title replaces the text title; `setReceivedTitle` below then stops
                // writing page titles.
                if (mNavImg.isNullOrEmpty().not()) {
                    mBinding.moduleDetailIvTitle.visibility = View.VISIBLE
                    GlideApp.with(mBinding.moduleDetailIvTitle).load(mNavImg)
                        .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(FitCenter()))
                        .into(mBinding.moduleDetailIvTitle)
                } else {
                    mBinding.moduleDetailTvTitle.visibility = View.VISIBLE
                }
            }
        }

        //头部背景颜色
        if (mNavBgColor != null) {
            // Accepts values without the hash, so "FF0000" becomes "#FF0000" before parsing.
            if (!mNavBgColor!!.startsWith("#")) {
                mNavBgColor = "#$mNavBgColor"
            }
            try {
                mBinding.viewActionBar.setBackgroundColor(Color.parseColor(mNavBgColor))
            } catch (e: IllegalArgumentException) {
                // Keeps the layout's background when the value cannot be parsed.
            }
        }

        if (mNavTintColor == "0") { //前景色：0 代表浅灰，1 代表深灰
            // Any value other than "0", including a missing parameter, takes the dark branch with
            // black back icon and dark title text; `activity!!` relies on the fragment being
            // attached during `onViewCreated`.
            DarkStatusBar.getInstance().setLightStatusBar(activity)
            mBinding.moduleDetailIvBack.setImageResource(R.mipmap.module_core_ic_top_bar_white_back)
            mBinding.moduleDetailTvTitle.setTextColor(
                ContextCompat.getColor(
                    activity!!,
                    R.color.color_ffffff
                )
            )
        } else {
            DarkStatusBar.getInstance().setDarkStatusBar(activity)
            mBinding.moduleDetailIvBack.setImageResource(R.mipmap.module_core_ic_top_bar_black_back)
            mBinding.moduleDetailTvTitle.setTextColor(
                ContextCompat.getColor(
                    activity!!,
                    R.color.color_151515
                )
            )
        }

        //处理分享数据回调js
        mJSBridge = object : TMJSBridge(mBinding.moduleDetailWebView) {
            // Each call replaces the stored payload; a null payload sends `share()` back to its
            // fallback.
            override fun updateAppShareData(bean: JSShareBean<*>?) {
                super.updateAppShareData(bean)
                mJSShareBean = bean
            }
        }
        mBinding.moduleDetailWebView.setJSBridge(mJSBridge)

        mBinding.moduleDetailWebView.setStrategy(object : TMStrategy(mBinding.moduleDetailWebView) {
            // Page titles are shown only when no title image was given, so an image title is never
            // overwritten.
            override fun setReceivedTitle(title: String?) {
                super.setReceivedTitle(title)
                if (mNavImg.isNullOrEmpty().not()) {
                    return
                }
                mBinding.moduleDetailTvTitle.text = title
            }
        })

        // Bridge and strategy are set before this call, so the first page already has them.
        mBinding.moduleDetailWebView.loadUrl(mUrl)

        // All four buttons share `onClick`, which tells them apart by identity.
        mBinding.moduleDetailIvBack.setOnClickListener(this)
        mBinding.moduleDetailCrystalIvBack.setOnClickListener(this)
        mBinding.moduleDetailIvShare.setOnClickListener(this)
        mBinding.moduleDetailCrystalIvShare.setOnClickListener(this)
    }

    private fun share() {
        // Logs the share tap before any share data is built.
        Analytics.createWithPageTypeAndEnd(
            "800018",
            "外链页",
            false
        ).setEventName("点击分享").setObjectType(ObjectType.C01).build().sendEvent()
        val builder = ShareAnalytic.create("外链页").objectType("C01").build()
        val shareBean = UmengShareBean.getInstance()
        // Default title is whatever the text title shows: the page title, or empty when an image
        // title hides it.
        var title = mBinding.moduleDetailTvTitle.text.toString()
        if (mJSShareBean != null) {
            shareBean.setAnalytic(builder)
            shareBean.setCustomShareMediaType(
                CUSTOM_SHARE_MEDIA.COPY_LINK,
                CUSTOM_SHARE_MEDIA.REFRESH
            )
            shareBean.setJsCallback(mJSBridge.jsCallback)
            shareBean.setResultCallback(mJSShareBean!!.resultCallback) //分享结果回调
            // A non-empty title from the page overrides the displayed title; desc, image, link and
            // the picture-share flag all come from the page.
            if (!mJSShareBean!!.title.isNullOrEmpty()) {
                title = mJSShareBean!!.title!!
            }
            shareBean.setTitle(title)
            shareBean.setTextContent(mJSShareBean!!.desc)
            shareBean.setImage(mJSShareBean!!.imgUrl)
            shareBean.setTargetUrl(mJSShareBean!!.link)
            shareBean.setPicShare(mJSShareBean!!.isPicShare)
        } else {
            shareBean.setAnalytic(builder)
            shareBean.setCustomShareMediaType(
                CUSTOM_SHARE_MEDIA.COPY_LINK,
                CUSTOM_SHARE_MEDIA.REFRESH
            )
            shareBean.setTitle(title)
            // The fallback shares the full URL, including the `nav_*` query parameters.
            shareBean.setTargetUrl(mUrl)
        }
        // Only the custom refresh option is handled here, by reloading the page; other results are
        // ignored.
        UmengShareUtils.getInstance().startShare(activity, shareBean) { bean, platform ->
            if (platform == CUSTOM_SHARE_MEDIA.REFRESH) {
                mBinding.moduleDetailWebView.reload()
            }
        }
    }

    override fun backPress() {
        Analytics.createWithPageTypeAndEnd(
            "800001",
            "外链页",
            false
        ).setEventName("点击返回").setObjectType(ObjectType.C01).build().sendEvent()
        // The system back path walks web history first and closes the activity only when none is
        // left.
        if (mBinding.moduleDetailWebView.canGoBack()) {
            mBinding.moduleDetailWebView.goBack()
        } else {
            activity?.finish()
        }
    }

    override fun onClick(v: View?) {
        // Rapid repeated taps are dropped before any button is handled.
        if (ClickTracker.isFastClick()) {
            return
        }
        // The bar's back buttons close the activity at once, without walking web history as
        // `backPress` does.
        if (v == mBinding.moduleDetailIvBack || v == mBinding.moduleDetailCrystalIvBack) {
            activity?.finish()
        } else if (v == mBinding.moduleDetailIvShare || v == mBinding.moduleDetailCrystalIvShare) {
            share()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the lazily inflated root; `inflater` and `container` are unused because the
        // binding inflates itself.
        return mBinding.root
    }

    override fun onDestroyView() {
        // The web view is destroyed before the fragment's own view teardown.
        mBinding.moduleDetailWebView.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Forwards pause and resume so the web view follows the fragment's lifecycle.
        mBinding.moduleDetailWebView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.moduleDetailWebView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `initArgs` must run first, because `initView` reads `mUrl` and every flag it sets.
        initArgs()
        initView()
    }

    companion object {
        /**
         * Query parameter keys read from the page URL in `initArgs`.
         */
        const val NAV_CRYSTAL: String = "nav_crystal"
        const val NAV_TINTCOLOR: String = "nav_tintcolor"
        const val NAV_BG_COLOR: String = "nav_bg_color"
        const val NAV_STICKY: String = "nav_sticky"
        const val NAV_SHARE: String = "nav_share"
        const val NAV_IMG: String = "nav_img"
        const val NAV_CRYSTAL_BACK_STYLE: String = "crystal_back_style"
        const val NAV_HIDDEN: String = "nav_hidden"

        @JvmStatic
        fun newInstance(url: String): CommonBrowserFragment {
            val args = Bundle()
            // Stores the URL under "url", the key `initArgs` requires and dereferences with `!!`.
            args.putString("url", url)
            val fragment = CommonBrowserFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
