/*
 * Picture tile holder sized so that three tiles fit across the activity's width. The size is fixed
 * once, at construction, and each bind only loads the item's image_url into the tile with rounded
 * centre-crop options.
 */
package zjol.com.cn.topic.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.CirclesRecommendPicBean
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.ContextUtils
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.toAdaptedPx
import zjol.com.cn.topic.databinding.ModuleTopicCirclesRecommendPicItemBinding

class CirclesRecommendPicHolder(val parent: ViewGroup) : BaseRecyclerViewHolder<CirclesRecommendPicBean>(ModuleTopicCirclesRecommendPicItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {
    private var binding = ModuleTopicCirclesRecommendPicItemBinding.bind(itemView)

    init {
        val screenWidth = UIUtils.getActivityWidth(ContextUtils.getActivity(parent.context))
        val contentMargin = 15f.toAdaptedPx()
        val itemDecorationWith = 8f.toAdaptedPx()
        // Take away the outer margin on both sides and two inter-item gaps, then split the rest in
        // three, with height at half the width; e.g. a width of 1080 px, margins of 45 px and gaps
        // of 24 px give (1080 - 90 - 48) / 3 = 314 wide and 157 high.
        val itemWith = (screenWidth - contentMargin * 2 - itemDecorationWith * 2) / 3
        val itemHeight = itemWith / 2
        val lp = binding.root.layoutParams
        lp.width = itemWith
        lp.height = itemHeight
    }

    override fun bindView() {
        GlideApp.with(binding.image).load(mData.image_url).apply(AppGlideOptions.centerCropRoundedSixDefault()).into(binding.image)
    }
}
