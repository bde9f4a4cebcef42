/*
 * Shows one AI-channel detail item in a RecyclerView row. The constructor inflates the layout into
 * the parent without attaching it, and a second binding wraps that same root. bindView then copies
 * the title from mData and picks the action label from itemType.
 */
package zjol.com.cn.news.ai.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.news.ai.model.AIChannelItemDetailBean
import zjol.com.cn.news.ai.model.AIChannelItemType
import zjol.com.cn.news.databinding.ModuleNewsLayoutTideHelpItemHolderBinding

class TideHelpItemHolder(
    parent: ViewGroup,
    var itemType: Int
) : BaseRecyclerViewHolder<AIChannelItemDetailBean>(
    ModuleNewsLayoutTideHelpItemHolderBinding.inflate(
        LayoutInflater.from(
            parent.context
        ), parent, false
    ).root
) {

    /**
     * bind(itemView) reuses the view already inflated in the super call, so no second inflate
     * happens.
     */
    val binding = ModuleNewsLayoutTideHelpItemHolderBinding.bind(itemView)

    override fun bindView() {
        binding.apply {
            tvTitle.text = mData.title
            // Only TIDE_HELP's type gets "去看看"; every other itemType, unknown ones included, falls
            // to "聊一聊".
            tvDetail.text = if (itemType == AIChannelItemType.TIDE_HELP.type) {
                "去看看"
            } else {
                "聊一聊"
            }
        }
    }

}
