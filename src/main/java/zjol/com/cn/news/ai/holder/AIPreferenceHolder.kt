/*
 * Shows one channel in the preference list, using its name and selected state. A null selection
 * counts as unselected.
 */
package zjol.com.cn.news.ai.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.news.ai.model.AIPreferenceBean
import zjol.com.cn.news.databinding.ModuleNewsLayoutAiPreferenceHolderBinding

class AIPreferenceHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<AIPreferenceBean>(
        ModuleNewsLayoutAiPreferenceHolderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).root
    ) {

    val binding = ModuleNewsLayoutAiPreferenceHolderBinding.bind(itemView)

    override fun bindView() {
        binding.tvChannelName.text = mData.channel_name
        binding.tvChannelName.isSelected = mData.selected ?: false
    }
}
