/*
 * Shows a morning/evening news detail as a vertical scrolling list and reports the articles on
 * screen to analytics. createInstance puts the detail and card list into the arguments, and
 * onViewCreated reads them back. bindData then installs the layout manager and FlatAdapter
 * together with the listeners. Exposure is reported once on the first pre-draw and again whenever
 * a touch-driven scroll comes to rest, both through reportExposure.
 */
package com.selrovel.zjxw.detail.ui.morningevening.fragment

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AbsListView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.CardListBean
import cn.com.jalvimex.biz.core.model.MorningEveningNewsDetail
import cn.com.jalvimex.biz.core.model.MorningEveningNewsPageList
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment
import cn.torvavel.news.analytics.Analytics

import com.obribex.adapter.BaseRecyclerAdapter
import com.selrovel.core.utils.ContextUtils
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.toAdaptedPx
import com.selrovel.zjxw.detail.databinding.ModuleDetailFragmentMorningEveningNewsPaperFlatBinding
import com.selrovel.zjxw.detail.ui.morningevening.adapter.FlatAdapter

import kotlin.jvm.JvmStatic

class FlatDisplayFragment : DailyFragment() {

    private val binding by lazy { ModuleDetailFragmentMorningEveningNewsPaperFlatBinding.inflate(layoutInflater) }
    private var detail: MorningEveningNewsDetail? = null
    private var cardList: ArrayList<CardListBean>? = null

    /**
     * Keys must match those written by createInstance; a missing key leaves the field null.
     */
    private fun initArgs() {
        if (arguments != null) {
            detail = arguments?.getSerializable("data") as MorningEveningNewsDetail?
            cardList = arguments?.getSerializable("card_list") as ArrayList<CardListBean>?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArgs()
        bindData()
    }

    /**
     * Set by the touch listener on up or cancel and cleared by any other touch event or after a
     * report, so only scrolls that settle after the finger lifts are reported.
     */
    private var touchEnded = false

    private fun isViewVisible(view: View): Boolean {
        // getLocalVisibleRect overwrites the passed rect with the view's visible part and returns
        // whether any of it is on screen.
        return view.getLocalVisibleRect(Rect(0, 0, UIUtils.getActivityWidth(ContextUtils.getActivity(view.context)), UIUtils.getActivityWidth(ContextUtils.getActivity(view.context))))
    }

    private fun reportExposure() {
        (binding.flatView.adapter as? BaseRecyclerAdapter<*>)
                ?.let {
                    // With no adapter set, the as? cast yields null and nothing runs; empty data
                    // also returns early.
                    if (it.data.isNullOrEmpty()) return
                    val layoutManager = binding.flatView.layoutManager as LinearLayoutManager
                    val min = layoutManager.findFirstVisibleItemPosition()
                    var max = layoutManager.findLastVisibleItemPosition()

                    // shrink the range to the items that are actually visible
                    for (i in min..max) {
                        val child = layoutManager.findViewByPosition(i)
                        if (child != null && isViewVisible(child)) {
                            if (i == max) break
                            continue
                        }
                        // Example: first 2, last 6, and position 5 not visible gives max 4; if
                        // position 2 itself is not visible, max becomes 1 and the next loop does
                        // nothing.
                        max = i - 1
                        break
                    }

                    val exposureIds = mutableListOf<String>()
                    for (i in min..max) {
                        // Inner positions of the base adapter are skipped; the others are mapped
                        // to data indices through cleanPosition.
                        if (it.isInnerPosition(i)) continue
                        when (val data = it.data[it.cleanPosition(i)]) {
                            is MorningEveningNewsPageList -> {
                                // A cover page counts as the id of its first article.
                                data.article_list?.getOrNull(0)?.id?.also { id ->
                                    exposureIds.add(id)
                                }
                            }
                            is ArticleBean -> {
                                val id = data.id
                                if (!id.isNullOrEmpty()) exposureIds.add(id)
                            }
                            else -> {
                            }
                        }
                    }

                    if (exposureIds.isNotEmpty())
                        // One event carries every collected id joined by commas; nothing is sent
                        // when no visible row had an id.
                        Analytics.createWithPageTypeAndEnd("A0100", "早晚报详情页", false)
                                .setEventName("列表曝光")
                                .setExtraJson(Analytics.AnalyticsExtBuilder().setExposureIds(exposureIds.joinToString(",")).toJsonString())
                                .build()
                                .sendEvent()
                }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindData() {
        // Removing the listener first makes this a one-time report after the first layout;
        // returning true lets that frame draw.
        binding.flatView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.flatView.viewTreeObserver.removeOnPreDrawListener(this)

                if (binding.flatView.childCount > 0) {
                    reportExposure()
                }

                return true
            }
        })

        binding.flatView.setOnTouchListener { _, event ->
            touchEnded = event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL
            // Returning false leaves the touch to the RecyclerView, so scrolling still works.
            return@setOnTouchListener false
        }

        binding.flatView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // AbsListView's idle constant has the same value as RecyclerView's, so this fires
                // when scrolling stops; clearing the flag keeps a later idle without a new
                // touch-up from reporting again.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && touchEnded) {
                    touchEnded = false
                    reportExposure()
                }
            }
        })

        // A null or empty page list sets no layout manager or adapter, so reportExposure does
        // nothing.
        detail?.page_list
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    var isAboutMeType = false
                    // Ends true if any page has page_type -1, the same cover test FlatAdapter
                    // uses.
                    for (list in it) {
                        isAboutMeType = list?.page_type == -1
                        if (isAboutMeType) break
                    }

                    // Without a cover page the list starts below the status bar plus 37f passed
                    // through toAdaptedPx; for example, a 60px status bar and 100px from
                    // toAdaptedPx give 160px of top padding.
                    val top = if (!isAboutMeType) (UIUtils.getStatusBarHeight() + 37f.toAdaptedPx()) else 0
                    binding.flatView.setPadding(0, top, 0, 0)
                    binding.flatView.layoutManager = LinearLayoutManager(getActivity())
                            .apply {
                                orientation = LinearLayoutManager.VERTICAL
                            }
                    binding.flatView.adapter = FlatAdapter(detail!!, cardList)
                }
    }

    companion object {
        @JvmStatic
        fun createInstance(detail: MorningEveningNewsDetail, cardList: ArrayList<CardListBean>) = FlatDisplayFragment().apply {
            arguments = Bundle().apply {
                putSerializable("data", detail)
                putSerializable("card_list", cardList)
            }
        }
    }
}
