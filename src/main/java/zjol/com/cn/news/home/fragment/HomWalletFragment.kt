/*
 * Hosts a wallet page in a web view inside a home-page tab, loading it once, the first time the
 * tab has both a view and user visibility. Visibility reaches the fragment through
 * setUserVisibleHint, onHiddenChanged and the resume and pause callbacks, and each of them starts
 * or ends a visit-duration analytics record so that one record covers one visible stretch. A
 * one-time prompt offering to make this tab the default home page is posted 15 seconds after the
 * tab is visible and resumed. The prompt is cancelled on pause or when the tab becomes invisible,
 * and a preferences flag keeps it from showing again.
 */
package zjol.com.cn.news.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment
import cn.com.jalvimex.biz.core.web.TMJSBridge
import cn.com.jalvimex.biz.core.web.TMStrategy
import cn.torvavel.news.analytics.Analytics

import com.selrovel.core.db.SPHelper
import com.selrovel.core.ui.dialog.ZBDialog
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker

import zjol.com.cn.news.R
import zjol.com.cn.news.databinding.ModuleNewsFragmentHomeWalletBinding

/**
 * 首页-钱包
 */
class HomWalletFragment : DailyFragment(), View.OnClickListener {

    /**
     * Ensures initWebView runs once, whichever of onViewCreated or setUserVisibleHint first sees
     * both a view and visibility.
     */
    private var webInitialized = false

    /**
     * Set on first creation; onCreateView hands this same view back later so the loaded page
     * survives view recreation.
     */
    private var rootView: View? = null
    private lateinit var mBinding: ModuleNewsFragmentHomeWalletBinding

    //设置默认首页
    private var defaultHomeLayout: ConstraintLayout? = null
    private var confirmButton: TextView? = null
    private var cancelButton: TextView? = null
    private var titleView: TextView? = null
    /**
     * Rebuilt each time the tab becomes visible and kept so that pause or invisibility can remove
     * it from the main handler and onResume can post it again.
     */
    private var showDialogRunnable: Runnable? = null

    //埋点
    private var analytics: Analytics? = null

    private val homeUrl: String = "https://wallet.portal.example/"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A reused view may still be attached to its old container, and a View can have only one
        // parent, so it is detached before being returned.
        rootView?.run {
            val parent = parent as? ViewGroup
            parent?.removeView(this)
            return this
        }
        mBinding = ModuleNewsFragmentHomeWalletBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A reused view was already recorded, so only the first creation stores rootView and may
        // start loading.
        if (rootView != null) return
        rootView = view
        //如果没有隐藏并且没有初始化
        if (userVisibleHint && !webInitialized) {
            webInitialized = true
            initWebView()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // True once the prompt has been shown (set in showDefaultHomeDialog), so it appears at
        // most once.
        val selectDefaultHome = SPHelper.getInstance().getBoolean("sp_key_set_default_home_dialog", false)
        if (!selectDefaultHome) {
            if (isVisibleToUser) {
                showDialogRunnable = Runnable { showDefaultHomeDialog() }
                // Posted only when resumed, with a delay of 15000 ms; if the hint arrives before
                // resume, onResume posts it instead.
                if (isResumed) UIUtils.getMainHandler().postDelayed(showDialogRunnable!!, 15000)
            } else {
                if (showDialogRunnable != null) UIUtils.getMainHandler().removeCallbacks(showDialogRunnable!!)
            }
        }
        if (isVisibleToUser) {
            // A null rootView means the view does not exist yet, and onViewCreated loads the page
            // when it runs with the hint already true.
            if (!webInitialized && rootView != null) {
                webInitialized = true
                initWebView()
            }
        }
        if (isVisibleToUser) startAnalytics() else stopAnalytics()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // A record is ended only if the tab counted as visible, which mirrors the conditions
            // used to start one.
            if (userVisibleHint) stopAnalytics()
        } else {
            if (isResumed && userVisibleHint) startAnalytics()
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding.webView.onResume()
        // Posts the prompt again after onPause removed it, provided the flag is still unset.
        if (userVisibleHint && showDialogRunnable != null && !SPHelper.getInstance().getBoolean("sp_key_set_default_home_dialog", false)) {
            UIUtils.getMainHandler().postDelayed(showDialogRunnable!!, 15000)
        }
        if (!isHidden && userVisibleHint) startAnalytics()
    }

    override fun onPause() {
        super.onPause()
        mBinding.webView.onPause()
        // Stops the prompt from appearing while paused, and onResume later restarts the full 15
        // second delay.
        if (showDialogRunnable != null) UIUtils.getMainHandler().removeCallbacks(showDialogRunnable!!)
        if (userVisibleHint) stopAnalytics()
    }

    override fun onDestroy() {
        mBinding.webView.destroy()
        super.onDestroy()
    }

    private fun initWebView() {
        mBinding.loadingView.visibility = View.VISIBLE
        mBinding.loadingView.startLoadingAnim()
        // The loading overlay is hidden either when the page first commits visible content or when
        // loading fails, so it does not stay up after an error.
        val strategy = object : TMStrategy(mBinding.webView) {
            override fun onPageCommitVisible(url: String) {
                super.onPageCommitVisible(url)
                this@HomWalletFragment.finishLoading()
            }

            override fun onReceivedError() {
                super.onReceivedError()
                this@HomWalletFragment.finishLoading()
            }
        }
        val bridge = TMJSBridge(mBinding.webView)
        mBinding.webView.setJSBridge(bridge)
        mBinding.webView.setStrategy(strategy)
        mBinding.webView.loadUrl(homeUrl)
    }

    /*-----------------------------------------------设置默认首页------------------------------------------------------*/
    private fun showDefaultHomeDialog() {
        if (defaultHomeLayout == null) {
            // The first showing inflates the stub and caches its views, and later calls only make
            // the cached layout visible again.
            val inflate = mBinding.defaultStub.inflate()
            defaultHomeLayout = inflate.findViewById(R.id.module_news_cl_set_default_home)
            confirmButton = inflate.findViewById(R.id.module_news_tv_default_home_confirm)
            cancelButton = inflate.findViewById(R.id.module_news_tv_default_home_cancel)
            titleView = inflate.findViewById(R.id.module_news_tv_default_home_title)
            titleView!!.text = "将“钱包”设为默认首页？"
        } else defaultHomeLayout!!.visibility = View.VISIBLE
        // The flag is written as soon as the prompt is shown, whether the user later confirms or
        // cancels.
        SPHelper.getInstance().put("sp_key_set_default_home_dialog", true).applyChanges()
        confirmButton!!.setOnClickListener(this)
        cancelButton!!.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Rapid repeated taps are ignored.
        if (ClickTracker.isFastClick()) return
        val id = v.id
        if (id == R.id.module_news_tv_default_home_confirm) {
            defaultHomeLayout!!.visibility = View.GONE
            val spHelper = SPHelper.getInstance()
            spHelper.put("sp_key_select_default_home", 2).applyChanges()
            ZBDialog(activity)
                .applyBuilder(
                    ZBDialog.Builder()
                        .setTitle("设置成功")
                        .setMessage("已将“钱包”设为默认首页。可在我的-设置-通用设置中修改。")
                        .setRightText("知道了")
                ).show()
        } else if (id == R.id.module_news_tv_default_home_cancel) {
            defaultHomeLayout!!.visibility = View.GONE
        }
    }
    /*-----------------------------------------------设置默认首页------------------------------------------------------*/

    /*-----------------------------------------------埋点设置------------------------------------------------------*/
    private fun startAnalytics() {
        // Each call builds a new record and replaces any unsent one; stopAnalytics sends the
        // current record and clears it, so each record is sent at most once.
        analytics = Analytics.createWithPageTypeAndEnd("APS0080", "", true)
            .setEventName("访问时长")
            .setUrl(homeUrl)
            .build()
    }

    private fun stopAnalytics() {
        if (analytics != null) {
            analytics!!.sendEvent()
            analytics = null
        }
    }

    /**
     * 隐藏加载动画
     */
    private fun finishLoading() {
        // The visibility check makes repeated calls (a page commit followed by an error) do
        // nothing after the first.
        if (mBinding.loadingView.visibility == View.VISIBLE) {
            mBinding.loadingView.stopLoadingAnim()
            mBinding.loadingView.visibility = View.GONE
        }
    }
}
