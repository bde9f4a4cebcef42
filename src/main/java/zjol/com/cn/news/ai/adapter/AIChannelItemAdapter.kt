/*
 * Builds the detail rows of one AI channel item. It picks a single holder kind for the whole list
 * from the item type in selectedType rather than from each row's view type.
 */
package zjol.com.cn.news.ai.adapter

import android.view.ViewGroup

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

import zjol.com.cn.news.ai.holder.AIAssistantItemHolder
import zjol.com.cn.news.ai.holder.AICreationItemHolder
import zjol.com.cn.news.ai.holder.AIDailyPaperItemHolder
import zjol.com.cn.news.ai.holder.AISearchDocumentItemHolder
import zjol.com.cn.news.ai.holder.DigitalJournalistItemHolder
import zjol.com.cn.news.ai.holder.TideHelpItemHolder
import zjol.com.cn.news.ai.model.AIChannelItemDetailBean
import zjol.com.cn.news.ai.model.AIChannelItemType

class AIChannelItemAdapter(list: List<AIChannelItemDetailBean>?, selectedType: Int?) :
    BaseRecyclerAdapter<AIChannelItemDetailBean>(list) {

    /**
     * Mutable so the owner can switch the item type. Holders already created keep their kind, and
     * only holders made after the change follow the new value.
     */
    var selectedType = selectedType

    override fun onAbsCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<AIChannelItemDetailBean> {

        return when (selectedType) {
            AIChannelItemType.AI_ASSISTANT.type -> AIAssistantItemHolder(parent)
            AIChannelItemType.AI_SEARCH_DOCUMENT.type -> AISearchDocumentItemHolder(parent)
            // Both tide types share one holder class and pass their own type code as the second
            // argument.
            AIChannelItemType.TIDE_HELP.type -> TideHelpItemHolder(
                parent,
                AIChannelItemType.TIDE_HELP.type
            )

            AIChannelItemType.AI_CREATION.type -> AICreationItemHolder(parent)
            AIChannelItemType.TIDE_SHOT.type -> TideHelpItemHolder(
                parent,
                AIChannelItemType.TIDE_SHOT.type
            )

            AIChannelItemType.DIGITAL_JOURNALIST.type -> DigitalJournalistItemHolder(parent)
            else -> {
                // A null selectedType and any type not listed, such as broadcast or avatar, get
                // the daily paper holder.
                AIDailyPaperItemHolder(parent)
            }
        }

    }


}
