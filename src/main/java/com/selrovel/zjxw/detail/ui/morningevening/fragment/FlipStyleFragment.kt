/*
 * Shows a morning-evening news detail as a stack of flippable pages and shares it as a card.
 * newInstance puts the detail and card list in the arguments bundle. initArgs reads them back in
 * onViewCreated, and only then does bindData give the pages to FlipView, with this fragment as its
 * listener. Each page change, including the first one that bindData triggers itself, sets the
 * status bar style and sends an exposure event for that page's articles. onShare, called from
 * outside, builds the share bean from the same detail and card list.
 */
package com.selrovel.zjxw.detail.ui.morningevening.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.jalvimex.biz.core.model.CardListBean
import cn.com.jalvimex.biz.core.model.MorningEveningNewsDetail
import cn.com.jalvimex.biz.core.model.type.MorningEveningNewsPageType
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA
import cn.com.jalvimex.biz.core.share.ShareAnalytic
import cn.com.jalvimex.biz.core.share.UmengShareBean
import cn.com.jalvimex.biz.core.share.UmengShareUtils
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment
import cn.torvavel.news.analytics.Analytics

import com.dorvabex.flipview.FlipView
import com.dorvabex.flipview.OverFlipMode
import com.selrovel.core.db.SPHelper
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.JsonUtils
import com.selrovel.zjxw.detail.databinding.ModuleDetailFragmentMorningEveningNewsPaperFlipBinding
import com.selrovel.zjxw.detail.ui.morningevening.adapter.FlipAdapter

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import zjol.com.cn.player.ui.widget.GestureGuideView

/**
 * 翻页样式的 Fragment
 */
class FlipStyleFragment : DailyFragment(), FlipView.OnFlipListener, FlipView.OnOverFlipListener {
    /**
     * Inflated on first access from the fragment's own layoutInflater; onCreateView returns its
     * root without attaching it to the container.
     */
    private val mBinding: ModuleDetailFragmentMorningEveningNewsPaperFlipBinding by lazy {
        ModuleDetailFragmentMorningEveningNewsPaperFlipBinding.inflate(layoutInflater)
    }

    /**
     * Time in milliseconds of the last accepted share; starting at 0 lets the first onShare pass
     * the one-second check.
     */
    private var lastShareTime: Long = 0

    private var detail: MorningEveningNewsDetail? = null

    private var cardList: ArrayList<CardListBean>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initArgs must run before bindData, because bindData returns at once while detail is
        // still null.
        initArgs()
        bindData()
    }

    private fun initArgs() {
        arguments?.apply {
            // These keys match the ones written by newInstance; a missing key leaves the field
            // null.
            detail = getSerializable("data") as MorningEveningNewsDetail?
            cardList = getSerializable("card_list") as ArrayList<CardListBean>?
        }
    }

    override fun onFlippedToPage(view: FlipView?, position: Int, id: Long) {
        // Guards against an empty list and an out-of-range position; with three pages, position 3
        // returns here.
        if (detail?.page_list.isNullOrEmpty() || detail?.page_list!!.size <= position) {
            return
        }
        val page = detail?.page_list!![position]
        // ONE and THREE_VERTICAL pages get a light status bar; every other case, including a null
        // page or type, gets a dark one.
        when (page?.page_type) {
            MorningEveningNewsPageType.ONE.type -> {
                DarkStatusBar.getInstance().setLightStatusBar(activity);
            }
            MorningEveningNewsPageType.THREE_VERTICAL.type -> {
                DarkStatusBar.getInstance().setLightStatusBar(activity)
            }
            else -> {
                DarkStatusBar.getInstance().setDarkStatusBar(activity)
            }
        }
        // Article ids are joined with commas, so ids 11 and 12 are sent as "11,12"; a null id
        // appears as "null".
        val itemIds = page?.article_list?.map { it?.id }
        Analytics.createWithPageTypeAndEnd("A0100", "早晚报详情页", false)
            .setEventName("列表曝光").setExtraJson(
                Analytics.AnalyticsExtBuilder().setExposureIds(
                    itemIds?.joinToString(",")
                ).toJsonString()
            ).build().sendEvent()
    }

    override fun onOverFlip(
        view: FlipView?, overFlipMode: OverFlipMode?, previous: Boolean, distance: Float, distancePerPage: Float
    ) {
    }

    private fun bindData() {
        if (detail?.page_list.isNullOrEmpty()) {
            return;
        }
        mBinding.flipView.setOnFlipListener(this)
        mBinding.flipView.setOnOverFlipListener(this)
        val flipAdapter = FlipAdapter(detail?.page_list)
        mBinding.flipView.setAdapter(flipAdapter)
        flipAdapter.notifyDataSetChanged()
        // Calls the flip handler by hand so the first page gets its status bar and exposure event
        // without a flip.
        onFlippedToPage(mBinding.flipView, 0, 0)
        // The swipe guide appears only when there is more than one page, and at most once a day.
        // The stored eight-digit date is compared with today's and, if they differ, overwritten
        // before the guide is added.
        if ((detail?.page_list?.size ?: 0) > 1) {
            val today =
                SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
            if (TextUtils.equals(
                    today, SPHelper.getInstance().getString(
                        "sp_key_guide_morning_evening_news_paper_date", ""
                    )
                )
            ) {
                return
            }
            SPHelper.getInstance().put(
                "sp_key_guide_morning_evening_news_paper_date", today
            ).applyChanges()
            val gestureGuideView = GestureGuideView(activity)
            gestureGuideView.setTitle("翻页发现更多精彩")
            // The guide is laid over the flip view and fills the root.
            mBinding.root.addView(gestureGuideView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Returns null when detail is null. The title falls back from share_title to the first page's
     * first article title, then to a fixed default. The card content is the detail as JSON only
     * when a card list exists.
     */
    private fun buildShareBean(): UmengShareBean? {
        return detail?.let {
            val shareAnalytic =
                ShareAnalytic.create("早晚报详情页").objectType("C01").build()
            UmengShareBean.getInstance().setAnalytic(
                shareAnalytic
            ).setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK).apply {
                var shareTitle = it.share_title
                if (shareTitle.isNullOrEmpty()) {
                    shareTitle =
                        it.page_list?.firstOrNull()?.article_list?.firstOrNull()?.list_title
                    if (shareTitle.isNullOrEmpty())
                        shareTitle = "早晚报"
                }

                setTitle(shareTitle)
                setTextContent(it.share_subtitle)
                setTargetUrl(it.url)
                setImage("https://static.example/logo/morning_evening_post.png")
                setCardList(this@FlipStyleFragment.cardList)
                setCardContent(if (!this@FlipStyleFragment.cardList.isNullOrEmpty()) JsonUtils.toJson(it) else null)
            }
        }
    }

    /**
     * Does nothing without cards, and ignores calls within 1000 ms of the last accepted one: after
     * a share at 5000, a call at 5800 is dropped and one at 6001 goes ahead.
     */
    fun onShare() {
        if (cardList.isNullOrEmpty()) {
            return
        }
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastShareTime <= 1000) {
            return
        }
        lastShareTime = currentTime
        val umengShareBean = buildShareBean()
        umengShareBean?.let {
            UmengShareUtils.getInstance().startCardShare(
                activity, it, it.cardList, "早晚报详情页"
            )
        }
    }

    companion object {
        /**
         * 创建一个 Fragment
         *
         * @param detail 详情数据
         * @param cardList 卡片列表数据
         * @return Fragment
         */
        @JvmStatic
        fun newInstance(
            detail: MorningEveningNewsDetail, cardList: ArrayList<CardListBean>
        ): FlipStyleFragment {
            // These keys must match the ones read in initArgs.
            val args = Bundle()
            args.putSerializable("data", detail)
            args.putSerializable("card_list", cardList)
            val fragment = FlipStyleFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
