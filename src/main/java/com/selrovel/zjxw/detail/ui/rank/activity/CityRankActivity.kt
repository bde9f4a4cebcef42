/*
 * Shows a ranking page in a web view loaded from the intent's data URI and enables sharing once
 * the rank details for that page arrive. onCreate sets the layout and calls initArgs, which reads
 * the URI and then calls initView. initView wires the buttons, loads the page, observes the view
 * model's liveData and starts the request. Each observed result replaces rankDetail and rebuilds
 * cardList, and share reads both of them.
 */
package com.selrovel.zjxw.detail.ui.rank.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.activity.viewModels

import cn.com.jalvimex.biz.core.model.CardListBean
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA
import cn.com.jalvimex.biz.core.share.ShareAnalytic
import cn.com.jalvimex.biz.core.share.UmengShareBean
import cn.com.jalvimex.biz.core.share.UmengShareUtils
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.web.TMJSBridge
import cn.com.jalvimex.biz.core.web.TMStrategy
import cn.torvavel.news.analytics.Analytics

import com.selrovel.core.utils.JsonUtils
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.dp
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.zjxw.detail.databinding.ModuleDetailActivityRankBinding
import com.selrovel.zjxw.detail.request.bean.RankDetailBean
import com.selrovel.zjxw.detail.ui.rank.viewmodel.RankDetailViewModel

class CityRankActivity : DailyActivity(), View.OnClickListener {
    private val binding by lazy {
        ModuleDetailActivityRankBinding.inflate(
            layoutInflater
        )
    }
    private val viewModel: RankDetailViewModel by viewModels()
    private var rankDetail: RankDetailBean? = null
    private lateinit var url: String
    private var rankingType: Int? = 0
    private val cardList = mutableListOf<CardListBean>()

    private fun share() {
        rankDetail?.run {
            // The analytics event is recorded before the share sheet opens, using the same page
            // URL as the shared link.
            Analytics.createWithPageTypeAndEnd("800018", "榜单页面", false)
                .setEventName("点击分享")
                .setLinkUrl(this@CityRankActivity.url)
                .build().reset()
            val shareAnalytic = ShareAnalytic.create("榜单页面")
                .ilurl(this@CityRankActivity.url)
                .build()
            UmengShareUtils.getInstance()
                .startShare(
                    this@CityRankActivity, UmengShareBean.getInstance()
                        .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                        .setTitle(list?.firstOrNull()?.list_title)
                        .setTargetUrl(this@CityRankActivity.url)
                        .setImage(share_small_pic)
                        .setCardList(cardList)
                        .setCardContent(if (cardList.isEmpty()) null else JsonUtils.toJson(this@run))
                        .setAnalytic(shareAnalytic)
                )
        }
    }

    private fun initArgs() {
        try {
            val data = intent.data
            url = data.toString()
            // A non-numeric value throws here, and the catch below then finishes the activity.
            rankingType = data?.getQueryParameter("rankingType")?.toInt()
            // initView runs inside the try. With no query parameter, rankingType is null and the
            // `!!` in initView throws, so the activity finishes instead of showing the page. The
            // same happens when intent.data is null, because url then becomes "null".
            initView()
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

    private fun initView() {
        val lp = binding.backImage.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the back button below the status bar. For example, with a 24dp status bar it sits
        // 31dp from the top.
        lp.topMargin = UIUtils.getStatusBarHeight() + 7f.dp
        binding.backImage.setOnClickListener(this)
        binding.shareImage.setOnClickListener(this)
        binding.webView.setJSBridge(TMJSBridge(binding.webView))
        binding.webView.setStrategy(TMStrategy(binding.webView))
        binding.webView.loadUrl(url)
        // A null result, which the view model posts on error, leaves rankDetail null and cardList
        // empty. The share icon is not made visible in that case, and share() would do nothing.
        viewModel.liveData.observe(this) {
            rankDetail = it
            cardList.clear()
            rankDetail?.run {
                if (!template.isNullOrEmpty()) {
                    // The ranking type and URL are stored on the bean so that share() includes
                    // them in the serialized card content.
                    setRankingType(this@CityRankActivity.rankingType)
                    setUrl(this@CityRankActivity.url)
                    cardList.add(CardListBean().apply {
                        content = this@run.template
                        type = 1
                    })
                }
                // The icon is shown for any non-null result, even one without a template.
                binding.shareImage.visibility = View.VISIBLE
            }
        }
        viewModel.requestRankDetail(rankingType!!)
    }

    override fun onBackPressed() {
        // Back steps through the web view's history before it closes the activity.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        // Repeated fast taps are ignored, so share or finish runs at most once per burst.
        if (ClickTracker.isFastClick()) return
        when (v) {
            binding.backImage -> finish()
            binding.shareImage -> share()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initArgs()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onDestroy() {
        // The web view is destroyed before the superclass teardown.
        binding.webView.destroy()
        super.onDestroy()
    }
}
