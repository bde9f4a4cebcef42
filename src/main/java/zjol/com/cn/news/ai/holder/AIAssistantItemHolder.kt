/*
 * Shows one row of the inner assistant list: its title, plus the recommendation reason when it has
 * one.
 */
package zjol.com.cn.news.ai.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.news.ai.model.AIChannelItemDetailBean
import zjol.com.cn.news.databinding.ModuleNewsLayoutAiAssistantItemHolderBinding

class AIAssistantItemHolder(parent: ViewGroup) : BaseRecyclerViewHolder<AIChannelItemDetailBean>(
    ModuleNewsLayoutAiAssistantItemHolderBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ).root
) {

    val binding: ModuleNewsLayoutAiAssistantItemHolderBinding

    init {
        binding = ModuleNewsLayoutAiAssistantItemHolderBinding.bind(itemView)
    }

    override fun bindView() {
        // 设置标题
        binding.titleText.text = mData.title

        // 设置推荐原因
        if (mData.recommend_reason.isNullOrEmpty()) {
            binding.reason.visibility = View.GONE
        } else {
            binding.reason.visibility = View.VISIBLE
            binding.reason.text = "·" + mData.recommend_reason
        }
    }
}
