/*
 * Hosts a web page in a fragment and styles the status bar and back buttons around it. The page
 * URL comes from the arguments set by newInstance. initView reads the URL's query parameters for
 * the first styling, installs a JS bridge through which the page can restyle at runtime, and loads
 * the URL with the status bar height appended. backPress walks web history before finishing the
 * activity, while the visible back buttons finish it at once. Pause, resume and destroy are passed
 * on to the web view.
 */
package cn.com.jalvimex.biz.core.ui.fragment

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.databinding.ModuleBizFragmentCustomBrowserBinding
import cn.com.jalvimex.biz.core.web.TMJSBridge
import cn.com.jalvimex.biz.core.web.TMStrategy
import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.analytics.ObjectType

import com.common.bridge.bean.ZBJTStyleBean
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx

/**
 * 按URL参数设置状态栏与返回按钮样式，并加载页面的浏览器Fragment
 */
class CustomBrowserFragment : BaseBrowserFragment(), View.OnClickListener {

    private lateinit var url: String
    /**
     * Inflated in each onCreateView call. onCreateView returns this root.
     */
    private var _binding: ModuleBizFragmentCustomBrowserBinding? = null
    private val binding get() = _binding!!

    private fun initArgs() {
        // Throws if the arguments lack "url"; newInstance always stores it.
        url = arguments?.getString("url")!!
    }

    private fun initView() {
        // Both back buttons are pushed below the status bar, and the crystal one sits a further 7
        // adapted units lower.
        val statusBarHeight = UIUtils.getStatusBarHeight()
        (binding.moduleDetailIvBack.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            statusBarHeight
        (binding.moduleDetailCrystalIvBack.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            statusBarHeight + 7f.toAdaptedPx()
        binding.moduleDetailIvBack.setOnClickListener(this)
        binding.moduleDetailCrystalIvBack.setOnClickListener(this)
        val uri = Uri.parse(url)
        if (uri != null) {
            // The page can call these bridge methods after load to change styling, overriding what
            // the query parameters set.
            binding.moduleDetailWebView.setJSBridge(object : TMJSBridge(binding.moduleDetailWebView) {
                override fun setNavBackStyle(bean: ZBJTStyleBean?) {
                    // Style 2 shows only the crystal button and style 3 hides both. Style 1, any
                    // other value or a null bean shows the plain button with the white icon.
                    when (bean?.style) {
                        1 -> {
                            binding.moduleDetailIvBack.visibility = View.VISIBLE
                            binding.moduleDetailCrystalIvBack.visibility = View.GONE
                            binding.moduleDetailIvBack.setImageResource(R.mipmap.module_core_ic_top_bar_white_back)
                        }
                        2 -> {
                            binding.moduleDetailIvBack.visibility = View.GONE
                            binding.moduleDetailCrystalIvBack.visibility = View.VISIBLE
                        }
                        3 -> {
                            binding.moduleDetailIvBack.visibility = View.GONE
                            binding.moduleDetailCrystalIvBack.visibility = View.GONE
                        }
                        else -> {
                            binding.moduleDetailIvBack.visibility = View.VISIBLE
                            binding.moduleDetailCrystalIvBack.visibility = View.GONE
                            binding.moduleDetailIvBack.setImageResource(R.mipmap.module_core_ic_top_bar_white_back)
                        }
                    }
                }

                override fun setStatusBarStyle(bean: ZBJTStyleBean?) {
                    // Only style 1 gives a light status bar; any other value or a null bean gives
                    // a dark one.
                    if (bean?.style == 1) {
                        DarkStatusBar.getInstance().setLightStatusBar(activity)
                    } else {
                        DarkStatusBar.getInstance().setDarkStatusBar(activity)
                    }
                }
            })
            binding.moduleDetailWebView.setStrategy(TMStrategy(binding.moduleDetailWebView))
            // These are the initial styles taken from the URL. A missing or unmatched
            // nav_back_style leaves the buttons as the layout defines them.
            if (uri.getQueryParameter(STATUS_BAR_STYLE) == "1") {
                DarkStatusBar.getInstance().setLightStatusBar(activity)
            } else {
                DarkStatusBar.getInstance().setDarkStatusBar(activity)
            }
            when (uri.getQueryParameter(NAV_BACK_STYLE)) {
                "1" -> binding.moduleDetailIvBack.setImageResource(R.mipmap.module_core_ic_top_bar_white_back)
                "2" -> {
                    binding.moduleDetailIvBack.visibility = View.GONE
                    binding.moduleDetailCrystalIvBack.visibility = View.VISIBLE
                }
            }
            // The height is sent in dp and truncated to an integer, so a px2dp result of 24.7
            // becomes status_bar_height=24. It is appended even if the URL already has that
            // parameter.
            binding.moduleDetailWebView.loadUrl(
                uri.buildUpon()
                    .appendQueryParameter(STATUS_BAR_HEIGHT, UIUtils.px2dp(statusBarHeight).toInt().toString())
                    .build()
                    .toString()
            )
        }
    }

    /**
     * Records a back-click analytics event, then steps back in web history if it can, finishing
     * the activity only when there is no history left.
     */
    override fun backPress() {
        Analytics.createWithPageTypeAndEnd("800001","外链页",false).setEventName("点击返回").setObjectType(ObjectType.C01).build().sendEvent()
        if (binding.moduleDetailWebView.canGoBack()) {
            binding.moduleDetailWebView.goBack()
        } else {
            activity?.finish()
        }
    }

    override fun onClick(v: View?) {
        if (ClickTracker.isFastClick())
            return
        // Unlike backPress, both buttons finish the activity directly, with no web history step
        // and no analytics event.
        if (v == binding.moduleDetailIvBack) {
            activity?.finish()
        } else if (v == binding.moduleDetailCrystalIvBack) {
            activity?.finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ModuleBizFragmentCustomBrowserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        binding.moduleDetailWebView.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume are forwarded so the web view follows the fragment's lifecycle.
        binding.moduleDetailWebView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.moduleDetailWebView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initArgs must run first, because initView parses url.
        initArgs()
        initView()
    }

    companion object {
        /**
         * These three keys name the query parameters this fragment reads from the page URL or adds
         * to it before loading.
         */
        const val STATUS_BAR_HEIGHT = "status_bar_height"
        const val STATUS_BAR_STYLE = "status_bar_style"
        const val NAV_BACK_STYLE = "nav_back_style"

        @JvmStatic
        fun newInstance(url: String): CustomBrowserFragment {
            return CustomBrowserFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                }
            }
        }
    }
}
