/*
 * Shows one morning or evening paper for a date and time type read from the launch URI, and lets
 * the user pick another edition from a calendar or share the current one. onCreate parses the
 * arguments, then initView sets up the views and observes the view model's LiveData, and then
 * loadPaperData asks the view model to fetch. Each emission rebuilds detail and cardList, and
 * showPageFragment then shows a flip-style fragment, a flat fragment, or an empty-state fragment.
 * A calendar selection resets date, timeType and detail and loads again, while sharing is built
 * from whatever detail and cardList currently hold.
 */
package com.selrovel.zjxw.detail.ui.morningevening.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import cn.com.jalvimex.biz.core.model.CardListBean
import cn.com.jalvimex.biz.core.model.MorningEveningNewsDetail
import cn.com.jalvimex.biz.core.model.type.MorningEveningNewsPageType
import cn.com.jalvimex.biz.core.model.type.MorningEveningNewsTimeType
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA
import cn.com.jalvimex.biz.core.share.ShareAnalytic
import cn.com.jalvimex.biz.core.share.UmengShareBean
import cn.com.jalvimex.biz.core.share.UmengShareUtils
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.ui.dialog.fragment.CancelDraftFragment
import cn.torvavel.news.analytics.Analytics
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.JsonUtils
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx
import com.selrovel.zjxw.detail.R
import com.selrovel.zjxw.detail.callback.OnNewsSelectedListener
import com.selrovel.zjxw.detail.databinding.ModuleDetailActivityMorningEveningNewsPaperBinding
import com.selrovel.zjxw.detail.ui.fingertip.fragment.CalendarDialogFragment
import com.selrovel.zjxw.detail.ui.morningevening.fragment.FlatDisplayFragment
import com.selrovel.zjxw.detail.ui.morningevening.fragment.FlipStyleFragment
import com.selrovel.zjxw.detail.ui.morningevening.viewmodel.MorningEveningNewsDetailViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MorningEveningNewsPaperActivity : DailyActivity(), View.OnClickListener {

    private val mBinding by lazy {
        ModuleDetailActivityMorningEveningNewsPaperBinding.inflate(layoutInflater)
    }

    private val viewModel: MorningEveningNewsDetailViewModel by viewModels()

    /**
     * Created by replaceLoad over the fragment container on the first load, then reused for every
     * reload after a calendar selection.
     */
    private var mLoadViewHolder: LoadViewHolder? = null

    /**
     * Rebuilt on each emission and holds at most one template card. A copy goes to the page
     * fragment, the list itself goes to the share bean, and whether it is empty decides if card
     * content is attached when sharing.
     */
    private val cardList = mutableListOf<CardListBean>()

    /**
     * Stays null until an emission with pub_date greater than 0 arrives, and is cleared again on
     * every calendar selection.
     */
    private var detail: MorningEveningNewsDetail? = null

    private var date: Date? = null

    /**
     * A value of 0 means no valid type. It changes only when time_type matches a
     * MorningEveningNewsTimeType, and while it is 0 both loadPaperData and showCalendar do
     * nothing.
     */
    private var timeType: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        // initArgs must run before initView, because initView ends by calling loadPaperData, which
        // reads date and timeType.
        initArgs()
        // After setup, any CalendarDialogFragment already held under its class-name tag, such as
        // one restored on recreation, gets this activity's listener again.
        initView()
        (supportFragmentManager.findFragmentByTag(CalendarDialogFragment::class.simpleName) as? CalendarDialogFragment)
            ?.setOnNewsSelectedListener(newsSelectedListener)
    }

    private fun initArgs() {
        try {
            // With no URI the activity returns without finishing, date stays null, and nothing
            // loads.
            val data = intent.data ?: return
            val dateStr = data.getQueryParameter("pub_date")
            val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.CHINESE)
            // A malformed pub_date throws here, and a non-numeric time_type throws at toInt; both
            // go to the catch. A numeric type that matches no enum value leaves timeType at 0.
            date = simpleDateFormat.parse(dateStr)
            data.getQueryParameter("time_type")?.toInt()?.let { type ->
                MorningEveningNewsTimeType.values().firstOrNull { it.type == type }?.let {
                    timeType = it.type
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // finish does not stop onCreate, so initView still runs, but loadPaperData returns
            // early because date is null or timeType is still 0.
            finish()
        }
    }

    private fun initView() {
        val statusBarHeight = UIUtils.getStatusBarHeight()
        (mBinding.backImage.layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusBarHeight + 7f.toAdaptedPx()
        mBinding.backImage.setOnClickListener(this)
        mBinding.calendarLayout.setOnClickListener(this)
        mBinding.shareImage.setOnClickListener(this)

        viewModel.getNewsLiveData().observe(this) {
            cardList.clear()
            // A missing pub_date, or one of 0 or less, counts as no paper, so detail becomes null
            // and the empty state is shown.
            detail = if ((it?.detail?.pub_date ?: 0) > 0) {
                if (!it?.template.isNullOrEmpty()) {
                    cardList.add(CardListBean().apply {
                        content = it?.template
                        type = 1
                    })
                }

                // Filtering applies only to style 0, the flip layout, and mutates the emitted list
                // in place. The predicate is false for null pages, so those are kept. Non-null
                // pages of any other page type are removed, and so is, for example, a TWO page
                // holding 3 articles.
                if (it?.detail?.paper_page_style == 0) {
                    // Drop pages whose article count does not fit their page type
                    it?.detail?.page_list?.removeAll { page ->
                        val size = page?.article_list?.size
                        val pageType = page?.page_type
                        page != null && (
                                (pageType == MorningEveningNewsPageType.ONE.type && size == 1)
                                        || (pageType == MorningEveningNewsPageType.TWO.type && size == 2)
                                        || (pageType == MorningEveningNewsPageType.THREE_VERTICAL.type && size == 3)
                                        || (pageType == MorningEveningNewsPageType.FOUR.type && size == 4)
                                ).not()
                    }
                }

                it?.detail
            } else {
                null
            }
            // Runs after detail and cardList are both updated, so the fragment receives matching
            // data.
            showPageFragment()
        }

        loadPaperData()
    }

    private fun showPageFragment() {
        // A null detail or an empty page_list both lead to the empty state.
        if (detail?.page_list.isNullOrEmpty().not()) {
            updateEmptyState(false)
            if (detail?.paper_page_style == 0) {
                // The timestamp tag is new on each replace. This replace also removes any
                // CancelDraftFragment, so updateEmptyState can add it again later. The cards are
                // passed as a copy, so clearing cardList on the next emission does not touch them.
                supportFragmentManager.beginTransaction()
                    .replace(
                        mBinding.fragmentContainer.id,
                        FlipStyleFragment.newInstance(detail!!, ArrayList(cardList)),
                        System.currentTimeMillis().toString()
                    )
                    .commitAllowingStateLoss()
            } else {
                supportFragmentManager.beginTransaction()
                    .replace(
                        mBinding.fragmentContainer.id,
                        FlatDisplayFragment.createInstance(detail!!, ArrayList(cardList)),
                        System.currentTimeMillis().toString()
                    )
                    .commitAllowingStateLoss()
            }
        } else {
            updateEmptyState(true)
        }
    }

    private fun loadPaperData() {
        // Returning early leaves the calendar labels and the loading holder unchanged.
        if (date == null || timeType == 0) {
            return
        }

        try {
            // The day of month is unpadded, and the month is the English short name in upper case,
            // so Jan becomes JAN.
            mBinding.calendarDayText.text = date?.run {
                SimpleDateFormat("d", Locale.CHINESE).format(this)
            }
            mBinding.calendarMonthText.text = date?.run {
                SimpleDateFormat("MMM", Locale.ENGLISH).format(this).uppercase(Locale.ROOT)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (mLoadViewHolder == null) {
            mLoadViewHolder = replaceLoad(mBinding.fragmentContainer)
        }
        // Both non-null assertions hold: date was checked above, and the holder was created just
        // before. The result arrives through the LiveData observer in initView.
        viewModel.loadNews(date!!, timeType, mLoadViewHolder!!)
    }

    private fun share() {
        buildShareBean()?.let {
            UmengShareUtils.getInstance().startShare(this, it)
        }
    }

    private fun buildShareBean(): UmengShareBean? {
        // With no detail, for example before the first load or right after a calendar selection,
        // there is no bean, so share does nothing.
        return detail?.let {
            val analytic = ShareAnalytic.create("早晚报详情页")
                .objectType("C01")
                .build()
            UmengShareBean.getInstance()
                .setAnalytic(analytic)
                .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                .setTitle(it.share_title.takeIf { !it.isNullOrEmpty() } ?: it.page_list?.firstOrNull()?.article_list?.firstOrNull()?.list_title.takeIf { !it.isNullOrEmpty() } ?: "早晚报")
                .setTextContent(it.share_subtitle)
                .setTargetUrl(it.url)
                .setImage("https://app-stc.example/logo/morning_evening_post.png")
                .setCardList(cardList)
                .setCardContent(if (cardList.isNotEmpty()) JsonUtils.toJson(it) else null)
        }
    }

    private fun showCalendar() {
        date?.let { date ->
            if (timeType == 0) {
                // This return leaves showCalendar itself, not just the let block.
                return
            }
            val dialogFragment = CalendarDialogFragment.newInstance(date, 2)
            // The dialog is added under its class-name tag so that onCreate can find it again
            // after recreation.
            supportFragmentManager.beginTransaction().add(dialogFragment, CalendarDialogFragment::class.simpleName).commitAllowingStateLoss()
            dialogFragment.setOnNewsSelectedListener(newsSelectedListener)
        }
    }

    private val newsSelectedListener = object : OnNewsSelectedListener {
        override fun onNewsSelected(date: Date, paperType: Int) {
            // Qualified names are needed because the parameters shadow the activity's own date
            // field.
            this@MorningEveningNewsPaperActivity.date = date
            this@MorningEveningNewsPaperActivity.timeType = paperType
            val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.CHINESE)
            val dateStr = this@MorningEveningNewsPaperActivity.date?.run {
                simpleDateFormat.format(this)
            }
            // Clearing detail and hiding share keeps the previous paper from being shared while
            // the new one loads.
            detail = null
            mBinding.shareImage.isVisible = false
            loadPaperData()
            // The analytics event records the chosen date in yyyyMMdd form and the paper type.
            Analytics.createWithPageTypeAndEnd(
                "590002",
                "早晚报详情页",
                false
            )
                .setEventName("日历控件点击")
                .setExtInfo(
                    Analytics.AnalyticsExtBuilder()
                        .setDate(dateStr)
                        .setPaperType(timeType)
                        .toJsonString()
                )
                .build()
                .sendEvent()
        }
    }

    private fun updateEmptyState(isEmpty: Boolean) {
        val currentFragment = supportFragmentManager.findFragmentByTag(CancelDraftFragment::class.java.simpleName)
        if (isEmpty) {
            DarkStatusBar.getInstance().setDarkStatusBar(this)
            mBinding.shareImage.isVisible = false
            // The empty-state fragment is replaced in only when none is already present under its
            // tag, so repeated empty results do not stack transactions.
            if (currentFragment == null) {
                supportFragmentManager.beginTransaction()
                    .replace(
                        mBinding.fragmentContainer.id,
                        CancelDraftFragment.newInstance("暂无内容", R.mipmap.module_biz_common_ic_circle_publish_tip_pic_one, false),
                        CancelDraftFragment::class.java.simpleName
                    )
                    .commitAllowingStateLoss()
            }
        } else {
            mBinding.shareImage.isVisible = true
        }
    }

    override fun onClick(v: View?) {
        // Rapid repeat taps are dropped before any action runs.
        if (ClickTracker.isFastClick()) {
            return
        }
        when (v) {
            mBinding.backImage -> finish()
            mBinding.calendarLayout -> showCalendar()
            mBinding.shareImage -> share()
        }
    }
}
