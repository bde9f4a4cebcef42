/*
 * Renders one recommended circle as a grid cell with its name, short text and rounded logo, and
 * makes the whole cell open the circle's url. bindData fills the views from CirclesData. It uses
 * the enclosing ProposalRecommendBean and the optional fragment only for the analytics record sent
 * on tap.
 */
package zjol.com.cn.list.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import cn.com.jalvimex.biz.core.model.CirclesData
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.torvavel.news.analytics.Analytics
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.isNotBlank
import com.selrovel.core.utils.click.ClickTracker
import zjol.com.cn.list.databinding.ModuleListLayoutItemCirclesRecommendGridItemBinding
import zjol.com.cn.list.utils.getChannelInfo

class RecommendCirclesItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ModuleListLayoutItemCirclesRecommendGridItemBinding =
        ModuleListLayoutItemCirclesRecommendGridItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindData(data: CirclesData, recommendData: ProposalRecommendBean , fragment: Fragment?){
        binding.apply {
            circleTitle.text = data.name
            // The recommendation reason wins; the description is shown only when the reason is
            // null or empty.
            circleIntroduce.text = if (data.reason.isNullOrEmpty()) data.description else data.reason
            GlideApp.with(context)
                    .load(data.logo_url)
                    .apply(AppGlideOptions.centerCropRoundedSixDefault())
                    .into(circleHeader)
            // Inside binding.apply this call resolves to the item view itself, so the whole cell
            // is clickable.
            setOnClickListener {
                if (ClickTracker.isFastClick()) {
                    return@setOnClickListener
                }
                if (!data.url.isNotBlank()) {
                    return@setOnClickListener
                }
                // The pair from getChannelInfo supplies the channel name as first and the channel
                // id as second for the event below.
                val info = getChannelInfo(fragment)
                val extData = Analytics.AnalyticsExtBuilder()
                    .setOpId(recommendData.id)
                    .setOpType(recommendData.ref_type)
                    .setOpTitle(recommendData.title)
                    .toJsonString()
                // The event is sent before navigation, and both are skipped for fast repeat taps
                // or a blank url.
                Analytics.createWithPageTypeAndEnd("E0002", "", false)
                    .setEventName("运营位点击")
                    .setLinkUrl(data.url)
                    .setChannelClassId(info.second)
                    .setChannelClassName(info.first)
                    .setEndEventName(extData)
                    .build()
                    .sendEvent()
                Nav.with(context).to(data.url)
            }
        }

    }
}
