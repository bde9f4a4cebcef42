/*
 * Binds a recommendation card for a newspaper digest: a date badge, a label, a title image, a
 * header image sized by its own aspect ratio, a background image and a non-scrolling list of
 * article titles. bindView fills all of these from the bound bean's paper. Taps on list items and
 * taps on the header each open a URL through Nav and send an analytics event, both behind
 * ClickTracker's fast-click guard. The header and background image loads are posted, so they run
 * after the new ratio has been laid out and only while the hosting Activity is alive. cachedHeight
 * carries the background's height from bind time into that posted load.
 */
package zjol.com.cn.list.holder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.utils.NewsUtils
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.BaseRecyclerViewHolder
import com.bumptech.glide.request.RequestOptions
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.click.ClickTracker
import java.text.SimpleDateFormat
import java.util.Locale
import zjol.com.cn.list.R
import zjol.com.cn.list.adapter.RecommendFingertipNewsPaperAdapter
import zjol.com.cn.list.databinding.ModuleListRecommendFingertipNewsPaperHolderBinding

class RecommendFingerNewspaperHolder(parent: ViewGroup) : BaseRecyclerViewHolder<ProposalRecommendBean>(
    ModuleListRecommendFingertipNewsPaperHolderBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ).root
), View.OnClickListener {

    val mBinding: ModuleListRecommendFingertipNewsPaperHolderBinding =
        ModuleListRecommendFingertipNewsPaperHolderBinding.bind(itemView)

    /**
     * Height of the background image measured when bindView starts, before the new data is laid
     * out; the posted background load compares it with the height after layout.
     */
    private var cachedHeight = 0

    init {
        // Vertical scrolling is turned off for the nested article list, so it never scrolls on its
        // own inside the outer list.
        mBinding.newsPaperList.layoutManager =
            object : LinearLayoutManager(itemView.context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
    }

    override fun bindView() {
        val data = mData ?: return
        cachedHeight = mBinding.fingertipBgImage.height
        // With no paper, none of the views below are touched, so they keep whatever an item bound
        // earlier set on this recycled holder.
        if (data.paper != null) {
            // A new adapter is built on every bind over a mutable copy of the content list; a null
            // list is passed on as null.
            mBinding.newsPaperList.adapter =
                RecommendFingertipNewsPaperAdapter(data.paper.content_list?.toMutableList()).apply {
                    setOnItemClickListener { view, i ->
                        if (!ClickTracker.isFastClick()) {
                            val fingertipNewsPagerContent = getData(i)
                            // Items whose url is null or empty are ignored entirely: there is no
                            // navigation and no event.
                            if (fingertipNewsPagerContent?.url?.isNotEmpty() == true) {
                                Nav.with(view.context)
                                    .to(fingertipNewsPagerContent.url)
                                Analytics.createWithPageTypeAndEnd(
                                    "200007",
                                    "",
                                    false
                                ).setEventName("列表点击")
                                    .setObjectName(fingertipNewsPagerContent.title)
                                    .setExtraJson(
                                        Analytics.AnalyticsExtBuilder()
                                            .setOperationId(data.id)
                                            .setStyle(data.style)
                                            .toJsonString()
                                    ).build().sendEvent()
                            }
                        }
                    }
                }


            var day: String? = null // 日
            var month: String? = null // 月
            try {
                // pub_date is read as an eight-digit yyyyMMdd number. Null or non-positive values
                // skip parsing, and a parse failure is caught below; in both cases month and day
                // stay null and their views are hidden.
                if ((data.paper.pub_date ?: 0) > 0) {
                    val srtFormat = SimpleDateFormat("yyyyMMdd", Locale.CHINESE)
                    val parse = srtFormat.parse(data.paper.pub_date.toString())
                    // The month is the English short month name with a period appended; the day is
                    // two digits, zero-padded.
                    month = "${SimpleDateFormat("MMM", Locale.ENGLISH).format(parse!!)}."
                    day = SimpleDateFormat("dd", Locale.CHINESE).format(parse)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (month.isNullOrEmpty()) {
                mBinding.monthText.visibility = View.GONE
            } else {
                mBinding.monthText.visibility = View.VISIBLE
                mBinding.monthText.text = month
            }
            if (day.isNullOrEmpty()) {
                mBinding.dayText.visibility = View.GONE
            } else {
                mBinding.dayText.visibility = View.VISIBLE
                mBinding.dayText.text = day
            }

            mBinding.recommendText.text =
                if (data.paper.icon_name.isNullOrEmpty()) "小编推荐" else data.paper.icon_name
            if (data.paper.name_image.isNullOrEmpty()){
                GlideApp.with(mBinding.fingertipImage).load(R.mipmap.module_list_ic_fingertip_title)
                    .override(Int.MIN_VALUE).into(mBinding.fingertipImage)
            }else{
                GlideApp.with(mBinding.fingertipImage).load(data.paper.name_image).into(mBinding.fingertipImage)
            }


            // Dimension ratio for the header image; the leading h makes ConstraintLayout derive
            // the height from the width. The default holds unless the top image's size yields two
            // positive numbers, e.g. 750 and 300 give h,750:300.
            var image = "h,345:60"
            if (!data.paper.top_image.isNullOrEmpty()) {
                val size = NewsUtils.getPictureSize(data.paper.top_image)
                if (size[0] > 0 && size[1] > 0) {
                    image = "h," + size[0] + ":" + size[1]
                }
            }
            // Cloning the current constraints first means applyTo changes only the ratio and keeps
            // every other constraint of the container.
            val dp = ConstraintSet();
            dp.clone(mBinding.layoutContainer)
            dp.setDimensionRatio(mBinding.fingertipHeaderImage.id, image)
            dp.applyTo(mBinding.layoutContainer);
            // The post runs after the layout caused by the new ratio. The load is skipped when the
            // context is not an Activity or the Activity is finishing or destroyed, because Glide
            // refuses loads for a destroyed Activity. The click listener is also attached here, so
            // the header stays unclickable when that check fails.
            mBinding.fingertipHeaderImage.post {
                val context = mBinding.fingertipHeaderImage.context
                if (context !is Activity || context.isFinishing || context.isDestroyed) {
                    return@post
                }
                mBinding.fingertipHeaderImage.setOnClickListener(this)
                if (data.paper.top_image.isNullOrEmpty()) {
                    GlideApp.with(mBinding.fingertipHeaderImage).load(R.mipmap.module_list_ic_fingertip_header)
                        .into(mBinding.fingertipHeaderImage)
                } else {
                    GlideApp.with(mBinding.fingertipHeaderImage).load(data.paper.top_image)
                        .into(mBinding.fingertipHeaderImage)
                }
            }
            mBinding.fingertipBgImage.post {
                val context = mBinding.fingertipBgImage.context
                if (context !is Activity || context.isFinishing || context.isDestroyed) {
                    return@post
                }
                val height = mBinding.fingertipBgImage.height
                var options: RequestOptions = AppGlideOptions.topOrBottomCropDefault(1)
                // The memory cache is skipped only when both heights are positive and differ,
                // meaning the background resized between bind and this post; equal heights or a
                // zero measurement keep using the cache.
                if (cachedHeight != height && cachedHeight > 0 && height > 0) { // 有动态的变化，忽略缓存
                    options = options.skipMemoryCache(true)
                }
                if (data.paper.bottom_image.isNullOrEmpty()) {
                    GlideApp.with(mBinding.fingertipBgImage)
                        .load(R.mipmap.module_list_bg_fingertip)
                        .apply(options)
                        .into(mBinding.fingertipBgImage)
                } else {
                    GlideApp.with(mBinding.fingertipBgImage).load(data.paper.bottom_image)
                        .apply(options).into(mBinding.fingertipBgImage)
                }
            }
        }
    }


    override fun onClick(v: View?) {
        if (!ClickTracker.isFastClick()) {
            // Only the header image is handled here. Unlike list items, a url that is non-null but
            // empty still navigates.
            if (v == mBinding.fingertipHeaderImage && mData != null) {
                val data = mData
                val paper = data.paper ?: return
                val url = paper.url
                if (url != null) {
                    Nav.with(itemView.context)
                        .to(url)
                    Analytics.createWithPageTypeAndEnd(
                        "580001",
                        "",
                        false
                    ).setEventName("指尖读报点击")
                        .setExtraJson(
                            Analytics.AnalyticsExtBuilder().setOperationId(data.id)
                                .setStyle(data.style).toJsonString()
                        ).build().sendEvent()
                }
            }
        }
    }


}
