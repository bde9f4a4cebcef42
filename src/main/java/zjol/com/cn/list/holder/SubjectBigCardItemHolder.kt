/*
 * Shows one article card inside the topic card's horizontal list: a cover from the first picture
 * URL, the title, and a subtitle. Tapping the card sends an analytics event tagged with the
 * holder's channel and opens the article url. Repeated fast taps are ignored, and cards without a
 * url do nothing when tapped.
 */
package zjol.com.cn.list.holder

import android.os.Build
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.com.jalvimex.biz.core.nav.Nav
import cn.torvavel.news.analytics.Analytics
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.isNotBlank
import zjol.com.cn.list.R
import zjol.com.cn.list.databinding.ModuleListSubjectCardItemBinding
import zjol.com.cn.list.utils.getChannelInfoByHolder

class SubjectBigCardItemHolder(val parent: ViewGroup) :
    SuperNewsHolder(parent, R.layout.module_list_subject_card_item) {

    private val binding: ModuleListSubjectCardItemBinding =
        ModuleListSubjectCardItemBinding.bind(itemView)

    init {
        // outlineSpotShadowColor exists only from API 28, so older devices keep the default shadow
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.root.outlineSpotShadowColor =
                ContextCompat.getColor(parent.context, R.color.color_p52393939)
        }
    }

    override fun bindView() {

        if (mData == null) {
            return
        }

        GlideApp.with(itemView.context).load(mData.urlByIndex(0))
            .apply(AppGlideOptions.centerCropNoTransitionDefault())
            .into(binding.ivTitle)
        binding.tvTitle.text = mData.list_title

        // The subtitle joins the timeline and the formatted read count with one space. If the
        // timeline is blank and there is no count, the text is empty, and with only one of them
        // there is no extra space.
        val subtitle = mutableListOf<String>()
        mData.timeline.run {
            if (isNotBlank()) {
                subtitle.add(this)
            }
        }
        if (mData.read_total > 0 && isReadCountEnabled()) {
            val readCount = formatReadCount(mData.read_total)
            if (readCount != null && readCount.isNotBlank()) {
                subtitle.add(readCount)
            }
        }
        binding.tvTime.text = subtitle.joinToString(" ")

        // The listener is replaced on every bind and reads mData at click time, so a recycled view
        // acts on its current article.
        binding.root.setOnClickListener {
            if (ClickTracker.isFastClick()) {
                return@setOnClickListener
            }
            if (mData.url.isNotBlank()) {
                // first is the channel name and second the channel id.
                getChannelInfoByHolder().run {
                    // The event sends mlf_id as the object id and id as the self object id, and it
                    // is sent before navigation starts.
                    Analytics.createWithPageTypeAndEnd("550005", "", false)
                        .setEventName("点击专题稿件")
                        .setObjectID(mData.mlf_id)
                        .setSelfObjectId(mData.id)
                        .setObjectName(mData.list_title)
                        .setUrl(mData.url)
                        .setChannelName(first)
                        .setChannelId(second)
                        .build().sendEvent()
                }

                Nav.with(binding.root.context).to(mData.url)
            }
        }
    }

}
