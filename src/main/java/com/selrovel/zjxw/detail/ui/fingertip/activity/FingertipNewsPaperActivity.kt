/*
 * Shows one issue of a daily newspaper in a web view, loaded from the URI that started the
 * activity. The URI's pub_date parameter becomes a Date, which drives the day-of-month label and
 * the detail request through the view model. Picking a date in the calendar dialog rewrites
 * pub_date in the URI and reloads both. The detail observer decides whether sharing is offered,
 * sets the status bar style and builds the card sent with a share. onCreate must parse the
 * arguments before initView, because initView ends by calling refreshPage, which reads dataUri and
 * pubDate.
 */
package com.selrovel.zjxw.detail.ui.fingertip.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.activity.viewModels

import cn.com.jalvimex.biz.core.model.CardListBean
import cn.com.jalvimex.biz.core.model.FingertipNewsPagerDetail
import cn.com.jalvimex.biz.core.nav.LinkControl
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA
import cn.com.jalvimex.biz.core.share.ShareAnalytic
import cn.com.jalvimex.biz.core.share.UmengShareBean
import cn.com.jalvimex.biz.core.share.UmengShareUtils
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.web.TMJSBridge
import cn.com.jalvimex.biz.core.web.TMStrategy
import cn.torvavel.news.analytics.Analytics

import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.JsonUtils
import com.selrovel.core.utils.toAdaptedPx
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.zjxw.detail.callback.OnDateSelectedListener
import com.selrovel.zjxw.detail.databinding.ModuleDetailActivityFingertipNewsPaperBinding
import com.selrovel.zjxw.detail.ui.fingertip.fragment.CalendarDialogFragment
import com.selrovel.zjxw.detail.ui.fingertip.viewmodel.FingerNewsPaperDetailViewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 *@describe 指尖读报详情页
 */
class FingertipNewsPaperActivity : DailyActivity(), View.OnClickListener {
    private val mBinding: ModuleDetailActivityFingertipNewsPaperBinding by lazy {
        ModuleDetailActivityFingertipNewsPaperBinding.inflate(layoutInflater)
    }

    private val viewModel: FingerNewsPaperDetailViewModel by viewModels()
    private var dataUri: Uri? = null
    private var pubDate: Date? = null
    private var strategy: TMStrategy? = null
    private var jsBridge: TMJSBridge? = null
    private val cardList: MutableList<CardListBean> = mutableListOf()
    private var detail: FingertipNewsPagerDetail? = null

    /**
     * After recreation the dialog fragment is restored by its tag, but the listener object belongs
     * to this new activity instance, so it is attached again here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(mBinding.root)
        this.initArgs()
        this.initView()
        (supportFragmentManager.findFragmentByTag(CalendarDialogFragment::class.simpleName) as? CalendarDialogFragment)
            ?.setOnDateSelectedListener(dateSelectedListener)
    }

    /**
     * Does nothing until a detail has been accepted by the observer. The title falls back in
     * order: share_title, then the first content item's non-empty title, then "指尖读报". The detail
     * is attached as JSON only when a template card exists.
     */
    private fun shareNewsPaper() {
        detail?.run {
            val analytic = ShareAnalytic.create("指尖读报详情页").objectType("C01").build()
            UmengShareBean.getInstance().setAnalytic(analytic)
                .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                .setTitle(if (share_title.isNullOrEmpty()) {
                    content_list?.firstOrNull()?.title.takeIf { !it.isNullOrEmpty() } ?: "指尖读报"
                } else share_title!!)
                .setTextContent(share_subtitle)
                .setTargetUrl(dataUri.toString())
                .setCardList(cardList).setCardContent(if (cardList.isNotEmpty()) JsonUtils.toJson(this) else null)
                .let { UmengShareUtils.getInstance().startShare(this@FingertipNewsPaperActivity, it) }
        }
    }

    /**
     * A pub_date value that is not an eight-digit yyyyMMdd string leaves pubDate null. The page
     * URL still loads, but there is no calendar label, no detail request, and the date picker will
     * not open.
     */
    private fun initArgs() {
        intent.data?.apply {
            dataUri = this
            getQueryParameter("pub_date")?.takeIf { it.isNotEmpty() }
                ?.apply {
                    try {
                        pubDate = SimpleDateFormat("yyyyMMdd", Locale.CHINESE).parse(this)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
        }
    }

    private fun initView() {
        (mBinding.ivBack.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            UIUtils.getStatusBarHeight() + 5f.toAdaptedPx()
        mBinding.ivBack.setOnClickListener(this)
        mBinding.ivCalendar.setOnClickListener(this)
        mBinding.ivShare.setOnClickListener(this)
        strategy = TMStrategy(mBinding.webView)
        jsBridge = TMJSBridge(mBinding.webView)
        mBinding.webView.setJSBridge(jsBridge)
        mBinding.webView.setStrategy(strategy)
        //详情数据观察
        viewModel.paperLiveData.observe(this, {
            cardList.clear()
            // A response is accepted only when its pub_date is above 0; with 0 or a missing value,
            // detail becomes null, the share button is hidden and the dark status bar is used. A
            // non-empty template becomes the single type 1 card.
            detail = if ((it?.detail?.pub_date ?: 0) > 0) {
                if (!it?.template.isNullOrEmpty()) {
                    cardList.add(CardListBean().apply {
                        content = it?.template
                        type = 1
                    })
                }
                it?.detail
            } else null
            mBinding.ivShare.visibility = if (detail == null) View.GONE else View.VISIBLE
            if (detail != null) {
                DarkStatusBar.getInstance().setLightStatusBar(this)
            } else DarkStatusBar.getInstance().setDarkStatusBar(this)
        })
        refreshPage()
    }

    /**
     * 显示日期选择框
     */
    private fun showDatePicker() {
        // No-op while pubDate is null, since the dialog is created from the current date.
        pubDate?.apply {
            CalendarDialogFragment.newInstance(this, 1).apply {
                supportFragmentManager.beginTransaction().add(this, CalendarDialogFragment::class.simpleName)
                    .commitAllowingStateLoss()
                setOnDateSelectedListener(dateSelectedListener)
            }
        }
    }

    /**
     * Updates pubDate and the pub_date parameter of dataUri, so later reloads and shares use the
     * chosen day.
     */
    private val dateSelectedListener = object : OnDateSelectedListener {
        override fun onDateSelected(date: Date) {
            pubDate = date
            val dateText = SimpleDateFormat("yyyyMMdd", Locale.CHINESE).format(date).also {
                dataUri =
                    LinkControl.replaceOrAppendUriParameter(dataUri, "pub_date", it)
            }
            //重置数据
            detail = null
            // detail was cleared just above, so a share tapped before the new response arrives
            // does nothing instead of sending the previous issue.
            refreshPage()
            Analytics.createWithPageTypeAndEnd("580002", "", false).setActionName("日期选择")
                .setExtraJson(Analytics.AnalyticsExtBuilder().setPaperPubDate(dateText).toJsonString())
                .build().sendEvent()
        }
    }

    /**
     * 刷新数据
     */
    private fun refreshPage() {
        // The web view reloads on every refresh, even when pubDate is null.
        mBinding.webView.loadUrl(dataUri.toString())
        pubDate?.apply {
            // The label shows only the day of month; for example, the 5th shows "5".
            Calendar.getInstance().run {
                time = this@apply
                get(Calendar.DAY_OF_MONTH)
            }.apply {
                mBinding.tvCalendar.text = this.toString()
            }
            //加载详情数据
            viewModel.loadPaperByDate(this)
        }
    }

    override fun onClick(v: View?) {
        // Taps that come too quickly after the last one are dropped, so a double tap cannot open
        // two date pickers or two share sheets.
        if (ClickTracker.isFastClick()) return
        when (v) {
            mBinding.ivBack -> finish()
            mBinding.ivCalendar -> showDatePicker()
            mBinding.ivShare -> shareNewsPaper()
        }
    }

    override fun onDestroy() {
        // The web view is destroyed before the base class tears down the activity.
        mBinding.webView.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Resumes and pauses the web view together with the activity.
        mBinding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.webView.onPause()
    }
}
