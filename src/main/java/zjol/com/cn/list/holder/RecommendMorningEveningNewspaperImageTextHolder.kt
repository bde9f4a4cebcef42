/*
 * Binds a recommendation card for a morning or evening newspaper edition. time_type picks a
 * bundled cover image and an accent color. The card also shows the title, plus a day, a month and
 * a full date derived from pub_date. The whole item view is the click target: a tap opens
 * read_paper's url through Nav and sends an analytics event. The tap is guarded against fast
 * repeat clicks and skipped when the url is null or empty.
 */
package zjol.com.cn.list.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.click.ClickTracker
import java.text.SimpleDateFormat
import java.util.Locale
import zjol.com.cn.list.R
import zjol.com.cn.list.databinding.ModuleListRecommendMorningEveningNewsPaperImageTextHolderBinding

class RecommendMorningEveningNewspaperImageTextHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<ProposalRecommendBean>(
        ModuleListRecommendMorningEveningNewsPaperImageTextHolderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).root
    ), View.OnClickListener {

    private var binding: ModuleListRecommendMorningEveningNewsPaperImageTextHolderBinding =
        ModuleListRecommendMorningEveningNewsPaperImageTextHolderBinding.bind(itemView)
    override fun bindView() {
        // time_type 1 selects the morning cover and its accent color for day and month; any other
        // value, including 0, takes the evening branch.
        if (mData.read_paper.time_type == 1) { // 上午版
            GlideApp.with(binding.image)
                .load(R.mipmap.module_biz_ic_image_text_morning_news)
                .apply(AppGlideOptions.centerCropRoundedSixDefault())
                .into(binding.image)
            binding.day.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_dc680f))
            binding.month.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_dc680f))
        } else { // 晚间版
            GlideApp.with(binding.image)
                .load(R.mipmap.module_biz_ic_image_text_evening_news)
                .apply(AppGlideOptions.centerCropRoundedSixDefault())
                .into(binding.image)
            binding.day.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_2972d7))
            binding.month.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_2972d7))
        }
        binding.title.text = mData.read_paper?.title
        // A non-positive pub_date leaves day, month and time untouched, so they keep the text of
        // the item bound before. The same happens when parsing fails and the exception is logged.
        if (mData.read_paper.pub_date > 0) {
            try {
                val dateFormatFull = SimpleDateFormat("yyyyMMdd", Locale.CHINESE)
                // pub_date is parsed as an eight-digit yyyyMMdd number and then reformatted three
                // ways: a two-digit day, a slash plus the English short month, and yyyy-MM-dd.
                val date = dateFormatFull.parse(mData.read_paper.pub_date.toString())
                if (date != null) {
                    var format = SimpleDateFormat("dd", Locale.CHINESE)
                    // 日
                    binding.day.text = format.format(date)
                    format = SimpleDateFormat("MMM", Locale.ENGLISH)
                    // 月
                    binding.month.text = "/ " + format.format(date)
                    format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE)
                    // 时间
                    binding.time.text = format.format(date)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Registering again on each bind does no harm, because onClick reads mData at tap time and
        // so acts on the item bound then.
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (!ClickTracker.isFastClick()) {
            if (mData?.read_paper?.url?.isNotEmpty() == true) {
                Nav.with(v.context).to(
                        mData.read_paper.url
                    )

                // The event extras carry the operation id, paper_list_type as the style, time_type
                // as the paper type and pub_date as a string.
                val extMap = Analytics.AnalyticsExtBuilder().setOperationId(mData.id)
                    .setStyle(mData.read_paper.paper_list_type).setPaperType(mData.read_paper.time_type)
                    .setDate(mData.read_paper.pub_date.toString()).toJsonString()
                Analytics.createWithPageTypeAndEnd(
                    "590001",
                    "",
                    false
                ).setEventName("推荐位点击").setExtraJson(extMap).build().sendEvent()
            }
        }
    }
}
