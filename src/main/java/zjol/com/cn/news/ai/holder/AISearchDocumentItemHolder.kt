/*
 * Shows one detail row as its number followed by its title.
 */
package zjol.com.cn.news.ai.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.news.ai.model.AIChannelItemDetailBean
import zjol.com.cn.news.databinding.ModuleNewsLayoutAiSearchDocumentItemHolderBinding

class AISearchDocumentItemHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<AIChannelItemDetailBean>(ModuleNewsLayoutAiSearchDocumentItemHolderBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    ).root
){
    val binding = ModuleNewsLayoutAiSearchDocumentItemHolderBinding.bind(itemView)

    override fun bindView() {
        // In the search card, position is set by limitDetails, so the rows read "1.", "2.", "3.".
        binding.tvPosition.text = "${mData.position}."
        binding.tvTitle.text = mData.title
    }
}
