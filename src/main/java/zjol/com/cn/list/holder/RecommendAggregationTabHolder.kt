/*
 * Draws one tab of the aggregation strip as a square card. It shows the selected icon on a white
 * card when the bean is selected, and the unselected icon on a grey card otherwise.
 */
package zjol.com.cn.list.holder

import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.com.jalvimex.biz.core.model.AggregatedRecommendBean
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.ContextUtils
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.toAdaptedPx
import zjol.com.cn.list.R
import zjol.com.cn.list.databinding.ModuleListRecommendAggregationTabHolderBinding

/**
 * 推荐模块-聚合类栏目Tab
 */
class RecommendAggregationTabHolder(var parent: ViewGroup) :
    BaseRecyclerViewHolder<AggregatedRecommendBean>(ModuleListRecommendAggregationTabHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {

    private val binding = ModuleListRecommendAggregationTabHolderBinding.bind(itemView)

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Shadow color on the card outline needs API 28, so older devices keep the default
            // shadow.
            binding.card.outlineSpotShadowColor = ContextCompat.getColor(binding.root.context, R.color.color_p50d0d0d0)
        }
        // Sizes four square cards across the activity: both 15 side margins and the three 10 gaps
        // are removed, then the rest is split by four. If toAdaptedPx returned its input
        // unchanged, a width of 1080 would give (1080 − 30 − 30) / 4 = 255.
        val width = (UIUtils.getActivityWidth(ContextUtils.getActivity(this.parent.context)) - 15f.toAdaptedPx() * 2 - 10f.toAdaptedPx() * 3) / 4
        val lp = binding.card.layoutParams
        lp.width = width
        lp.height = width
        binding.card.requestLayout()
    }

    override fun bindView() {
        val data = mData ?: return
        // Both images are always loaded, so a change of selection only swaps visibility in the
        // branch below.
        GlideApp.with(binding.normalIcon).load(data.unselected_pic_url).into(binding.normalIcon)
        GlideApp.with(binding.selectedIcon).load(data.selected_pic_url).into(binding.selectedIcon)
        if (data.selected == true) {
            binding.card.setCardBackgroundColor(Color.WHITE)

            binding.selectedIcon.visibility = View.VISIBLE
            binding.normalIcon.visibility = View.GONE
        } else {
            binding.card.setCardBackgroundColor(ContextCompat.getColor(binding.card.context, R.color.color_f8f8f8))


            binding.normalIcon.visibility = View.VISIBLE
            binding.selectedIcon.visibility = View.GONE
        }
    }
}
