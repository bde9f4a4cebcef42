/*
 * Draws one push message as an entry in a timeline. The entry has an optional year header, an
 * optional month and day badge, an HH:mm time, a title that falls back to the app name, the
 * content text, and a nested article list when the message carries more than one article. Spacing
 * above the card and the height of the connector view n depend on whether the item is first and
 * which headers show. A tap on the card opens either the single article or the message URL. A tap
 * on a nested article opens it and sends an analytics event.
 */
package cn.com.jalvimex.me.holder

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.me.R
import cn.com.jalvimex.me.adapter.HotPushNewsAdapter
import cn.com.jalvimex.me.bean.PushMessageBean
import cn.com.jalvimex.me.databinding.ModuleMeLayoutHotPushItemBinding
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx
import java.util.Calendar

class HotPushHolder(mParent: ViewGroup) : BaseRecyclerViewHolder<PushMessageBean>(
    ModuleMeLayoutHotPushItemBinding.d(
        LayoutInflater.from(mParent.context),
        mParent,
        false
    ).root
), View.OnClickListener {

    private var binding: ModuleMeLayoutHotPushItemBinding =
        ModuleMeLayoutHotPushItemBinding.a(itemView)

    init {
        binding.f.let {
            // Vertical scrolling is turned off and nested scrolling disabled so the inner list
            // lays out all its rows and the outer list handles scrolling.
            val manager = object : LinearLayoutManager(mParent.context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            it.layoutManager = manager
            it.isNestedScrollingEnabled = false
        }
        // outlineSpotShadowColor exists only from API 28, so older devices keep the default shadow
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.c.outlineSpotShadowColor =
                ContextCompat.getColor(mParent.context, R.color.color_p5000000)
            binding.d.outlineSpotShadowColor =
                ContextCompat.getColor(mParent.context, R.color.color_p50242633)
        }
        binding.c.setOnClickListener(this)
    }

    override fun bindView() {
        //时间
        val calendar = Calendar.getInstance()
        // created_at is read as epoch milliseconds and split into fields in the device's default
        // time zone.
        calendar.timeInMillis = mData.created_at
        val year: Int = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so March reads as 2 and becomes 3, shown below as "03月".
        val month: Int = calendar.get(Calendar.MONTH) + 1
        val day: Int = calendar.get(Calendar.DATE)

        val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
        // The time string pads each part to two digits, so hour 9 and minute 5 show as "09:05" and
        // 14:30 stays "14:30".
        val minute: Int = calendar.get(Calendar.MINUTE)
        //显示年份
        if (mData.isShow_year) {
            binding.l.visibility = View.VISIBLE
            binding.l.text = "${year}年"
        } else {
            binding.l.visibility = View.GONE
        }
        //显示日期
        if (mData.isShow_day) {
            binding.d.visibility = View.VISIBLE
            binding.i.text = if (month < 10) "0${month}月" else "${month}月"
            binding.h.text = if (day < 10) "0${day}" else "${day}"
        } else {
            binding.d.visibility = View.GONE
        }
        //display time
        binding.j.text =
            "${if (hour < 10) "0${hour}" else hour}:${if (minute < 10) "0${minute}" else minute}"

        //display title
        binding.k.text =
            if (mData.title.isNullOrEmpty()) binding.b.context.getString(R.string.app_name) else mData.title
        binding.g.text = mData.content
        //display article
        val articleList = (mData as PushMessageBean).article_list
        val isArticleEmpty = articleList == null || articleList.isEmpty()
        // The inner list only appears for two or more articles; a single article is opened by
        // tapping the card instead (see onClick), and a null or empty list hides it.
        if (!isArticleEmpty && articleList.size > 1) {
            //显示内容
            binding.f.visibility = View.VISIBLE
            val pushNewsAdapter = HotPushNewsAdapter(articleList)
            // A new adapter is built on every bind, and its listener passes this holder so the
            // click handler reads the holder's current mData at tap time.
            pushNewsAdapter.setOnItemClickListener { v, pos ->
                onArticleClick(this, v, pos)
            }
            binding.f.adapter = pushNewsAdapter



        } else {
            binding.f.visibility = View.GONE
        }
        //显示第一条
        if (mData.isFirst_data) {
            // For the first item the connector above is hidden. The year header gets 11 and the
            // card 10 adapted px when the year shows; with no year, the card alone gets 11.
            binding.n.visibility = View.GONE
            if (mData.isShow_year) {
                binding.l.let {
                    val params = it.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = 11f.toAdaptedPx()
                    it.requestLayout()
                }
            }
            binding.c.let {
                val params = it.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = if (mData.isShow_year) 10f.toAdaptedPx() else 11f.toAdaptedPx()
                it.requestLayout()
            }
        } else {
            // Every branch sets n's height and the card's top margin because holders are reused
            // and must overwrite values from an earlier bind. With a year, n is 30, the year
            // header 5 and the card 10. With only a day, n is 25 and the card 5. Otherwise n is 15
            // and the card 0.
            binding.n.visibility = View.VISIBLE
            if (mData.isShow_year) {
                binding.n.let {
                    it.layoutParams.height = 30f.toAdaptedPx()
                    it.requestLayout()
                }
                binding.l.let {
                    val params = it.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = 5f.toAdaptedPx()
                    it.requestLayout()
                }
                binding.c.let {
                    val params = it.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = 10f.toAdaptedPx()
                    it.requestLayout()
                }
            } else if (mData.isShow_day) {
                binding.n.let {
                    it.layoutParams.height = 25f.toAdaptedPx()
                    it.requestLayout()
                }
                binding.c.let {
                    val params = it.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = 5f.toAdaptedPx()
                    it.requestLayout()
                }
            } else {
                binding.n.let {
                    it.layoutParams.height = 15f.toAdaptedPx()
                    it.requestLayout()
                }
                binding.c.let {
                    val params = it.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = 0
                    it.requestLayout()
                }
            }
        }
    }

    override fun onClick(v: View) {
        if (ClickTracker.isFastClick()) return
        // With exactly one article, the card opens that article's url; with none or several, it
        // opens the message's own url.
        if (v == binding.c) {
            val articleList = (mData as PushMessageBean).article_list
            val isArticleEmpty = articleList == null || articleList.isEmpty()
            Nav.with(v.context)
                .to(
                    if (!isArticleEmpty && articleList.size == 1) articleList.get(0).url else mData.url
                )
        }
    }

    companion object {
        /**
         * pos indexes article_list of the holder's current data, the same list the adapter was
         * built from in bindView. The handler navigates first and then builds and sends the
         * tracking event for the tapped article.
         */
        private fun onArticleClick(holder: HotPushHolder, v: View, pos: Int) {
            if (ClickTracker.isFastClick()) return
            val item = (holder.mData as PushMessageBean).article_list.get(pos)
            //跳转
            Nav.with(v.context).to(item.url)
            //埋点
            Analytics.createWithPageTypeAndEnd("200007", "热点推送页", false)
                .setEventName("热点推送模块推送新闻列表点击")
                .setMlfId(item.mlf_id)
                .setNewsId(item.id)
                .setTitle(item.list_title)
                .setUrl(item.url)
                .setCategoryCode("C01")
                .build().reset()
        }
    }
}
