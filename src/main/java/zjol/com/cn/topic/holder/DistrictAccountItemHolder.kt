/*
 * Row for a followable topic label. When an item is set, bindView loads logo_url as a circular
 * avatar, shows the name and marks the follow-status view from isFollow_studio.
 */
package zjol.com.cn.topic.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.TopicLabelBean
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import zjol.com.cn.topic.databinding.ModuleTopicItemDistrictAccountBinding

class DistrictAccountItemHolder(parent: ViewGroup) : BaseRecyclerViewHolder<TopicLabelBean>(ModuleTopicItemDistrictAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {
    private var binding = ModuleTopicItemDistrictAccountBinding.bind(itemView)
    override fun bindView() {
        if (mData == null) return

        GlideApp.with(binding.moduleTopicPic).load(mData.logo_url).apply(AppGlideOptions.circleAvatarDefault()).into(binding.moduleTopicPic)

        binding.moduleTopicName.text = mData.name

        // The selected state is written on every bind, so a recycled row never keeps the previous
        // item's follow state.
        binding.moduleTopicFollowStatus.isSelected = mData.isFollow_studio
    }
}
